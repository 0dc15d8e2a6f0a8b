/*
 * Builds LanguageViewModel objects from a TokenRefreshUseCase provider and a Session provider. The
 * constructor and create() only store the providers. Nothing is fetched until get(), which pulls
 * one value from each provider and passes both to newInstance(), so each get() call returns a new
 * view model.
 */
package es.lorravio.momo.features.language.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public LanguageViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Java evaluates arguments left to right, so the token refresh provider is always asked before
    // the session provider; if it throws, the session provider is never asked.
    return newInstance(tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new LanguageViewModel_Factory(tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Callers that already hold both dependencies can build the view model here without going
   * through the providers.
   */
  public static LanguageViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      Session session) {
    return new LanguageViewModel(tokenRefreshUseCase, session);
  }
}
