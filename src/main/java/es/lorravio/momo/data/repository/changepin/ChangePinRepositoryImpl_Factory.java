/*
 * Assembles ChangePinRepositoryImpl from three stored providers: ApiService, Context and Session.
 * Nothing is resolved until get() runs. get() then routes the three values through newInstance to
 * the constructor, and newInstance can also be called directly with objects that have already been
 * built.
 */
package es.lorravio.momo.data.repository.changepin;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class ChangePinRepositoryImpl_Factory implements Factory<ChangePinRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public ChangePinRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Each call resolves ApiService, Context and Session in that order and builds a new repository.
   * Sharing of the Session across repositories depends on that provider's binding.
   */
  @Override
  public ChangePinRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static ChangePinRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    return new ChangePinRepositoryImpl_Factory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static ChangePinRepositoryImpl newInstance(ApiService apiService, Context context,
      Session session) {
    return new ChangePinRepositoryImpl(apiService, context, session);
  }
}
