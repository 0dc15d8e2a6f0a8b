/*
 * Registers BlockCardViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in ViewModelComponent, puts the view model into the ViewModel map under its fully
 * qualified class name. KeyModule, installed in ActivityRetainedComponent, adds the same name to
 * the key set.
 */
package es.lorravio.momo.features.blockcard.viewmodel;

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

public final class BlockCardViewModel_HiltModules {
  private BlockCardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BlockCardViewModel vm);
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
      // Must equal the @StringKey in BindsModule character for character, or the key set and the
      // binding map would not line up.
      return "es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel";
    }
  }
}
