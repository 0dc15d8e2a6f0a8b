/*
 * Registers BaseViewModel for Hilt's view model lookup, binding the instance under its class name
 * in the view-model component and adding the same name to the key set of the activity-retained
 * component.
 */
package es.lorravio.momo.core.base.viewmodel;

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

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming or moving BaseViewModel means updating this key and the one KeyModule returns
     * together, because lookup matches the two.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.core.base.viewmodel.BaseViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BaseViewModel vm);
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
      // Must equal the StringKey on the binding above, character for character.
      return "es.lorravio.momo.core.base.viewmodel.BaseViewModel";
    }
  }
}
