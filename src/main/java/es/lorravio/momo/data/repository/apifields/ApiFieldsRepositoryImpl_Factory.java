/*
 * Supplies ApiFieldsRepositoryImpl built from an ApiService and an Android Context. get() resolves
 * both providers, then newInstance calls the constructor directly.
 */
package es.lorravio.momo.data.repository.apifields;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class ApiFieldsRepositoryImpl_Factory implements Factory<ApiFieldsRepositoryImpl> {
  /**
   * Queried only in get(), not when the factory is built.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public ApiFieldsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiFieldsRepositoryImpl get() {
    // ApiService is resolved before Context. Each call constructs a fresh repository object from
    // whatever the providers return.
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static ApiFieldsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    // Only stores the two providers; no dependency is resolved here.
    return new ApiFieldsRepositoryImpl_Factory(apiServiceProvider, contextProvider);
  }

  public static ApiFieldsRepositoryImpl newInstance(ApiService apiService, Context context) {
    // Allows direct construction when the service and context are already at hand.
    return new ApiFieldsRepositoryImpl(apiService, context);
  }
}
