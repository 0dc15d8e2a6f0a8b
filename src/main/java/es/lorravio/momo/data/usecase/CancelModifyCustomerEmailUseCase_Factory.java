/*
 * Turns a ProfileRepository provider into CancelModifyCustomerEmailUseCase instances: each get()
 * pulls a repository from the provider and builds a new use case around it through newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.profile.ProfileRepository;

import javax.inject.Provider;

public final class CancelModifyCustomerEmailUseCase_Factory implements Factory<CancelModifyCustomerEmailUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CancelModifyCustomerEmailUseCase_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CancelModifyCustomerEmailUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static CancelModifyCustomerEmailUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new CancelModifyCustomerEmailUseCase_Factory(profileRepositoryProvider);
  }

  public static CancelModifyCustomerEmailUseCase newInstance(
      ProfileRepository profileRepository) {
    // No caching here: every call constructs a new use case, whether it comes from get() or from
    // direct callers.
    return new CancelModifyCustomerEmailUseCase(profileRepository);
  }
}
