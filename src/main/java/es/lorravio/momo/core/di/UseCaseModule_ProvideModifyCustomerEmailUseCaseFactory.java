/*
 * Hands out ModifyCustomerEmailUseCase objects, building each one from a ProfileRepository
 * obtained through the stored provider and the module method on UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.profile.ProfileRepository;
import es.lorravio.momo.data.usecase.ModifyCustomerEmailUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideModifyCustomerEmailUseCaseFactory implements Factory<ModifyCustomerEmailUseCase> {
  /**
   * The customer lookup factory takes the same ProfileRepository type, and this provider's binding
   * decides which repository instance arrives here.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UseCaseModule_ProvideModifyCustomerEmailUseCaseFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ModifyCustomerEmailUseCase get() {
    // Nothing is cached, so each call repeats the provider lookup and the module call.
    return provideModifyCustomerEmailUseCase(profileRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideModifyCustomerEmailUseCaseFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UseCaseModule_ProvideModifyCustomerEmailUseCaseFactory(profileRepositoryProvider);
  }

  public static ModifyCustomerEmailUseCase provideModifyCustomerEmailUseCase(
      ProfileRepository profileRepository) {
    // A null from the module ends in NullPointerException rather than a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideModifyCustomerEmailUseCase(profileRepository));
  }
}
