/*
 * Supplies GetDocumentsUseCase objects for dependency injection by fetching a DocumentRepository
 * from the stored provider in get and passing it to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.documents.DocumentRepository;

import javax.inject.Provider;

public final class GetDocumentsUseCase_Factory implements Factory<GetDocumentsUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentsUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  /**
   * Each call constructs a new use case; whether the repository is shared depends on the provider.
   */
  @Override
  public GetDocumentsUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  /**
   * Static entry that wraps a provider in a new factory.
   */
  public static GetDocumentsUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentsUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentsUseCase newInstance(DocumentRepository documentRepository) {
    return new GetDocumentsUseCase(documentRepository);
  }
}
