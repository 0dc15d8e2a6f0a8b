/*
 * Supplies a BiometricRepository that RepositoryModule builds from a Context, its only input,
 * which is fetched from the provider each time get runs.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.biometric.BiometricRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBiometricRepositoryFactory implements Factory<BiometricRepository> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideBiometricRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricRepository get() {
    return provideBiometricRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvideBiometricRepositoryFactory create(
      Provider<Context> contextProvider) {
    // Only wraps the provider, so no Context is requested until get is called.
    return new RepositoryModule_ProvideBiometricRepositoryFactory(contextProvider);
  }

  public static BiometricRepository provideBiometricRepository(Context context) {
    // Throws if the module returns null, so consumers never see a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBiometricRepository(context));
  }
}
