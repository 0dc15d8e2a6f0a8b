/*
 * Produces GetCustomerUseCase from a ProfileRepository by routing it through
 * UseCaseModule.INSTANCE, and the one stored provider is the only state.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.profile.ProfileRepository;
import es.lorravio.momo.data.usecase.GetCustomerUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetCustomerUseCaseFactory implements Factory<GetCustomerUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UseCaseModule_ProvideGetCustomerUseCaseFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetCustomerUseCase get() {
    // The repository is fetched on every call, so the binding behind the provider decides which
    // repository instance is passed.
    return provideGetCustomerUseCase(profileRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetCustomerUseCaseFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UseCaseModule_ProvideGetCustomerUseCaseFactory(profileRepositoryProvider);
  }

  public static GetCustomerUseCase provideGetCustomerUseCase(
      ProfileRepository profileRepository) {
    // Being static, this lets a caller that already holds a ProfileRepository build the use case
    // without the factory. A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetCustomerUseCase(profileRepository));
  }
}
