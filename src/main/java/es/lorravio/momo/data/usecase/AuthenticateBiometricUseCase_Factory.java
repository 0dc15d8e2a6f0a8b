/*
 * Produces AuthenticateBiometricUseCase instances from a BiometricRepository provider. Each get()
 * call resolves the repository again, so the use case receives whatever instance that provider
 * yields at that time.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.biometric.BiometricRepository;

import javax.inject.Provider;

public final class AuthenticateBiometricUseCase_Factory implements Factory<AuthenticateBiometricUseCase> {
  private final Provider<BiometricRepository> biometricRepositoryProvider;

  public AuthenticateBiometricUseCase_Factory(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    this.biometricRepositoryProvider = biometricRepositoryProvider;
  }

  @Override
  public AuthenticateBiometricUseCase get() {
    return newInstance(biometricRepositoryProvider.get());
  }

  public static AuthenticateBiometricUseCase_Factory create(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    return new AuthenticateBiometricUseCase_Factory(biometricRepositoryProvider);
  }

  public static AuthenticateBiometricUseCase newInstance(
      BiometricRepository biometricRepository) {
    // Used both by get() and by callers holding a repository already; it adds no checks, so the
    // argument, null included, is passed straight to the constructor.
    return new AuthenticateBiometricUseCase(biometricRepository);
  }
}
