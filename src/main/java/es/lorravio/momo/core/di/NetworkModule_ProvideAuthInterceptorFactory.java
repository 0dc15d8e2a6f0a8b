/*
 * Supplies the OkHttp auth interceptor that NetworkModule builds from a Session and a Context. get
 * fetches both from their providers on every call.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // Session is fetched before Context, matching the parameter order of provideAuthInterceptor.
    return provideAuthInterceptor(sessionProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(
      Provider<Session> sessionProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(sessionProvider, contextProvider);
  }

  public static Interceptor provideAuthInterceptor(Session session, Context context) {
    // The result is typed as the general okhttp3 Interceptor, and a null from the module raises an
    // exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthInterceptor(session, context));
  }
}
