/*
 * Registers RecoverPasswordViewModel for Hilt's ViewModel lookup in two parts. KeyModule adds the
 * class-name string to the key set in the activity-retained component. BindsModule maps that same
 * string to a RecoverPasswordViewModel in the ViewModel component. The string in provide() and the
 * one in @StringKey must stay identical, because the set entry and the map entry are matched only
 * by that text.
 */
package es.lorravio.momo.features.login.viewmodel;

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

public final class RecoverPasswordViewModel_HiltModules {
  private RecoverPasswordViewModel_HiltModules() {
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
      return "es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecoverPasswordViewModel vm);
  }
}
