/*
 * Builds ModifyCustomerEmailUseCase objects for dependency injection: get pulls a
 * ProfileRepository from the held provider and passes it to newInstance, which calls the
 * constructor, so each get call yields a fresh use case.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class ModifyCustomerEmailUseCase_Factory implements Factory<ModifyCustomerEmailUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ModifyCustomerEmailUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ModifyCustomerEmailUseCase get() {
    // The repository is fetched only now, not when the factory is built, so the provider's own
    // scoping decides whether several use cases share one repository.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ModifyCustomerEmailUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ModifyCustomerEmailUseCase_Factory(profileRepositoryProvider);
  }

  public static ModifyCustomerEmailUseCase newInstance(ProfileRepository profileRepository) {
    return new ModifyCustomerEmailUseCase(profileRepository);
  }
}
