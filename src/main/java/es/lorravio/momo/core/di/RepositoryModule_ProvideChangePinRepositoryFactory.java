/*
 * Supplies a ChangePinRepository built by RepositoryModule from an ApiService, a Context and a
 * Session. get fetches all three from their providers on every call and passes them to
 * provideChangePinRepository, which delegates to the module and null-checks the result. create
 * only stores the providers.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.changepin.ChangePinRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChangePinRepositoryFactory implements Factory<ChangePinRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public RepositoryModule_ProvideChangePinRepositoryFactory(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChangePinRepository get() {
    // Fetch order is ApiService, Context, Session, matching the module method's parameters, and
    // each provider is asked again on every call.
    return provideChangePinRepository(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static RepositoryModule_ProvideChangePinRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    return new RepositoryModule_ProvideChangePinRepositoryFactory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static ChangePinRepository provideChangePinRepository(ApiService apiService,
      Context context, Session session) {
    // Static form for callers that already hold all three values; throws if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChangePinRepository(apiService, context, session));
  }
}
