/*
 * Supplies a ProfileRepository built from an ApiService, an OauthApiService, a Session and a
 * Context. Each is fetched from its provider inside get() and passed to RepositoryModule's
 * provideProfileRepository through the static helper. Its parameter order differs from the login
 * factory's: here it is ApiService, OauthApiService, Session, Context. Anyone adding or reordering
 * a dependency should keep the fields, constructor, create and the static method aligned.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.profile.ProfileRepository;
import es.lorravio.momo.data.source.remote.ApiService;
import es.lorravio.momo.data.source.remote.OauthApiService;

import javax.inject.Provider;

/**
 * Dagger Factory for ProfileRepository. It stores providers only, so the four dependencies are
 * looked up anew on every get().
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OauthApiService> oauthApiServiceProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  // The providers are only stored here, so building the factory triggers no lookup of services,
  // Session or Context.
  public RepositoryModule_ProvideProfileRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<OauthApiService> oauthApiServiceProvider, Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.oauthApiServiceProvider = oauthApiServiceProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileRepository get() {
    // Arguments are resolved left to right, so the Context is the last dependency fetched, after
    // the Session.
    return provideProfileRepository(apiServiceProvider.get(), oauthApiServiceProvider.get(), sessionProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<OauthApiService> oauthApiServiceProvider,
      Provider<Session> sessionProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(apiServiceProvider, oauthApiServiceProvider, sessionProvider, contextProvider);
  }

  public static ProfileRepository provideProfileRepository(ApiService apiService,
      OauthApiService oauthApiService, Session session, Context context) {
    // Direct route for callers that already hold all four values. checkNotNullFromProvides throws
    // a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileRepository(apiService, oauthApiService, session, context));
  }
}
