/*
 * Holds two Dagger modules that register CustomerCancellationViewModel with Hilt's view model
 * lookup. KeyModule, in ActivityRetainedComponent, adds the class-name string to the
 * HiltViewModelMap key set. BindsModule, in ViewModelComponent, puts the view model into the
 * ViewModel map under the same string.
 */
package es.lorravio.momo.features.customercancellation.viewmodel;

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

public final class CustomerCancellationViewModel_HiltModules {
  private CustomerCancellationViewModel_HiltModules() {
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
      // This string must equal the StringKey in BindsModule so the key set entry matches its map
      // entry.
      return "es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract on purpose: Dagger maps the existing CustomerCancellationViewModel binding to the
     * ViewModel type under this key.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CustomerCancellationViewModel vm);
  }
}
