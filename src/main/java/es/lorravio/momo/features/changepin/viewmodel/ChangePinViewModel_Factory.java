/*
 * Builds ChangePinViewModel objects from three providers: the token-refresh use case, the
 * change-PIN use case and the session. get() pulls a value from every provider at call time and
 * constructs a new view model from those values. create() wraps providers in a new factory, and
 * newInstance() calls the constructor directly with values already in hand.
 */
package es.lorravio.momo.features.changepin.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.ChangePinUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class ChangePinViewModel_Factory implements Factory<ChangePinViewModel> {
  /**
   * Providers are kept instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<ChangePinUseCase> changePinUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public ChangePinViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<ChangePinUseCase> changePinUseCaseProvider, Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.changePinUseCaseProvider = changePinUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChangePinViewModel get() {
    // Argument order must match the view model constructor: token refresh, change PIN, then
    // session.
    return newInstance(tokenRefreshUseCaseProvider.get(), changePinUseCaseProvider.get(), sessionProvider.get());
  }

  public static ChangePinViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<ChangePinUseCase> changePinUseCaseProvider, Provider<Session> sessionProvider) {
    return new ChangePinViewModel_Factory(tokenRefreshUseCaseProvider, changePinUseCaseProvider, sessionProvider);
  }

  /**
   * Static, so callers holding the three dependencies can skip the providers.
   */
  public static ChangePinViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      ChangePinUseCase changePinUseCase, Session session) {
    return new ChangePinViewModel(tokenRefreshUseCase, changePinUseCase, session);
  }
}
