/*
 * Builds RecoverPasswordViewModel objects from a RecoverPasswordRepository provider and a Session
 * provider. The constructor and create() only store the providers and call neither. Nothing is
 * fetched until get(), which pulls one value from each provider and passes both to newInstance(),
 * so each get() call returns a new view model.
 */
package es.lorravio.momo.features.login.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.recoverpassword.RecoverPasswordRepository;

import javax.inject.Provider;

public final class RecoverPasswordViewModel_Factory implements Factory<RecoverPasswordViewModel> {
  private final Provider<RecoverPasswordRepository> recoverPasswordRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public RecoverPasswordViewModel_Factory(
      Provider<RecoverPasswordRepository> recoverPasswordRepositoryProvider,
      Provider<Session> sessionProvider) {
    this.recoverPasswordRepositoryProvider = recoverPasswordRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RecoverPasswordViewModel get() {
    // Arguments are evaluated left to right, so the repository provider is always asked before the
    // session provider; if it throws, the session provider is never asked and no view model is
    // built.
    return newInstance(recoverPasswordRepositoryProvider.get(), sessionProvider.get());
  }

  public static RecoverPasswordViewModel_Factory create(
      Provider<RecoverPasswordRepository> recoverPasswordRepositoryProvider,
      Provider<Session> sessionProvider) {
    return new RecoverPasswordViewModel_Factory(recoverPasswordRepositoryProvider, sessionProvider);
  }

  /**
   * Callers that already hold the repository and session can build the view model here without
   * going through the providers.
   */
  public static RecoverPasswordViewModel newInstance(
      RecoverPasswordRepository recoverPasswordRepository, Session session) {
    return new RecoverPasswordViewModel(recoverPasswordRepository, session);
  }
}
