/*
 * Creates a LoginRepository from four inputs: an OauthApiService, an ApiService, a Context and a
 * Session. It is the only repository factory here that takes the OAuth service first. Each input
 * comes from its own provider and is resolved only inside get(). get() then hands the four values
 * to the static provideLoginRepository, which calls RepositoryModule's shared INSTANCE and rejects
 * a null result.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.login.LoginRepository;
import es.lorravio.momo.data.source.remote.ApiService;
import es.lorravio.momo.data.source.remote.OauthApiService;

import javax.inject.Provider;

/**
 * Factory que proporciona una instancia de {@link LoginRepository}
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  // Listed first because provideLoginRepository takes the OauthApiService as its first parameter;
  // the provider fields follow the same order.
  private final Provider<OauthApiService> oauthApiServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  // Read on each get(), so the repository receives the Session value current at the time of the
  // call.
  private final Provider<Session> sessionProvider;

  public RepositoryModule_ProvideLoginRepositoryFactory(
      Provider<OauthApiService> oauthApiServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    this.oauthApiServiceProvider = oauthApiServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginRepository get() {
    // Resolves the providers in the order OauthApiService, ApiService, Context, Session; a
    // provider that throws stops construction at that point.
    return provideLoginRepository(oauthApiServiceProvider.get(), apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  // Static alternative to the constructor, taking the four providers in the same order.
  public static RepositoryModule_ProvideLoginRepositoryFactory create(
      Provider<OauthApiService> oauthApiServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    return new RepositoryModule_ProvideLoginRepositoryFactory(oauthApiServiceProvider, apiServiceProvider, contextProvider, sessionProvider);
  }

  public static LoginRepository provideLoginRepository(OauthApiService oauthApiService,
      ApiService apiService, Context context, Session session) {
    // A null from RepositoryModule makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoginRepository(oauthApiService, apiService, context, session));
  }
}
