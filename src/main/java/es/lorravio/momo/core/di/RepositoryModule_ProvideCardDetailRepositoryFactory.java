/*
 * Supplies a CardDetailRepository by fetching an ApiService and a Context from their providers and
 * passing both to RepositoryModule's provideCardDetailRepository. create only stores the
 * providers, so nothing is built until get runs.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCardDetailRepositoryFactory implements Factory<CardDetailRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideCardDetailRepositoryFactory(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardDetailRepository get() {
    // ApiService is fetched before Context, matching the module method's parameters, and both are
    // fetched again on every call.
    return provideCardDetailRepository(apiServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideCardDetailRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideCardDetailRepositoryFactory(apiServiceProvider, contextProvider);
  }

  public static CardDetailRepository provideCardDetailRepository(ApiService apiService,
      Context context) {
    // A null from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCardDetailRepository(apiService, context));
  }
}
