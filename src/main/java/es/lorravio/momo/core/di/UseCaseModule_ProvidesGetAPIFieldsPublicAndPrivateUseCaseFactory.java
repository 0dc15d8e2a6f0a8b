/*
 * Supplies GetAPIFieldsPublicAndPrivateUseCase from an ApiFieldsRepository. get() resolves the
 * repository through the stored provider and passes it to the static method, which delegates to
 * UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository;
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicAndPrivateUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesGetAPIFieldsPublicAndPrivateUseCaseFactory implements Factory<GetAPIFieldsPublicAndPrivateUseCase> {
  /**
   * The sole dependency, set once in the constructor.
   */
  private final Provider<ApiFieldsRepository> apiFieldsRepositoryProvider;

  public UseCaseModule_ProvidesGetAPIFieldsPublicAndPrivateUseCaseFactory(
      Provider<ApiFieldsRepository> apiFieldsRepositoryProvider) {
    this.apiFieldsRepositoryProvider = apiFieldsRepositoryProvider;
  }

  @Override
  public GetAPIFieldsPublicAndPrivateUseCase get() {
    // Makes a fresh lookup and module call on every invocation.
    return providesGetAPIFieldsPublicAndPrivateUseCase(apiFieldsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesGetAPIFieldsPublicAndPrivateUseCaseFactory create(
      Provider<ApiFieldsRepository> apiFieldsRepositoryProvider) {
    // Takes the provider unresolved, so creating the factory does not touch the repository.
    return new UseCaseModule_ProvidesGetAPIFieldsPublicAndPrivateUseCaseFactory(apiFieldsRepositoryProvider);
  }

  public static GetAPIFieldsPublicAndPrivateUseCase providesGetAPIFieldsPublicAndPrivateUseCase(
      ApiFieldsRepository apiFieldsRepository) {
    // The module's result is checked for null, and a NullPointerException is thrown if it is null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetAPIFieldsPublicAndPrivateUseCase(apiFieldsRepository));
  }
}
