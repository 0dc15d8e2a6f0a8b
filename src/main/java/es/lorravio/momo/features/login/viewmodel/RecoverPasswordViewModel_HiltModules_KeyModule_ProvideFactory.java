/*
 * Supplies the RecoverPasswordViewModel key string as a Dagger Factory. create() returns one
 * shared instance held in InstanceHolder, which the JVM initializes on first access. get() and
 * provide() both return KeyModule's string, and a null would be rejected with a
 * NullPointerException.
 */
package es.lorravio.momo.features.login.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecoverPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
