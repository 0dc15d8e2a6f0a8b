/*
 * Supplies a TransferRepository built from an ApiService, a Context and a Session. It takes the
 * same three inputs in the same order as the home account factory. The providers are held until
 * get() resolves them and forwards the values to RepositoryModule's provideTransferRepository.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.transfer.TransferRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

/**
 * Dagger Factory for TransferRepository. Each get() re-reads all three providers, so a changed
 * Session is picked up by the next repository built.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProvideTransferRepositoryFactory implements Factory<TransferRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public RepositoryModule_ProvideTransferRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider, Provider<Session> sessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TransferRepository get() {
    // Providers are resolved in the order ApiService, Context, Session, matching the parameter
    // order of provideTransferRepository.
    return provideTransferRepository(apiServiceProvider.get(), contextProvider.get(), sessionProvider.get());
  }

  public static RepositoryModule_ProvideTransferRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    return new RepositoryModule_ProvideTransferRepositoryFactory(apiServiceProvider, contextProvider, sessionProvider);
  }

  public static TransferRepository provideTransferRepository(ApiService apiService,
      Context context, Session session) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTransferRepository(apiService, context, session));
  }
}
