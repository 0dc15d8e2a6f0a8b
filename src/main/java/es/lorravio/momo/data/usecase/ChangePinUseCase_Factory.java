/*
 * Provides ChangePinUseCase objects: the constructor keeps providers for ChangePinRepository and
 * DeviceRepository, and get() resolves each one and builds a new use case through newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.changepin.ChangePinRepository;

import javax.inject.Provider;

public final class ChangePinUseCase_Factory implements Factory<ChangePinUseCase> {
  private final Provider<ChangePinRepository> changePinRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ChangePinUseCase_Factory(Provider<ChangePinRepository> changePinRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.changePinRepositoryProvider = changePinRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ChangePinUseCase get() {
    // Resolution happens here on every call, not when the factory is made, so each call asks both
    // providers again; the PIN repository is asked first.
    return newInstance(changePinRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the same two providers without resolving them.
   */
  public static ChangePinUseCase_Factory create(
      Provider<ChangePinRepository> changePinRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ChangePinUseCase_Factory(changePinRepositoryProvider, deviceRepositoryProvider);
  }

  public static ChangePinUseCase newInstance(ChangePinRepository changePinRepository,
      DeviceRepository deviceRepository) {
    return new ChangePinUseCase(changePinRepository, deviceRepository);
  }
}
