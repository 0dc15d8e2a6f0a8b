/*
 * Supplies a DeviceRepository by fetching a DeviceLocalDataSource from its provider and passing it
 * to DeviceModule's providesDeviceRepository.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.source.local.DeviceLocalDataSource;

import javax.inject.Provider;

public final class DeviceModule_ProvidesDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider;

  public DeviceModule_ProvidesDeviceRepositoryFactory(
      Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider) {
    this.deviceLocalDataSourceProvider = deviceLocalDataSourceProvider;
  }

  @Override
  public DeviceRepository get() {
    // Each call to get asks the provider again, so any reuse of the data source or the repository
    // comes from the binding's scope rather than from this class.
    return providesDeviceRepository(deviceLocalDataSourceProvider.get());
  }

  public static DeviceModule_ProvidesDeviceRepositoryFactory create(
      Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider) {
    return new DeviceModule_ProvidesDeviceRepositoryFactory(deviceLocalDataSourceProvider);
  }

  public static DeviceRepository providesDeviceRepository(DeviceLocalDataSource localDataSource) {
    // Throws instead of returning null if the module yields no repository.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.providesDeviceRepository(localDataSource));
  }
}
