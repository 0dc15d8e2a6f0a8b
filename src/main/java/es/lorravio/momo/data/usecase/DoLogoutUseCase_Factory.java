/*
 * Supplies DoLogoutUseCase objects to dependency injection: get pulls a ProfileRepository from the
 * stored provider and passes it to newInstance, which calls the use case constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class DoLogoutUseCase_Factory implements Factory<DoLogoutUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DoLogoutUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Builds a fresh use case on each call; whether the repository is shared depends on the
   * provider.
   */
  @Override
  public DoLogoutUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static DoLogoutUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DoLogoutUseCase_Factory(profileRepositoryProvider);
  }

  public static DoLogoutUseCase newInstance(ProfileRepository profileRepository) {
    return new DoLogoutUseCase(profileRepository);
  }
}
