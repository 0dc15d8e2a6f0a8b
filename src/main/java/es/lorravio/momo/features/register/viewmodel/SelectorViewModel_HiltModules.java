package es.lorravio.momo.features.register.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Both string literals below must equal each other and SelectorViewModel's fully qualified name;
 * moving or renaming the class requires updating both.
 */
public final class SelectorViewModel_HiltModules {
  private SelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.register.viewmodel.SelectorViewModel")
    public abstract ViewModel binds(SelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "es.lorravio.momo.features.register.viewmodel.SelectorViewModel";
    }
  }
}
