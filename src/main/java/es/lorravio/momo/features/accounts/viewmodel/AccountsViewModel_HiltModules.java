package es.lorravio.momo.features.accounts.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds two Hilt modules that register AccountsViewModel; the outer class cannot be instantiated.
 */
public final class AccountsViewModel_HiltModules {
  private AccountsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class name. This key must equal the
     * string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel")
    public abstract ViewModel binds(AccountsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above character for character.
      return "es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel";
    }
  }
}
