/*
 * Builds ChangePasswordViewModel objects from four providers: the token-refresh use case, the
 * change-password use case, the device repository and the session. get() asks every provider for a
 * value at the moment it is called, so each call constructs a fresh view model from whatever the
 * providers currently return. create() wraps a set of providers in a new factory, and
 * newInstance() runs the constructor directly with values already in hand.
 */
package es.lorravio.momo.features.changepassword.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.usecase.ChangePasswordUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * Providers are stored instead of their values, so no dependency is resolved until get() runs.
   */
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public ChangePasswordViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Argument order must match the view model constructor: token refresh, change password, device
    // repository, then session.
    return newInstance(tokenRefreshUseCaseProvider.get(), changePasswordUseCaseProvider.get(), deviceRepositoryProvider.get(), sessionProvider.get());
  }

  /**
   * Returns a new factory on each call; there is no shared instance here, unlike the key-string
   * factories.
   */
  public static ChangePasswordViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Session> sessionProvider) {
    return new ChangePasswordViewModel_Factory(tokenRefreshUseCaseProvider, changePasswordUseCaseProvider, deviceRepositoryProvider, sessionProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the view model without
   * any providers.
   */
  public static ChangePasswordViewModel newInstance(
      TokenRefreshUseCase tokenRefreshUseCase, ChangePasswordUseCase changePasswordUseCase,
      DeviceRepository deviceRepository, Session session) {
    return new ChangePasswordViewModel(tokenRefreshUseCase, changePasswordUseCase, deviceRepository, session);
  }
}
