/*
 * Dagger members injector for SefideApplication. When the root component injects the application,
 * it fills the session field from a Session provider.
 */
package es.lorravio.momo;

import dagger.MembersInjector;

import es.lorravio.momo.core.model.Session;

import javax.inject.Provider;

public final class SefideApplication_MembersInjector implements MembersInjector<SefideApplication> {
  private final Provider<Session> sessionProvider;

  public SefideApplication_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SefideApplication> create(Provider<Session> sessionProvider) {
    return new SefideApplication_MembersInjector(sessionProvider);}

  @Override
  public void injectMembers(SefideApplication instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(SefideApplication instance, Session session) {
    // Writes the field directly, so session must be visible to this class and cannot be private.
    instance.session = session;
  }
}
