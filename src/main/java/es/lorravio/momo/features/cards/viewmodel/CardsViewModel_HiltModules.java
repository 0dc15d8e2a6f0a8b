package es.lorravio.momo.features.cards.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CardsViewModel_HiltModules {
  private CardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is CardsViewModel's fully qualified name and must equal the string
     * KeyModule.provide returns. Renaming or moving the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.cards.viewmodel.CardsViewModel")
    public abstract ViewModel binds(CardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "es.lorravio.momo.features.cards.viewmodel.CardsViewModel";
    }
  }
}
