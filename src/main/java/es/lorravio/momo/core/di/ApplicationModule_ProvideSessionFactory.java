/*
 * Supplies a Session by fetching a Context from its provider and delegating to ApplicationModule's
 * provideSession, which turns a null result into an exception.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionFactory implements Factory<Session> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSessionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Session get() {
    return provideSession(contextProvider.get());
  }

  public static ApplicationModule_ProvideSessionFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSessionFactory(contextProvider);
  }

  public static Session provideSession(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null Session.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSession(context));
  }
}
