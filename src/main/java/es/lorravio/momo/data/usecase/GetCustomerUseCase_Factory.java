/*
 * Supplies GetCustomerUseCase objects for dependency injection: get fetches a ProfileRepository
 * from the stored provider and newInstance passes it to the use case constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class GetCustomerUseCase_Factory implements Factory<GetCustomerUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Stores the provider only; nothing is resolved until get.
   */
  public GetCustomerUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * A new use case per call, sharing the repository only if the provider returns the same one.
   */
  @Override
  public GetCustomerUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetCustomerUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetCustomerUseCase_Factory(profileRepositoryProvider);
  }

  public static GetCustomerUseCase newInstance(ProfileRepository profileRepository) {
    return new GetCustomerUseCase(profileRepository);
  }
}
