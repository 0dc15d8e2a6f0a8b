/*
 * Exposes TransferViewModel_HiltModules.KeyModule.provide() to Dagger as a Factory<String>; its
 * value passes a non-null check before it is returned.
 */
package es.lorravio.momo.features.transfers.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get() calls this too, so both paths fail the same way when the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransferViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TransferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
