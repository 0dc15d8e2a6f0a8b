/*
 * Produces ModifyCustomerAddressUseCase objects for dependency injection; get fetches a
 * ProfileRepository from the stored provider and newInstance runs the use case constructor with
 * it.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class ModifyCustomerAddressUseCase_Factory implements Factory<ModifyCustomerAddressUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ModifyCustomerAddressUseCase_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * A new use case per call; a null provider fails here with a NullPointerException.
   */
  @Override
  public ModifyCustomerAddressUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  /**
   * Wraps the provider in a new factory.
   */
  public static ModifyCustomerAddressUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ModifyCustomerAddressUseCase_Factory(profileRepositoryProvider);
  }

  public static ModifyCustomerAddressUseCase newInstance(ProfileRepository profileRepository) {
    return new ModifyCustomerAddressUseCase(profileRepository);
  }
}
