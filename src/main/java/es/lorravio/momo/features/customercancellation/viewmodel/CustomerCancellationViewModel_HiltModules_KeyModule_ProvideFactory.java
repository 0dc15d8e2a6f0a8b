/*
 * Exposes KeyModule.provide() as a Factory<String>. get() and the static provide() both return the
 * view model's key string. checkNotNullFromProvides rejects a null result.
 */
package es.lorravio.momo.features.customercancellation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerCancellationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerCancellationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // All create() calls share the single instance in InstanceHolder, which the JVM builds on
    // first access to that class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomerCancellationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomerCancellationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerCancellationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
