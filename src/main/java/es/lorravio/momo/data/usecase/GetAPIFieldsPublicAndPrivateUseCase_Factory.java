/*
 * Builds GetAPIFieldsPublicAndPrivateUseCase objects for dependency injection from an
 * ApiFieldsRepository that get obtains from the stored provider and passes to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository;

import javax.inject.Provider;

public final class GetAPIFieldsPublicAndPrivateUseCase_Factory implements Factory<GetAPIFieldsPublicAndPrivateUseCase> {
  private final Provider<ApiFieldsRepository> apiFieldsRepositoryProvider;

  /**
   * Keeps the provider unresolved; nothing is requested from it until get is called.
   */
  public GetAPIFieldsPublicAndPrivateUseCase_Factory(
      Provider<ApiFieldsRepository> apiFieldsRepositoryProvider) {
    this.apiFieldsRepositoryProvider = apiFieldsRepositoryProvider;
  }

  @Override
  public GetAPIFieldsPublicAndPrivateUseCase get() {
    return newInstance(apiFieldsRepositoryProvider.get());
  }

  public static GetAPIFieldsPublicAndPrivateUseCase_Factory create(
      Provider<ApiFieldsRepository> apiFieldsRepositoryProvider) {
    return new GetAPIFieldsPublicAndPrivateUseCase_Factory(apiFieldsRepositoryProvider);
  }

  /**
   * Lets callers construct the use case from a repository they already hold, skipping the
   * provider.
   */
  public static GetAPIFieldsPublicAndPrivateUseCase newInstance(
      ApiFieldsRepository apiFieldsRepository) {
    return new GetAPIFieldsPublicAndPrivateUseCase(apiFieldsRepository);
  }
}
