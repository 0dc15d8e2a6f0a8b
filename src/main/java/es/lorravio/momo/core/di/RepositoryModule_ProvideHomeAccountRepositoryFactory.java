/*
 * Builds a HomeAccountRepository from an ApiService, a Context and a Session, each pulled from its
 * own provider when get() is called. The static provideHomeAccountRepository makes the actual call
 * into RepositoryModule's shared INSTANCE. Because get() goes through that same static method,
 * both routes apply the same null check.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

/**
 * Factory que proporciona una instancia de {@link HomeAccountRepository}
 * configurada con las dependencias necesarias (ApiService, Context y Session).
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProvideHomeAccountRepositoryFactory implements Factory<HomeAccountRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  // The Session arrives through a provider like the other inputs, so each get() uses whatever
  // Session the provider yields at that moment rather than one fixed at construction.
  private final Provider<Session> sessionProvider;

  public RepositoryModule_ProvideHomeAccountRepositoryFactory(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HomeAccountRepository get() {
    // Providers are resolved in argument order on every call, ApiService first, then Context, then
    // Session; this factory holds no cached repository.
    return provideHomeAccountRepository(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  // Static entry point equivalent to calling the constructor with the same three providers.
  public static RepositoryModule_ProvideHomeAccountRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    return new RepositoryModule_ProvideHomeAccountRepositoryFactory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static HomeAccountRepository provideHomeAccountRepository(ApiService apiService,
      Context context, Session session) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of letting the null into the graph.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeAccountRepository(apiService, context, session));
  }
}
