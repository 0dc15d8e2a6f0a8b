/*
 * Registers DocumentsViewModel with Hilt's view model lookup through two modules. KeyModule, in
 * ActivityRetainedComponent, adds the class-name string to the HiltViewModelMap key set.
 * BindsModule, in ViewModelComponent, maps that same string to the view model as a ViewModel.
 */
package es.lorravio.momo.features.documentsKYC.viewmodel;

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

public final class DocumentsViewModel_HiltModules {
  private DocumentsViewModel_HiltModules() {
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
      // This must match the StringKey on BindsModule.binds; otherwise the key in the set has no
      // map entry.
      return "es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract because Dagger links the DocumentsViewModel binding to ViewModel itself.
     */
    @Binds
    @IntoMap
    @StringKey("es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentsViewModel vm);
  }
}
