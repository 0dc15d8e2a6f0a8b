/*
 * Supplies ModifyCustomerUseCase instances to dependency injection by resolving a
 * ProfileRepository from its provider on each get and handing it to the constructor through
 * newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class ModifyCustomerUseCase_Factory implements Factory<ModifyCustomerUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ModifyCustomerUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ModifyCustomerUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static ModifyCustomerUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ModifyCustomerUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Static so callers already holding a repository can build the use case without going through a
   * provider.
   */
  public static ModifyCustomerUseCase newInstance(ProfileRepository profileRepository) {
    return new ModifyCustomerUseCase(profileRepository);
  }
}
