/*
 * Produces a HomeCardRepository from an ApiService and a Context, resolving both from providers
 * only when get() is called. It then delegates construction to RepositoryModule's
 * provideHomeCardRepository.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.homecards.HomeCardRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

/**
 * Dagger Factory for HomeCardRepository. It keeps the two providers and reads them afresh on every
 * get(), so it adds no caching of its own.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProvideHomeCardRepositoryFactory implements Factory<HomeCardRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideHomeCardRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeCardRepository get() {
    // ApiService is resolved before Context because Java evaluates arguments left to right.
    return provideHomeCardRepository(apiServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideHomeCardRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideHomeCardRepositoryFactory(apiServiceProvider, contextProvider);
  }

  public static HomeCardRepository provideHomeCardRepository(ApiService apiService,
      Context context) {
    // Callers that already hold both dependencies can use this static method directly. The call
    // still fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeCardRepository(apiService, context));
  }
}
