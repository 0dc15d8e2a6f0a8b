/*
 * Supplies a BlockCardRepository by fetching an ApiService and a Context from their providers and
 * passing both to RepositoryModule's provideBlockCardRepository. create only stores the providers,
 * so nothing is built until get runs.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.blockcard.BlockCardRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBlockCardRepositoryFactory implements Factory<BlockCardRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideBlockCardRepositoryFactory(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlockCardRepository get() {
    // ApiService is fetched before Context, matching the module method's parameters, and both are
    // fetched again on every call.
    return provideBlockCardRepository(apiServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideBlockCardRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideBlockCardRepositoryFactory(apiServiceProvider, contextProvider);
  }

  public static BlockCardRepository provideBlockCardRepository(ApiService apiService,
      Context context) {
    // A null from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBlockCardRepository(apiService, context));
  }
}
