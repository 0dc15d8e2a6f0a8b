package es.lorravio.momo.features.faqs.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaqsViewModel_HiltModules {
  private FaqsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must match KeyModule's value exactly, or the lookup by class name fails.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel")
    public abstract ViewModel binds(FaqsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Registers the class name among the known view-model keys.
      return "es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel";
    }
  }
}
