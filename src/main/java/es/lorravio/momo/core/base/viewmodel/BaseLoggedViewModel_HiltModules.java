/*
 * Registers BaseLoggedViewModel for Hilt's view model lookup: BindsModule maps its class name to
 * the instance in the view-model component, and KeyModule adds the same name to the key set in the
 * activity-retained component. The two strings must match exactly or the view model cannot be
 * found.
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

public final class BaseLoggedViewModel_HiltModules {
  /**
   * Private constructor, since the class only groups the two nested modules.
   */
  private BaseLoggedViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected BaseLoggedViewModel as a plain ViewModel under its class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BaseLoggedViewModel vm);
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
      return "es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel";
    }
  }
}
