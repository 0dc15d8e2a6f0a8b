/*
 * Produces a RegisterRepository by calling RepositoryModule's providerRegisterRepositoryImpl with
 * an ApiService, a Context and a Session. These are taken from providers at get() time. The static
 * method carries the module's name as it stands, so its name ends in Impl even though the declared
 * return type is the RegisterRepository type.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.register.RegisterRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

/**
 * Dagger Factory for RegisterRepository. It keeps three providers and looks them up afresh on each
 * get().
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProviderRegisterRepositoryImplFactory implements Factory<RegisterRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public RepositoryModule_ProviderRegisterRepositoryImplFactory(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RegisterRepository get() {
    // Delegates to the static method below, so the factory path and direct callers share one null
    // check; arguments resolve left to right.
    return providerRegisterRepositoryImpl(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static RepositoryModule_ProviderRegisterRepositoryImplFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    return new RepositoryModule_ProviderRegisterRepositoryImplFactory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static RegisterRepository providerRegisterRepositoryImpl(ApiService apiService,
      Context context, Session session) {
    // The module's return value must be non-null, otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providerRegisterRepositoryImpl(apiService, context, session));
  }
}
