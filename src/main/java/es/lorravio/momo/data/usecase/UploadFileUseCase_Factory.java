/*
 * Creates UploadFileUseCase objects for dependency injection: get resolves a DocumentRepository
 * from the stored provider and newInstance builds the use case around it.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.documents.DocumentRepository;

import javax.inject.Provider;

public final class UploadFileUseCase_Factory implements Factory<UploadFileUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public UploadFileUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public UploadFileUseCase get() {
    // A new use case is built on every call, since nothing here keeps the previous result.
    return newInstance(documentRepositoryProvider.get());
  }

  public static UploadFileUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new UploadFileUseCase_Factory(documentRepositoryProvider);
  }

  public static UploadFileUseCase newInstance(DocumentRepository documentRepository) {
    return new UploadFileUseCase(documentRepository);
  }
}
