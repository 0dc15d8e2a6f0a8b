/*
 * Supplies LoginUseCase from a LoginRepository and a DeviceRepository. get() resolves both
 * providers and routes them through the static provideLoginUseCase, which delegates to
 * UseCaseModule.INSTANCE and guards against a null result.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.login.LoginRepository;
import es.lorravio.momo.data.usecase.LoginUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * The second dependency, stored alongside the login repository provider and read only in get().
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UseCaseModule_ProvideLoginUseCaseFactory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // The login repository is resolved first and then the device repository, because Java
    // evaluates arguments left to right.
    return provideLoginUseCase(loginRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLoginUseCaseFactory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UseCaseModule_ProvideLoginUseCaseFactory(loginRepositoryProvider, deviceRepositoryProvider);
  }

  public static LoginUseCase provideLoginUseCase(LoginRepository loginRepository,
      DeviceRepository deviceRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideLoginUseCase(loginRepository, deviceRepository));
  }
}
