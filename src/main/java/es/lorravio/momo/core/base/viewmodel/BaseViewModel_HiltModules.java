package es.lorravio.momo.core.base.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string from KeyModule.provide, or the view model cannot be looked
     * up by name.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.core.base.viewmodel.BaseViewModel")
    public abstract ViewModel binds(BaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the set of keys, and pairs with the map entry above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "es.lorravio.momo.core.base.viewmodel.BaseViewModel";
    }
  }
}
