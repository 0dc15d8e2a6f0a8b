/*
 * Creates CheckUserPublicDataUseCase instances from two providers, for ProfileRepository and
 * DeviceRepository. Both are stored unresolved. Each get() call asks both providers, profile
 * first, and hands the pair to newInstance, which constructs a new use case every time.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class CheckUserPublicDataUseCase_Factory implements Factory<CheckUserPublicDataUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public CheckUserPublicDataUseCase_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public CheckUserPublicDataUseCase get() {
    // The profile repository is obtained before the device repository, and an exception from the
    // first skips the second, so no use case is built.
    return newInstance(profileRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static CheckUserPublicDataUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new CheckUserPublicDataUseCase_Factory(profileRepositoryProvider, deviceRepositoryProvider);
  }

  public static CheckUserPublicDataUseCase newInstance(ProfileRepository profileRepository,
      DeviceRepository deviceRepository) {
    return new CheckUserPublicDataUseCase(profileRepository, deviceRepository);
  }
}
