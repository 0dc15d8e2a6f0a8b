/*
 * Builds RegisterRepositoryImpl objects through Dagger's Factory interface. The three providers
 * are held in final fields, and each get() call pulls one ApiService, one Context and one Session
 * from them. It then hands them to newInstance, which calls the constructor.
 */
package es.lorravio.momo.data.repository.register;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class RegisterRepositoryImpl_Factory implements Factory<RegisterRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public RegisterRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RegisterRepositoryImpl get() {
    // Providers are asked in constructor-argument order; if one throws, the later ones are not
    // asked and nothing is built. A null provider field fails here with NullPointerException, not
    // in the constructor.
    return newInstance(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static RegisterRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    return new RegisterRepositoryImpl_Factory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static RegisterRepositoryImpl newInstance(ApiService apiService, Context context,
      Session session) {
    return new RegisterRepositoryImpl(apiService, context, session);
  }
}
