/*
 * Registers CardsViewModel for Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, binds it into the ViewModel map under its fully qualified class name.
 * KeyModule, installed in ActivityRetainedComponent, adds that same name to the key set.
 */
package es.lorravio.momo.features.cards.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; it only groups the
   * two modules.
   */
  private CardsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.cards.viewmodel.CardsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CardsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule so the key set entry matches the map
      // binding.
      return "es.lorravio.momo.features.cards.viewmodel.CardsViewModel";
    }
  }
}
