/*
 * Produces GetDocumentsURLUseCase objects for dependency injection; get resolves a
 * DocumentRepository through the stored provider and newInstance calls the constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.documents.DocumentRepository;

import javax.inject.Provider;

public final class GetDocumentsURLUseCase_Factory implements Factory<GetDocumentsURLUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Keeps the provider without calling it or checking it for null.
   */
  public GetDocumentsURLUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentsURLUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetDocumentsURLUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentsURLUseCase_Factory(documentRepositoryProvider);
  }

  /**
   * Direct construction path from an existing DocumentRepository, also used by get.
   */
  public static GetDocumentsURLUseCase newInstance(DocumentRepository documentRepository) {
    return new GetDocumentsURLUseCase(documentRepository);
  }
}
