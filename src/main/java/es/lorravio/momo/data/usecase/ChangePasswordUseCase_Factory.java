/*
 * Assembles ChangePasswordUseCase instances from a ChangePasswordRepository provider and a
 * DeviceRepository provider. The factory holds only the providers. Each get() call resolves both,
 * password repository first, and passes them to newInstance, so every call yields a separate use
 * case.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ChangePasswordUseCase_Factory(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.changePasswordRepositoryProvider = changePasswordRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // The two values are fetched in this order; a failure in the first provider stops the call
    // before the device repository is requested.
    return newInstance(changePasswordRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(changePasswordRepositoryProvider, deviceRepositoryProvider);
  }

  /**
   * Parameter order mirrors the use case constructor exactly.
   */
  public static ChangePasswordUseCase newInstance(
      ChangePasswordRepository changePasswordRepository, DeviceRepository deviceRepository) {
    return new ChangePasswordUseCase(changePasswordRepository, deviceRepository);
  }
}
