/*
 * Builds LegalInfoViewModel objects from a TokenRefreshUseCase provider and a Session provider.
 * The constructor and create() only store the providers. Nothing is fetched until get(), which
 * pulls one value from each provider and passes both to newInstance(), so each get() call returns
 * a new view model.
 */
package es.lorravio.momo.features.legalinfo.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class LegalInfoViewModel_Factory implements Factory<LegalInfoViewModel> {
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public LegalInfoViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LegalInfoViewModel get() {
    // Arguments are evaluated left to right, so the token refresh provider is always asked before
    // the session provider; if it throws, no view model is built.
    return newInstance(tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static LegalInfoViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new LegalInfoViewModel_Factory(tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Callers that already hold both dependencies can build the view model here without going
   * through the providers.
   */
  public static LegalInfoViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      Session session) {
    return new LegalInfoViewModel(tokenRefreshUseCase, session);
  }
}
