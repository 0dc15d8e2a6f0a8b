/*
 * Builds DeleteDocumentUseCase objects from a DocumentRepository provider: the repository is
 * resolved in get() on every call and passed to newInstance, which constructs a new use case each
 * time.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.documents.DocumentRepository;

import javax.inject.Provider;

public final class DeleteDocumentUseCase_Factory implements Factory<DeleteDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public DeleteDocumentUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public DeleteDocumentUseCase get() {
    return newInstance(documentRepositoryProvider.get());
  }

  public static DeleteDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new DeleteDocumentUseCase_Factory(documentRepositoryProvider);
  }

  public static DeleteDocumentUseCase newInstance(DocumentRepository documentRepository) {
    // Direct callers with a repository already in hand can use this and bypass the provider; the
    // argument reaches the constructor unchanged.
    return new DeleteDocumentUseCase(documentRepository);
  }
}
