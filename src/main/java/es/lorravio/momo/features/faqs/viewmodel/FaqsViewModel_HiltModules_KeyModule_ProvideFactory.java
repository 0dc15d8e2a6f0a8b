/*
 * Exposes the FaqsViewModel key string from KeyModule as a Factory, shared through one instance
 * that the holder class creates on first use.
 */
package es.lorravio.momo.features.faqs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaqsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null; with the string literal KeyModule
    // returns, this check always passes.
    return Preconditions.checkNotNullFromProvides(FaqsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FaqsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
