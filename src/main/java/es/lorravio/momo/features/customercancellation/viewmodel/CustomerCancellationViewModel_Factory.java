/*
 * Dagger factory that builds CustomerCancellationViewModel. The constructor stores four Providers
 * once. get() pulls one value from each and passes them to newInstance, which calls the view
 * model's constructor. create() is the static way to build the factory from providers. newInstance
 * suits callers that already hold the dependencies.
 */
package es.lorravio.momo.features.customercancellation.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.usecase.CustomerCancellationUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

/**
 * The factory holds no view model itself, so each get() call constructs a new
 * CustomerCancellationViewModel. Whether its dependencies are fresh or shared depends on each
 * provider's binding.
 */
public final class CustomerCancellationViewModel_Factory implements Factory<CustomerCancellationViewModel> {
  private final Provider<CustomerCancellationUseCase> customerCancellationUseCaseProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public CustomerCancellationViewModel_Factory(
      Provider<CustomerCancellationUseCase> customerCancellationUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.customerCancellationUseCaseProvider = customerCancellationUseCaseProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CustomerCancellationViewModel get() {
    // Providers are queried in constructor-argument order: use case, device repository, token
    // refresh use case, session. An exception from any of them stops creation before the view
    // model exists.
    return newInstance(customerCancellationUseCaseProvider.get(), deviceRepositoryProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static CustomerCancellationViewModel_Factory create(
      Provider<CustomerCancellationUseCase> customerCancellationUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new CustomerCancellationViewModel_Factory(customerCancellationUseCaseProvider, deviceRepositoryProvider, tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Argument order must match the CustomerCancellationViewModel constructor, since values are
   * passed straight through.
   */
  public static CustomerCancellationViewModel newInstance(
      CustomerCancellationUseCase customerCancellationUseCase, DeviceRepository deviceRepository,
      TokenRefreshUseCase tokenRefreshUseCase, Session session) {
    return new CustomerCancellationViewModel(customerCancellationUseCase, deviceRepository, tokenRefreshUseCase, session);
  }
}
