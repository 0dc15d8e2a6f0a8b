/*
 * Assembles LoginRepositoryImpl from four dependencies, each held as its own provider:
 * OauthApiService, ApiService, Context and Session. The constructor and create() only store the
 * providers. get() resolves all four at request time and passes them to newInstance, the sole call
 * site of the repository constructor. Because the two API services have distinct types, a swapped
 * argument here fails at compile time rather than at run time.
 */
package es.lorravio.momo.data.repository.login;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.source.remote.ApiService;
import es.lorravio.momo.data.source.remote.OauthApiService;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<OauthApiService> oauthApiServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  /**
   * The four providers are kept in the same order as the repository constructor's parameters,
   * which get() relies on when it forwards the resolved values.
   */
  public LoginRepositoryImpl_Factory(Provider<OauthApiService> oauthApiServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    this.oauthApiServiceProvider = oauthApiServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Resolves OauthApiService, ApiService, Context and Session in that order, then builds a new
   * repository. Each call repeats the lookups, so the repositories share instances only where the
   * underlying providers are scoped.
   */
  @Override
  public LoginRepositoryImpl get() {
    return newInstance(oauthApiServiceProvider.get(), apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<OauthApiService> oauthApiServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    return new LoginRepositoryImpl_Factory(oauthApiServiceProvider, apiServiceProvider, contextProvider, sessionProvider);
  }

  public static LoginRepositoryImpl newInstance(OauthApiService oauthApiService,
      ApiService apiService, Context context, Session session) {
    return new LoginRepositoryImpl(oauthApiService, apiService, context, session);
  }
}
