/*
 * Declares the hook the component uses to fill a MyFirebaseMessagingService's injected members.
 */
package es.lorravio.momo.core.base.view;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
