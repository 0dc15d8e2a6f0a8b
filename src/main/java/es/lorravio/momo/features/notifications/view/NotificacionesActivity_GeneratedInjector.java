/*
 * Entry point that a Hilt component implements to inject a NotificacionesActivity.
 */
package es.lorravio.momo.features.notifications.view;

public interface NotificacionesActivity_GeneratedInjector {
  void injectNotificacionesActivity(NotificacionesActivity notificacionesActivity);
}
