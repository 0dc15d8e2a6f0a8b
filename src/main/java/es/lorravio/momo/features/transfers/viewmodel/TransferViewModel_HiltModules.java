/*
 * Registers TransferViewModel with Hilt's view model lookup through two modules. BindsModule, in
 * the view model component, puts the instance into a map keyed by the class's full name.
 * KeyModule, in the activity-retained component, adds that same name to a key set. The two strings
 * must stay identical for the entry to be found.
 */
package es.lorravio.momo.features.transfers.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransferViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, so the class only groups the modules.
   */
  private TransferViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.transfers.viewmodel.TransferViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TransferViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "es.lorravio.momo.features.transfers.viewmodel.TransferViewModel";
    }
  }
}
