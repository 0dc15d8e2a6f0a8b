/*
 * Creates CreateDocumentUseCase instances from a DocumentRepository provider. Each get() call
 * resolves the repository afresh and builds the use case via newInstance, and create is a static
 * alternative to the constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.documents.DocumentRepository;

import javax.inject.Provider;

public final class CreateDocumentUseCase_Factory implements Factory<CreateDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public CreateDocumentUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public CreateDocumentUseCase get() {
    // If the provider throws, the exception reaches the caller and no use case is built.
    return newInstance(documentRepositoryProvider.get());
  }

  public static CreateDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new CreateDocumentUseCase_Factory(documentRepositoryProvider);
  }

  public static CreateDocumentUseCase newInstance(DocumentRepository documentRepository) {
    return new CreateDocumentUseCase(documentRepository);
  }
}
