/*
 * Produces a fresh CheckBiometricUseCase for each get() call, resolving the BiometricRepository
 * from its provider at that time and passing it to newInstance; the factory keeps no use case
 * between calls.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.biometric.BiometricRepository;

import javax.inject.Provider;

public final class CheckBiometricUseCase_Factory implements Factory<CheckBiometricUseCase> {
  private final Provider<BiometricRepository> biometricRepositoryProvider;

  public CheckBiometricUseCase_Factory(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    this.biometricRepositoryProvider = biometricRepositoryProvider;
  }

  @Override
  public CheckBiometricUseCase get() {
    return newInstance(biometricRepositoryProvider.get());
  }

  public static CheckBiometricUseCase_Factory create(
      Provider<BiometricRepository> biometricRepositoryProvider) {
    return new CheckBiometricUseCase_Factory(biometricRepositoryProvider);
  }

  /**
   * Lets callers with a repository in hand build the use case directly, without going through a
   * provider.
   */
  public static CheckBiometricUseCase newInstance(BiometricRepository biometricRepository) {
    return new CheckBiometricUseCase(biometricRepository);
  }
}
