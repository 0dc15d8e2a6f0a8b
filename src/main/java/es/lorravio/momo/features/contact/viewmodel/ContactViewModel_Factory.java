/*
 * Builds ContactViewModel objects from a token-refresh use case provider and a session provider.
 * get() pulls a value from both providers at call time and constructs a new view model. create()
 * wraps providers in a new factory, and newInstance() calls the constructor directly.
 */
package es.lorravio.momo.features.contact.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  /**
   * Kept as a provider, so nothing is resolved until get() runs.
   */
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public ContactViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContactViewModel get() {
    // Argument order matches the constructor: token refresh, then session.
    return newInstance(tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider, Provider<Session> sessionProvider) {
    return new ContactViewModel_Factory(tokenRefreshUseCaseProvider, sessionProvider);
  }

  public static ContactViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      Session session) {
    return new ContactViewModel(tokenRefreshUseCase, session);
  }
}
