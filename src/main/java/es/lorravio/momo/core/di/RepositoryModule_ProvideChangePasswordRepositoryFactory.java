/*
 * Supplies a ChangePasswordRepository built by RepositoryModule from an ApiService, a Context and
 * a Session. get fetches all three from their providers on every call and passes them to
 * provideChangePasswordRepository, which delegates to the module and null-checks the result.
 * create only stores the providers.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChangePasswordRepositoryFactory implements Factory<ChangePasswordRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public RepositoryModule_ProvideChangePasswordRepositoryFactory(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // Fetch order is ApiService, Context, Session, matching the module method's parameter order;
    // swapping providers of the same type in the constructor would go unnoticed by the compiler.
    return provideChangePasswordRepository(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static RepositoryModule_ProvideChangePasswordRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    return new RepositoryModule_ProvideChangePasswordRepositoryFactory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static ChangePasswordRepository provideChangePasswordRepository(ApiService apiService,
      Context context, Session session) {
    // Static form for callers that already hold all three values; throws if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChangePasswordRepository(apiService, context, session));
  }
}
