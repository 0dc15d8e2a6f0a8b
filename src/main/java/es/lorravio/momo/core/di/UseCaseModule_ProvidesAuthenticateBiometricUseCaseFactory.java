/*
 * Produces AuthenticateBiometricUseCase from a BiometricRepository, the same input the biometric
 * check factory takes. get() resolves the repository and routes it through UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.biometric.BiometricRepository;
import es.lorravio.momo.data.usecase.AuthenticateBiometricUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesAuthenticateBiometricUseCaseFactory implements Factory<AuthenticateBiometricUseCase> {
  /**
   * Read only inside get(). The constructor does no lookup, so building the factory does not touch
   * the repository.
   */
  private final Provider<BiometricRepository> biometricRepositoryProvider;

  public UseCaseModule_ProvidesAuthenticateBiometricUseCaseFactory(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    this.biometricRepositoryProvider = biometricRepositoryProvider;
  }

  @Override
  public AuthenticateBiometricUseCase get() {
    return providesAuthenticateBiometricUseCase(biometricRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesAuthenticateBiometricUseCaseFactory create(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    return new UseCaseModule_ProvidesAuthenticateBiometricUseCaseFactory(biometricRepositoryProvider);
  }

  public static AuthenticateBiometricUseCase providesAuthenticateBiometricUseCase(
      BiometricRepository biometricRepository) {
    // A null use case from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesAuthenticateBiometricUseCase(biometricRepository));
  }
}
