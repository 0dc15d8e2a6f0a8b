/*
 * Supplies the BlockCardViewModel key string from KeyModule as a Dagger Factory, shared through
 * one lazily created instance.
 */
package es.lorravio.momo.features.blockcard.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlockCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(BlockCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on the first create() call, which yields a single
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final BlockCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
