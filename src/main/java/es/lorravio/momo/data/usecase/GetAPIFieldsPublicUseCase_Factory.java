/*
 * Supplies GetAPIFieldsPublicUseCase objects for dependency injection; it holds two providers, one
 * for ApiFieldsRepository and one for DeviceRepository, and get resolves both before newInstance
 * calls the use case constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository;

import javax.inject.Provider;

public final class GetAPIFieldsPublicUseCase_Factory implements Factory<GetAPIFieldsPublicUseCase> {
  private final Provider<ApiFieldsRepository> apiFieldsRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Both providers are stored as given; the constructor checks neither for null.
   */
  public GetAPIFieldsPublicUseCase_Factory(Provider<ApiFieldsRepository> apiFieldsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.apiFieldsRepositoryProvider = apiFieldsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public GetAPIFieldsPublicUseCase get() {
    // Java evaluates arguments left to right, so the ApiFieldsRepository is requested before the
    // DeviceRepository on every call.
    return newInstance(apiFieldsRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  /**
   * Static entry that wraps both providers in a new factory.
   */
  public static GetAPIFieldsPublicUseCase_Factory create(
      Provider<ApiFieldsRepository> apiFieldsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new GetAPIFieldsPublicUseCase_Factory(apiFieldsRepositoryProvider, deviceRepositoryProvider);
  }

  public static GetAPIFieldsPublicUseCase newInstance(ApiFieldsRepository apiFieldsRepository,
      DeviceRepository deviceRepository) {
    return new GetAPIFieldsPublicUseCase(apiFieldsRepository, deviceRepository);
  }
}
