/*
 * Builds HomeAccountRepositoryImpl from an ApiService, a Context and a Session, each held as a
 * provider. The constructor and create() only store the providers. get() resolves them at request
 * time and passes them to newInstance, which is the single call site of the repository
 * constructor, so argument order here must track that constructor.
 */
package es.lorravio.momo.data.repository.homeaccounts;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class HomeAccountRepositoryImpl_Factory implements Factory<HomeAccountRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public HomeAccountRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The three providers are resolved on every call in the order ApiService, Context, Session. The
   * result is always a new repository, though the values inside it may be shared, depending on
   * their bindings.
   */
  @Override
  public HomeAccountRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static HomeAccountRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    return new HomeAccountRepositoryImpl_Factory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static HomeAccountRepositoryImpl newInstance(ApiService apiService, Context context,
      Session session) {
    return new HomeAccountRepositoryImpl(apiService, context, session);
  }
}
