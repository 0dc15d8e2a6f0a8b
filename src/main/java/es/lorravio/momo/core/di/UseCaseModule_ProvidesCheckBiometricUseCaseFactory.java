/*
 * Supplies CheckBiometricUseCase by fetching a BiometricRepository from its provider and passing
 * it to UseCaseModule.INSTANCE, with a null check on the result.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.biometric.BiometricRepository;
import es.lorravio.momo.data.usecase.CheckBiometricUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesCheckBiometricUseCaseFactory implements Factory<CheckBiometricUseCase> {
  private final Provider<BiometricRepository> biometricRepositoryProvider;

  public UseCaseModule_ProvidesCheckBiometricUseCaseFactory(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    this.biometricRepositoryProvider = biometricRepositoryProvider;
  }

  @Override
  public CheckBiometricUseCase get() {
    // Each invocation makes one repository lookup and one module call. Whether repeated calls
    // share a repository depends on the provider passed in.
    return providesCheckBiometricUseCase(biometricRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesCheckBiometricUseCaseFactory create(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    // Equivalent to calling the constructor, and the provider is stored without being resolved.
    return new UseCaseModule_ProvidesCheckBiometricUseCaseFactory(biometricRepositoryProvider);
  }

  public static CheckBiometricUseCase providesCheckBiometricUseCase(
      BiometricRepository biometricRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCheckBiometricUseCase(biometricRepository));
  }
}
