/*
 * Builds a ChangePasswordUseCase from two repositories, a ChangePasswordRepository and a
 * DeviceRepository. Both are fetched from providers when get() runs and handed to UseCaseModule's
 * provideChangePasswordUseCase through the static helper. The same two-repository shape appears in
 * the change PIN factory, which pairs its own repository with DeviceRepository.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository;
import es.lorravio.momo.data.usecase.ChangePasswordUseCase;

import javax.inject.Provider;

/**
 * Dagger Factory for ChangePasswordUseCase. It holds the two providers and resolves them anew on
 * every get().
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UseCaseModule_ProvideChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

  // The DeviceRepository is a second input alongside the password repository; it is resolved after
  // it in get().
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UseCaseModule_ProvideChangePasswordUseCaseFactory(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.changePasswordRepositoryProvider = changePasswordRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // ChangePasswordRepository is obtained before DeviceRepository, following Java's left-to-right
    // argument evaluation.
    return provideChangePasswordUseCase(changePasswordRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideChangePasswordUseCaseFactory create(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UseCaseModule_ProvideChangePasswordUseCaseFactory(changePasswordRepositoryProvider, deviceRepositoryProvider);
  }

  public static ChangePasswordUseCase provideChangePasswordUseCase(
      ChangePasswordRepository changePasswordRepository, DeviceRepository deviceRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a use
    // case is always returned.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideChangePasswordUseCase(changePasswordRepository, deviceRepository));
  }
}
