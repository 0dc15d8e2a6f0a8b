/*
 * Creates FaqsViewModel objects from a TokenRefreshUseCase provider and a Session provider; get()
 * reads both providers each time and forwards the values to newInstance, which calls the
 * constructor, while create only wraps the providers.
 */
package es.lorravio.momo.features.faqs.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class FaqsViewModel_Factory implements Factory<FaqsViewModel> {
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public FaqsViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FaqsViewModel get() {
    // Each call builds a new FaqsViewModel: three calls mean six provider lookups and three
    // objects.
    return newInstance(tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static FaqsViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new FaqsViewModel_Factory(tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Skips the providers, for callers already holding both dependencies.
   */
  public static FaqsViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      Session session) {
    return new FaqsViewModel(tokenRefreshUseCase, session);
  }
}
