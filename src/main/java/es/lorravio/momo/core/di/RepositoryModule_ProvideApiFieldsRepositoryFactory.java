/*
 * Supplies an ApiFieldsRepository by fetching an ApiService and a Context from their providers and
 * passing both to RepositoryModule's provideApiFieldsRepository. create only stores the providers,
 * so nothing is built until get runs.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApiFieldsRepositoryFactory implements Factory<ApiFieldsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideApiFieldsRepositoryFactory(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiFieldsRepository get() {
    // ApiService is fetched before Context, matching the module method's parameters, and both are
    // fetched again on every call.
    return provideApiFieldsRepository(apiServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideApiFieldsRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideApiFieldsRepositoryFactory(apiServiceProvider, contextProvider);
  }

  public static ApiFieldsRepository provideApiFieldsRepository(ApiService apiService,
      Context context) {
    // A null from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideApiFieldsRepository(apiService, context));
  }
}
