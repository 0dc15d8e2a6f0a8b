/*
 * Exposes the CardsViewModel key string as a Dagger Factory through a single lazily created
 * instance. get() and the static provide() return the same value.
 */
package es.lorravio.momo.features.cards.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() would raise a NullPointerException here instead of entering
    // the key set.
    return Preconditions.checkNotNullFromProvides(CardsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
