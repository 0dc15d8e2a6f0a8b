/*
 * Produces DocumentRepositoryImpl objects from an ApiService provider and a Context provider. The
 * providers are stored untouched until get() resolves them and hands them to newInstance. create()
 * is the static entry that only wraps the providers.
 */
package es.lorravio.momo.data.repository.documents;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class DocumentRepositoryImpl_Factory implements Factory<DocumentRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public DocumentRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves ApiService first and Context second to match the constructor, and returns a new
   * repository per call.
   */
  @Override
  public DocumentRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static DocumentRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new DocumentRepositoryImpl_Factory(apiServiceProvider, contextProvider);
  }

  public static DocumentRepositoryImpl newInstance(ApiService apiService, Context context) {
    return new DocumentRepositoryImpl(apiService, context);
  }
}
