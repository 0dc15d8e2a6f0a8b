package es.lorravio.momo.features.contact.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactViewModel_HiltModules {
  private ContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must stay identical so that both bindings name the same
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.contact.viewmodel.ContactViewModel")
    public abstract ViewModel binds(ContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the class name into the key set, marking this view model as injectable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "es.lorravio.momo.features.contact.viewmodel.ContactViewModel";
    }
  }
}
