/*
 * Builds GetIdentityURLUseCase objects for dependency injection, resolving a ProfileRepository
 * from the stored provider in get and constructing the use case in newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class GetIdentityURLUseCase_Factory implements Factory<GetIdentityURLUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Stores the provider; resolution waits until get.
   */
  public GetIdentityURLUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetIdentityURLUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetIdentityURLUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetIdentityURLUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Usable directly when a ProfileRepository is already at hand, bypassing the provider.
   */
  public static GetIdentityURLUseCase newInstance(ProfileRepository profileRepository) {
    return new GetIdentityURLUseCase(profileRepository);
  }
}
