/*
 * Dagger factory for DocumentsViewModel. Five Providers are stored at construction and never
 * changed. get() takes one value from each and forwards them to newInstance, which calls the view
 * model constructor. create() builds a factory from the providers. newInstance lets callers that
 * already hold the five dependencies skip the providers.
 */
package es.lorravio.momo.features.documentsKYC.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.CreateDocumentUseCase;
import es.lorravio.momo.data.usecase.GetDocumentsUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;
import es.lorravio.momo.data.usecase.UploadFileUseCase;

import javax.inject.Provider;

/**
 * Nothing is cached here, so every get() returns a newly constructed DocumentsViewModel. Any
 * sharing of dependencies comes from the providers' own bindings.
 */
public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  private final Provider<CreateDocumentUseCase> createDocumentUseCaseProvider;

  private final Provider<UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider;

  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public DocumentsViewModel_Factory(
      Provider<CreateDocumentUseCase> createDocumentUseCaseProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.createDocumentUseCaseProvider = createDocumentUseCaseProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.getDocumentsUseCaseProvider = getDocumentsUseCaseProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DocumentsViewModel get() {
    // Values are fetched in constructor order: create document, upload file, get documents, token
    // refresh, session. If a provider throws, the later ones are not called and no view model is
    // built.
    return newInstance(createDocumentUseCaseProvider.get(), uploadFileUseCaseProvider.get(), getDocumentsUseCaseProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  public static DocumentsViewModel_Factory create(
      Provider<CreateDocumentUseCase> createDocumentUseCaseProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new DocumentsViewModel_Factory(createDocumentUseCaseProvider, uploadFileUseCaseProvider, getDocumentsUseCaseProvider, tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Parameter order mirrors the DocumentsViewModel constructor exactly, because the values are
   * passed straight through.
   */
  public static DocumentsViewModel newInstance(CreateDocumentUseCase createDocumentUseCase,
      UploadFileUseCase uploadFileUseCase, GetDocumentsUseCase getDocumentsUseCase,
      TokenRefreshUseCase tokenRefreshUseCase, Session session) {
    return new DocumentsViewModel(createDocumentUseCase, uploadFileUseCase, getDocumentsUseCase, tokenRefreshUseCase, session);
  }
}
