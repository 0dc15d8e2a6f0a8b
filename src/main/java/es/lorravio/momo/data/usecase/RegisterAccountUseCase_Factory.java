/*
 * Creates RegisterAccountUseCase objects for dependency injection from two providers, one for
 * RegisterRepository and one for DeviceRepository; get resolves both and passes them to
 * newInstance, which calls the constructor, so every get returns a new use case.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.register.RegisterRepository;

import javax.inject.Provider;

public final class RegisterAccountUseCase_Factory implements Factory<RegisterAccountUseCase> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public RegisterAccountUseCase_Factory(Provider<RegisterRepository> registerRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public RegisterAccountUseCase get() {
    // Java evaluates arguments left to right, so the register repository is obtained before the
    // device repository on every call; the two parameter types differ, so swapping the arguments
    // would not compile.
    return newInstance(registerRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static RegisterAccountUseCase_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new RegisterAccountUseCase_Factory(registerRepositoryProvider, deviceRepositoryProvider);
  }

  public static RegisterAccountUseCase newInstance(RegisterRepository registerRepository,
      DeviceRepository deviceRepository) {
    return new RegisterAccountUseCase(registerRepository, deviceRepository);
  }
}
