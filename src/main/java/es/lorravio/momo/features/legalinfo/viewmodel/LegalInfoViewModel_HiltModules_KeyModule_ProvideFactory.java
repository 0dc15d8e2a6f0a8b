/*
 * Supplies the LegalInfoViewModel key string as a Dagger Factory. create() returns one shared
 * instance held in InstanceHolder, which the JVM initializes on first access. get() and provide()
 * both return KeyModule's string, and a null would be rejected with a NullPointerException.
 */
package es.lorravio.momo.features.legalinfo.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegalInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LegalInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LegalInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
