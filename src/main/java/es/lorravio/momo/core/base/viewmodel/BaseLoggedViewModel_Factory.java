/*
 * Builds BaseLoggedViewModel instances from a token-refresh use case and a Session. create only
 * stores the two providers; get asks each of them once per call and passes the values to
 * newInstance, which calls the constructor.
 */
package es.lorravio.momo.core.base.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class BaseLoggedViewModel_Factory implements Factory<BaseLoggedViewModel> {
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public BaseLoggedViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BaseLoggedViewModel get() {
    // Values are fetched in constructor order, use case first and then session, so each call can
    // yield new instances if the providers are unscoped.
    return newInstance(tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static BaseLoggedViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new BaseLoggedViewModel_Factory(tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold both arguments.
   */
  public static BaseLoggedViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      Session session) {
    return new BaseLoggedViewModel(tokenRefreshUseCase, session);
  }
}
