/*
 * Produces CustomerCancellationUseCase instances: each get() asks the ProfileRepository provider
 * for a repository and passes it to newInstance, which runs the use case constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class CustomerCancellationUseCase_Factory implements Factory<CustomerCancellationUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CustomerCancellationUseCase_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CustomerCancellationUseCase get() {
    // A new use case results from every call; the factory itself keeps no instance between calls,
    // only the provider.
    return newInstance(profileRepositoryProvider.get());
  }

  public static CustomerCancellationUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CustomerCancellationUseCase_Factory(profileRepositoryProvider);
  }

  public static CustomerCancellationUseCase newInstance(ProfileRepository profileRepository) {
    return new CustomerCancellationUseCase(profileRepository);
  }
}
