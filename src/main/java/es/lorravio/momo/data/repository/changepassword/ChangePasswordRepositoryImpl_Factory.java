/*
 * Assembles ChangePasswordRepositoryImpl from an ApiService, a Context and a Session, each taken
 * from its own provider. The constructor and create() only store the providers. get() resolves all
 * three and sends them through newInstance, the one place that calls the repository constructor,
 * so a change to that constructor's parameters must be mirrored here.
 */
package es.lorravio.momo.data.repository.changepassword;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class ChangePasswordRepositoryImpl_Factory implements Factory<ChangePasswordRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public ChangePasswordRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Resolves the three providers in constructor order: ApiService, Context, Session. If the
   * Session binding is unscoped, each repository built here may receive a different Session
   * object.
   */
  @Override
  public ChangePasswordRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static ChangePasswordRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    return new ChangePasswordRepositoryImpl_Factory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static ChangePasswordRepositoryImpl newInstance(ApiService apiService, Context context,
      Session session) {
    return new ChangePasswordRepositoryImpl(apiService, context, session);
  }
}
