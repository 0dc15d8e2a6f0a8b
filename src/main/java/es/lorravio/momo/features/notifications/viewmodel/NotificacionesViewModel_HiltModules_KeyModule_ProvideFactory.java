/*
 * Supplies the NotificacionesViewModel key string to Dagger through a single stateless factory.
 * get and the static provide both delegate to KeyModule.provide and pass the result through a
 * not-null check.
 */
package es.lorravio.momo.features.notifications.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificacionesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificacionesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificacionesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create call by the holder-class idiom, which yields one instance
     * without explicit synchronization.
     */
    private static final NotificacionesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificacionesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
