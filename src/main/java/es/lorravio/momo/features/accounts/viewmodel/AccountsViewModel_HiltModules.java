/*
 * Registers AccountsViewModel with Hilt's view-model lookup in two halves. BindsModule, installed
 * in ViewModelComponent, puts the view model into a map of ViewModel keyed by its fully qualified
 * class name. KeyModule, installed in ActivityRetainedComponent, adds that same name to a key set,
 * so the two string literals must stay identical.
 */
package es.lorravio.momo.features.accounts.viewmodel;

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

public final class AccountsViewModel_HiltModules {
  /**
   * The private constructor means this class is never instantiated; it only groups the two nested
   * modules.
   */
  private AccountsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AccountsViewModel vm);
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
      return "es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel";
    }
  }
}
