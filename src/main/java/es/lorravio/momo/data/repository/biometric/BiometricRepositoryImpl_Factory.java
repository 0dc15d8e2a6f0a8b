/*
 * Supplies BiometricRepositoryImpl instances to Dagger by keeping a Context provider and, on each
 * get(), resolving it and passing the result through newInstance to the constructor.
 */
package es.lorravio.momo.data.repository.biometric;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricRepositoryImpl_Factory implements Factory<BiometricRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public BiometricRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call resolves the provider again and builds a new repository. Whether two repositories
   * share one Context depends on how that provider is bound.
   */
  @Override
  public BiometricRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BiometricRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new BiometricRepositoryImpl_Factory(contextProvider);
  }

  public static BiometricRepositoryImpl newInstance(Context context) {
    return new BiometricRepositoryImpl(context);
  }
}
