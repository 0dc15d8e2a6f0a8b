/*
 * Registers FaqsViewModel with Hilt's ViewModel lookup through two Dagger modules: BindsModule
 * puts the instance into a ViewModel map keyed by its class name inside ViewModelComponent, and
 * KeyModule adds the same name to a key set in ActivityRetainedComponent.
 */
package es.lorravio.momo.features.faqs.viewmodel;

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

public final class FaqsViewModel_HiltModules {
  private FaqsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, because both are matched by
     * the same class name.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FaqsViewModel vm);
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
      return "es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel";
    }
  }
}
