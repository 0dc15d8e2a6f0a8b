/*
 * Supplies a ChangePinUseCase built from a ChangePinRepository and a DeviceRepository. Both are
 * resolved from their providers only inside get() and passed to UseCaseModule's
 * provideChangePinUseCase. It mirrors the change password factory, differing only in the first
 * repository type.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.changepin.ChangePinRepository;
import es.lorravio.momo.data.usecase.ChangePinUseCase;

import javax.inject.Provider;

/**
 * Dagger Factory for ChangePinUseCase. Because it stores providers, each get() builds from freshly
 * resolved repositories.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UseCaseModule_ProvideChangePinUseCaseFactory implements Factory<ChangePinUseCase> {
  private final Provider<ChangePinRepository> changePinRepositoryProvider;

  // The same DeviceRepository type that the change password use case receives.
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UseCaseModule_ProvideChangePinUseCaseFactory(
      Provider<ChangePinRepository> changePinRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.changePinRepositoryProvider = changePinRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ChangePinUseCase get() {
    // Resolution order is ChangePinRepository first, then DeviceRepository.
    return provideChangePinUseCase(changePinRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideChangePinUseCaseFactory create(
      Provider<ChangePinRepository> changePinRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UseCaseModule_ProvideChangePinUseCaseFactory(changePinRepositoryProvider, deviceRepositoryProvider);
  }

  public static ChangePinUseCase provideChangePinUseCase(
      ChangePinRepository changePinRepository, DeviceRepository deviceRepository) {
    // A null from the module raises a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideChangePinUseCase(changePinRepository, deviceRepository));
  }
}
