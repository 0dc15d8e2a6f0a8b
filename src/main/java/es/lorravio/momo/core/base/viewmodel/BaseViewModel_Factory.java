/*
 * Builds BaseViewModel instances by asking the Session provider on every get and passing the
 * result to the constructor through newInstance.
 */
package es.lorravio.momo.core.base.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;

import javax.inject.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<Session> sessionProvider;

  public BaseViewModel_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BaseViewModel get() {
    return newInstance(sessionProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<Session> sessionProvider) {
    return new BaseViewModel_Factory(sessionProvider);
  }

  /**
   * Skips the provider for callers that already hold a Session.
   */
  public static BaseViewModel newInstance(Session session) {
    return new BaseViewModel(session);
  }
}
