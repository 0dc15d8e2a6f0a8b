/*
 * Builds AuthInterceptor from a Session and an Android Context. Both are held as providers and
 * resolved only when get() runs, then passed to the constructor through newInstance.
 */
package es.lorravio.momo.core.network.interceptor;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  /**
   * Neither provider is queried at construction; both are resolved on each get().
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  public AuthInterceptor_Factory(Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The session is resolved before the context, and both are fetched anew on each call.
    return newInstance(sessionProvider.get(), contextProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    return new AuthInterceptor_Factory(sessionProvider, contextProvider);
  }

  /**
   * Lets code that already holds a Session and Context build the interceptor without going through
   * providers.
   */
  public static AuthInterceptor newInstance(Session session, Context context) {
    return new AuthInterceptor(session, context);
  }
}
