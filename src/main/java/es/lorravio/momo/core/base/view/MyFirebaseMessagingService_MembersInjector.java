/*
 * Fills the session field of a MyFirebaseMessagingService from a Session provider. create only
 * wraps the provider, and injectMembers asks it for a value on every call before writing that
 * value into the service.
 */
package es.lorravio.momo.core.base.view;

import dagger.MembersInjector;

import es.lorravio.momo.core.model.Session;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<Session> sessionProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<Session> sessionProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is asked once per injection; whether every service gets the same Session
    // depends on how the provider is bound.
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(MyFirebaseMessagingService instance, Session session) {
    // Writes the field directly, so the field must be visible from this package.
    instance.session = session;
  }
}
