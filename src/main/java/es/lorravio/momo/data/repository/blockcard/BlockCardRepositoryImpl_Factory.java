/*
 * Builds BlockCardRepositoryImpl objects from an ApiService provider and a Context provider.
 * create() only wraps the providers, and get() resolves them and passes them to newInstance, which
 * calls the constructor. newInstance also lets callers pass ready objects without any provider.
 */
package es.lorravio.momo.data.repository.blockcard;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class BlockCardRepositoryImpl_Factory implements Factory<BlockCardRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public BlockCardRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The providers are resolved in the constructor's parameter order, ApiService first and Context
   * second. Each call returns a new repository.
   */
  @Override
  public BlockCardRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static BlockCardRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new BlockCardRepositoryImpl_Factory(apiServiceProvider, contextProvider);
  }

  public static BlockCardRepositoryImpl newInstance(ApiService apiService, Context context) {
    return new BlockCardRepositoryImpl(apiService, context);
  }
}
