package es.lorravio.momo.features.contact.viewmodel;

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

/**
 * Registers ContactViewModel for Hilt's view-model lookup. BindsModule, in the view-model
 * component, puts the view model into a string-keyed map of ViewModel bindings under its fully
 * qualified class name. KeyModule, in the activity-retained component, adds the same name to a key
 * set. The two strings must stay identical, or the key no longer matches the map entry.
 */
public final class ContactViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private ContactViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.contact.viewmodel.ContactViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ContactViewModel vm);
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
      return "es.lorravio.momo.features.contact.viewmodel.ContactViewModel";
    }
  }
}
