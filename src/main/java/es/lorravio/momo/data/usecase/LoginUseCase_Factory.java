/*
 * Creates LoginUseCase objects for dependency injection from a LoginRepository and a
 * DeviceRepository, each held through its own provider; get resolves both and newInstance calls
 * the use case constructor with them.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.login.LoginRepository;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public LoginUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Left-to-right argument evaluation means the login repository is requested first, then the
   * device repository; each call builds a new use case.
   */
  @Override
  public LoginUseCase get() {
    return newInstance(loginRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new LoginUseCase_Factory(loginRepositoryProvider, deviceRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding both repositories.
   */
  public static LoginUseCase newInstance(LoginRepository loginRepository,
      DeviceRepository deviceRepository) {
    return new LoginUseCase(loginRepository, deviceRepository);
  }
}
