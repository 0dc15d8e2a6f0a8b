/*
 * Supplies RecoverPasswordRepositoryImpl instances from a single ApiService provider. Unlike most
 * repository factories, it needs no Context. get() resolves the provider and forwards the service
 * through newInstance.
 */
package es.lorravio.momo.data.repository.recoverpassword;

import dagger.internal.Factory;

import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class RecoverPasswordRepositoryImpl_Factory implements Factory<RecoverPasswordRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public RecoverPasswordRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Resolves the ApiService provider anew on every call and returns a new repository built around
   * it.
   */
  @Override
  public RecoverPasswordRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RecoverPasswordRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new RecoverPasswordRepositoryImpl_Factory(apiServiceProvider);
  }

  public static RecoverPasswordRepositoryImpl newInstance(ApiService apiService) {
    return new RecoverPasswordRepositoryImpl(apiService);
  }
}
