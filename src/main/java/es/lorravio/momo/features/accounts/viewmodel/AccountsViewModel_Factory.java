/*
 * Builds AccountsViewModel instances for the injection graph. The constructor and create() only
 * store thirteen providers. Each get() call draws one value from every provider and passes them in
 * a fixed order to newInstance, which calls the AccountsViewModel constructor. No use case or
 * Session is obtained before get() runs, and this class caches nothing, so every get() builds a
 * new view model.
 */
package es.lorravio.momo.features.accounts.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.CloseAccountUseCase;
import es.lorravio.momo.data.usecase.DeleteDocumentUseCase;
import es.lorravio.momo.data.usecase.DownloadAccountTransactionProofUseCase;
import es.lorravio.momo.data.usecase.DownloadOwnershipCertificateUseCase;
import es.lorravio.momo.data.usecase.GetAccountMoreInfoUseCase;
import es.lorravio.momo.data.usecase.GetAccountMovementsUseCase;
import es.lorravio.momo.data.usecase.GetAccountURLUseCase;
import es.lorravio.momo.data.usecase.GetAccountsUseCase;
import es.lorravio.momo.data.usecase.GetDocumentsURLUseCase;
import es.lorravio.momo.data.usecase.GetDocumentsUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;
import es.lorravio.momo.data.usecase.UpdateAccountAliasUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  // Fields hold Provider objects rather than use cases, so building the factory resolves nothing
  // until get(). A provider may hand out a fresh or a shared object, depending on how its binding
  // is scoped.
  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<GetAccountMovementsUseCase> getAccountMovementsUseCaseProvider;

  // Although its name starts with get, the stored type is DownloadOwnershipCertificateUseCase; its
  // value becomes the third argument of newInstance.
  private final Provider<DownloadOwnershipCertificateUseCase> getOwnershipCertificateUseCaseProvider;

  private final Provider<UpdateAccountAliasUseCase> updateAccountAliasUseCaseProvider;

  private final Provider<GetAccountMoreInfoUseCase> getAccountMoreInfoUseCaseProvider;

  private final Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider;

  private final Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider;

  private final Provider<GetDocumentsURLUseCase> getDocumentsURLUseCaseProvider;

  private final Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider;

  // Holds DownloadAccountTransactionProofUseCase; its value becomes the tenth argument of
  // newInstance.
  private final Provider<DownloadAccountTransactionProofUseCase> getAccountTransactionProofUseCaseProvider;

  private final Provider<CloseAccountUseCase> closeAccountUseCaseProvider;

  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  // The Session comes through a provider like the use cases, so each view model receives whatever
  // Session the provider returns when get() runs, not when the factory was built.
  private final Provider<Session> sessionProvider;

  // Plain field assignment with no null checks; a null provider only surfaces as a
  // NullPointerException once get() calls it.
  public AccountsViewModel_Factory(
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<GetAccountMovementsUseCase> getAccountMovementsUseCaseProvider,
      Provider<DownloadOwnershipCertificateUseCase> getOwnershipCertificateUseCaseProvider,
      Provider<UpdateAccountAliasUseCase> updateAccountAliasUseCaseProvider,
      Provider<GetAccountMoreInfoUseCase> getAccountMoreInfoUseCaseProvider,
      Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider,
      Provider<GetDocumentsURLUseCase> getDocumentsURLUseCaseProvider,
      Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider,
      Provider<DownloadAccountTransactionProofUseCase> getAccountTransactionProofUseCaseProvider,
      Provider<CloseAccountUseCase> closeAccountUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider, Provider<Session> sessionProvider) {
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.getAccountMovementsUseCaseProvider = getAccountMovementsUseCaseProvider;
    this.getOwnershipCertificateUseCaseProvider = getOwnershipCertificateUseCaseProvider;
    this.updateAccountAliasUseCaseProvider = updateAccountAliasUseCaseProvider;
    this.getAccountMoreInfoUseCaseProvider = getAccountMoreInfoUseCaseProvider;
    this.getDocumentsUseCaseProvider = getDocumentsUseCaseProvider;
    this.deleteDocumentUseCaseProvider = deleteDocumentUseCaseProvider;
    this.getDocumentsURLUseCaseProvider = getDocumentsURLUseCaseProvider;
    this.getAccountURLUseCaseProvider = getAccountURLUseCaseProvider;
    this.getAccountTransactionProofUseCaseProvider = getAccountTransactionProofUseCaseProvider;
    this.closeAccountUseCaseProvider = closeAccountUseCaseProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  // Java evaluates arguments left to right, so the providers are called in field order,
  // GetAccountsUseCase first and Session last. If one throws, the later providers are never called
  // and no view model is built.
  @Override
  public AccountsViewModel get() {
    return newInstance(getAccountsUseCaseProvider.get(), getAccountMovementsUseCaseProvider.get(), getOwnershipCertificateUseCaseProvider.get(), updateAccountAliasUseCaseProvider.get(), getAccountMoreInfoUseCaseProvider.get(), getDocumentsUseCaseProvider.get(), deleteDocumentUseCaseProvider.get(), getDocumentsURLUseCaseProvider.get(), getAccountURLUseCaseProvider.get(), getAccountTransactionProofUseCaseProvider.get(), closeAccountUseCaseProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  // Unlike the key-string factory, which hands back one shared instance, this returns a new
  // factory on every call, taking the providers in the same order as the constructor.
  public static AccountsViewModel_Factory create(
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<GetAccountMovementsUseCase> getAccountMovementsUseCaseProvider,
      Provider<DownloadOwnershipCertificateUseCase> getOwnershipCertificateUseCaseProvider,
      Provider<UpdateAccountAliasUseCase> updateAccountAliasUseCaseProvider,
      Provider<GetAccountMoreInfoUseCase> getAccountMoreInfoUseCaseProvider,
      Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider,
      Provider<GetDocumentsURLUseCase> getDocumentsURLUseCaseProvider,
      Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider,
      Provider<DownloadAccountTransactionProofUseCase> getAccountTransactionProofUseCaseProvider,
      Provider<CloseAccountUseCase> closeAccountUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new AccountsViewModel_Factory(getAccountsUseCaseProvider, getAccountMovementsUseCaseProvider, getOwnershipCertificateUseCaseProvider, updateAccountAliasUseCaseProvider, getAccountMoreInfoUseCaseProvider, getDocumentsUseCaseProvider, deleteDocumentUseCaseProvider, getDocumentsURLUseCaseProvider, getAccountURLUseCaseProvider, getAccountTransactionProofUseCaseProvider, closeAccountUseCaseProvider, tokenRefreshUseCaseProvider, sessionProvider);
  }

  // Lets callers that already hold every dependency build the view model without providers, and
  // get() relies on it. Any change to the AccountsViewModel constructor's parameters must be
  // mirrored here, in get(), in create() and in the constructor.
  public static AccountsViewModel newInstance(GetAccountsUseCase getAccountsUseCase,
      GetAccountMovementsUseCase getAccountMovementsUseCase,
      DownloadOwnershipCertificateUseCase getOwnershipCertificateUseCase,
      UpdateAccountAliasUseCase updateAccountAliasUseCase,
      GetAccountMoreInfoUseCase getAccountMoreInfoUseCase, GetDocumentsUseCase getDocumentsUseCase,
      DeleteDocumentUseCase deleteDocumentUseCase, GetDocumentsURLUseCase getDocumentsURLUseCase,
      GetAccountURLUseCase getAccountURLUseCase,
      DownloadAccountTransactionProofUseCase getAccountTransactionProofUseCase,
      CloseAccountUseCase closeAccountUseCase, TokenRefreshUseCase tokenRefreshUseCase,
      Session session) {
    return new AccountsViewModel(getAccountsUseCase, getAccountMovementsUseCase, getOwnershipCertificateUseCase, updateAccountAliasUseCase, getAccountMoreInfoUseCase, getDocumentsUseCase, deleteDocumentUseCase, getDocumentsURLUseCase, getAccountURLUseCase, getAccountTransactionProofUseCase, closeAccountUseCase, tokenRefreshUseCase, session);
  }
}
