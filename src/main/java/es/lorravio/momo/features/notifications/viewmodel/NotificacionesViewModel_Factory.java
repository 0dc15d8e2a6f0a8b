/*
 * Builds NotificacionesViewModel instances for Dagger. get pulls a TokenRefreshUseCase and a
 * Session from its two providers and hands them to newInstance, which calls the view model's
 * constructor. create wraps the providers in a new factory. newInstance can also be called
 * directly with values that are already resolved.
 */
package es.lorravio.momo.features.notifications.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificacionesViewModel_Factory implements Factory<NotificacionesViewModel> {
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public NotificacionesViewModel_Factory(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider, Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NotificacionesViewModel get() {
    // Both providers are asked again on every call, and they are read left to right in the
    // constructor's parameter order. An exception from either provider stops construction.
    return newInstance(tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static NotificacionesViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider, Provider<Session> sessionProvider) {
    return new NotificacionesViewModel_Factory(tokenRefreshUseCaseProvider, sessionProvider);
  }

  public static NotificacionesViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      Session session) {
    return new NotificacionesViewModel(tokenRefreshUseCase, session);
  }
}
