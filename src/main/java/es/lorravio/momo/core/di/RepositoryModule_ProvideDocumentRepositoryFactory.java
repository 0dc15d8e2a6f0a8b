/*
 * Supplies a DocumentRepository to the dependency graph by resolving an ApiService and a Context
 * from their providers and passing both to RepositoryModule's provideDocumentRepository. Only the
 * providers are stored, so nothing is resolved until get() runs, and no result is cached between
 * calls.
 */
package es.lorravio.momo.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.documents.DocumentRepository;
import es.lorravio.momo.data.source.remote.ApiService;

import javax.inject.Provider;

/**
 * Factory que fabrica y realiza la inyección de un repositorio de tipo
 * {@link DocumentRepository}
 * Proporcionado por {@link RepositoryModule}
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoryModule_ProvideDocumentRepositoryFactory implements Factory<DocumentRepository> {
  // Kept unresolved so the ApiService is fetched at get() time rather than when the factory is
  // built.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideDocumentRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentRepository get() {
    // Arguments are evaluated left to right, so the ApiService is obtained before the Context on
    // each call.
    return provideDocumentRepository(apiServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideDocumentRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideDocumentRepositoryFactory(apiServiceProvider, contextProvider);
  }

  public static DocumentRepository provideDocumentRepository(ApiService apiService,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null repository reaches callers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDocumentRepository(apiService, context));
  }
}
