/*
 * Registers ChangePasswordViewModel for Hilt's view-model lookup in two halves. BindsModule,
 * installed in the view-model component, adds the view model to a string-keyed map of ViewModel
 * bindings under its fully qualified class name. KeyModule, installed in the activity-retained
 * component, adds that same name to a key set. The two strings must stay identical, or the key no
 * longer matches the map entry.
 */
package es.lorravio.momo.features.changepassword.viewmodel;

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

public final class ChangePasswordViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChangePasswordViewModel vm);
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
      return "es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel";
    }
  }
}
