/*
 * Supplies the ChangePinViewModel key string by delegating to KeyModule.provide(), and rejects a
 * null result. create() returns one shared instance.
 */
package es.lorravio.momo.features.changepin.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePinViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on first access to INSTANCE, so the single instance is created lazily.
   */
  private static final class InstanceHolder {
    private static final ChangePinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
