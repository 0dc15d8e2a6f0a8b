/*
 * Creates GetDeviceUUIDUseCase objects for dependency injection from a DeviceRepository that get
 * obtains from the stored provider and hands to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;

import javax.inject.Provider;

public final class GetDeviceUUIDUseCase_Factory implements Factory<GetDeviceUUIDUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public GetDeviceUUIDUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Returns a fresh use case on each call; the repository comes from the provider at that moment.
   */
  @Override
  public GetDeviceUUIDUseCase get() {
    return newInstance(deviceRepositoryProvider.get());
  }

  /**
   * Wraps the provider in a new factory.
   */
  public static GetDeviceUUIDUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new GetDeviceUUIDUseCase_Factory(deviceRepositoryProvider);
  }

  public static GetDeviceUUIDUseCase newInstance(DeviceRepository deviceRepository) {
    return new GetDeviceUUIDUseCase(deviceRepository);
  }
}
