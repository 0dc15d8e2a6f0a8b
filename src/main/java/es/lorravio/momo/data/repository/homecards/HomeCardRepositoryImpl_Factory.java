/*
 * Produces HomeCardRepositoryImpl objects from an ApiService provider and a Context provider.
 * get() resolves both only when a repository is requested and forwards them through newInstance.
 * newInstance can also be used directly with ready objects, bypassing the providers.
 */
package es.lorravio.momo.data.repository.homecards;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class HomeCardRepositoryImpl_Factory implements Factory<HomeCardRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public HomeCardRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * ApiService is resolved before Context to match the constructor's parameter order. Each call
   * yields a new repository.
   */
  @Override
  public HomeCardRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static HomeCardRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new HomeCardRepositoryImpl_Factory(apiServiceProvider, contextProvider);
  }

  public static HomeCardRepositoryImpl newInstance(ApiService apiService, Context context) {
    return new HomeCardRepositoryImpl(apiService, context);
  }
}
