/*
 * Builds CardDetailRepositoryImpl objects from two stored providers, one for ApiService and one
 * for Context. They are resolved only inside get(), so nothing is fetched until a repository is
 * requested. The static create() and newInstance() give a provider-based path and a direct path to
 * the same constructor.
 */
package es.lorravio.momo.data.repository.carddetail;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class CardDetailRepositoryImpl_Factory implements Factory<CardDetailRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public CardDetailRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves ApiService and then Context, matching the constructor's order, and returns a new
   * repository on every call.
   */
  @Override
  public CardDetailRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static CardDetailRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new CardDetailRepositoryImpl_Factory(apiServiceProvider, contextProvider);
  }

  public static CardDetailRepositoryImpl newInstance(ApiService apiService, Context context) {
    return new CardDetailRepositoryImpl(apiService, context);
  }
}
