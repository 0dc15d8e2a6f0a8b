/*
 * Produces DeviceRepositoryImpl for Dagger by resolving a DeviceLocalDataSource from its provider
 * and passing it to the repository constructor via newInstance.
 */
package es.lorravio.momo.data.repository;

import dagger.internal.Factory;

import es.lorravio.momo.data.source.local.DeviceLocalDataSource;

import javax.inject.Provider;

public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  /**
   * Held unresolved until get(), so creating the factory creates no data source.
   */
  private final Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider;

  public DeviceRepositoryImpl_Factory(
      Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider) {
    this.deviceLocalDataSourceProvider = deviceLocalDataSourceProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    // Each call asks the provider for a data source and builds a new repository around it.
    return newInstance(deviceLocalDataSourceProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(
      Provider<DeviceLocalDataSource> deviceLocalDataSourceProvider) {
    return new DeviceRepositoryImpl_Factory(deviceLocalDataSourceProvider);
  }

  /**
   * Lets a caller that already has a data source build the repository without a provider.
   */
  public static DeviceRepositoryImpl newInstance(DeviceLocalDataSource deviceLocalDataSource) {
    return new DeviceRepositoryImpl(deviceLocalDataSource);
  }
}
