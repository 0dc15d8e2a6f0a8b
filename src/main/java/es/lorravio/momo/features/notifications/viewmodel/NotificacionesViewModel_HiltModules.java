/*
 * Registers NotificacionesViewModel with Hilt's view model lookup in two parts. BindsModule puts
 * the instance into a map keyed by its class name inside the ViewModelComponent. KeyModule adds
 * the same name to a key set in the ActivityRetainedComponent.
 */
package es.lorravio.momo.features.notifications.viewmodel;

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

public final class NotificacionesViewModel_HiltModules {
  private NotificacionesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificacionesViewModel vm);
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
      // Must match the StringKey on BindsModule.binds character for character, so that the key set
      // and the map agree.
      return "es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel";
    }
  }
}
