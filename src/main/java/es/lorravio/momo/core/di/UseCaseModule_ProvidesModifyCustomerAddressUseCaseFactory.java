/*
 * Supplies ModifyCustomerAddressUseCase objects to a Dagger graph. get() takes a ProfileRepository
 * from the stored provider and passes it to the static providesModifyCustomerAddressUseCase, which
 * builds the use case through UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.profile.ProfileRepository;
import es.lorravio.momo.data.usecase.ModifyCustomerAddressUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesModifyCustomerAddressUseCaseFactory implements Factory<ModifyCustomerAddressUseCase> {
  /**
   * Only stored by the constructor; no repository is fetched until get() runs.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UseCaseModule_ProvidesModifyCustomerAddressUseCaseFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ModifyCustomerAddressUseCase get() {
    // The repository is requested again on each call, so whether instances are shared depends on
    // how that provider is scoped.
    return providesModifyCustomerAddressUseCase(profileRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesModifyCustomerAddressUseCaseFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UseCaseModule_ProvidesModifyCustomerAddressUseCaseFactory(profileRepositoryProvider);
  }

  public static ModifyCustomerAddressUseCase providesModifyCustomerAddressUseCase(
      ProfileRepository profileRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // use case never reaches a caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesModifyCustomerAddressUseCase(profileRepository));
  }
}
