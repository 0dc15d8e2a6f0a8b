/*
 * Builds TransferViewModel instances from nine providers, one for each constructor argument. The
 * constructor or create() stores the providers, and each get() then pulls one value from every
 * provider and hands them to newInstance(), which calls the view model constructor. Because get()
 * asks the providers again on each call, no view model is cached here, and each one receives
 * whatever those providers return at that moment.
 */
package es.lorravio.momo.features.transfers.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.CheckImmediateTransferUseCase;
import es.lorravio.momo.data.usecase.ConfirmSaveBeneficiaryUseCase;
import es.lorravio.momo.data.usecase.ConfirmTransferUseCase;
import es.lorravio.momo.data.usecase.GetAccountsUseCase;
import es.lorravio.momo.data.usecase.GetBeneficiaryListUseCase;
import es.lorravio.momo.data.usecase.SaveBeneficiaryUseCase;
import es.lorravio.momo.data.usecase.SendTransferUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the dependency graph can ask for a TransferViewModel by calling
 * get().
 */
public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  /**
   * Each of the nine final provider fields is set once by the constructor and matches the
   * TransferViewModel constructor parameter of the same type.
   */
  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<SendTransferUseCase> sendTransferUseCaseProvider;

  private final Provider<ConfirmTransferUseCase> confirmTransferUseCaseProvider;

  /**
   * Supplies the fourth constructor argument, of type CheckImmediateTransferUseCase.
   */
  private final Provider<CheckImmediateTransferUseCase> getImmediateTransferUseCaseProvider;

  private final Provider<GetBeneficiaryListUseCase> getBeneficiaryListUseCaseProvider;

  private final Provider<SaveBeneficiaryUseCase> saveBeneficiaryUseCaseProvider;

  private final Provider<ConfirmSaveBeneficiaryUseCase> confirmSaveBeneficiaryUseCaseProvider;

  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  /**
   * Supplies the Session passed as the last constructor argument.
   */
  private final Provider<Session> sessionProvider;

  /**
   * Only stores the providers and calls none of them, so building a factory resolves no
   * dependency.
   */
  public TransferViewModel_Factory(Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<SendTransferUseCase> sendTransferUseCaseProvider,
      Provider<ConfirmTransferUseCase> confirmTransferUseCaseProvider,
      Provider<CheckImmediateTransferUseCase> getImmediateTransferUseCaseProvider,
      Provider<GetBeneficiaryListUseCase> getBeneficiaryListUseCaseProvider,
      Provider<SaveBeneficiaryUseCase> saveBeneficiaryUseCaseProvider,
      Provider<ConfirmSaveBeneficiaryUseCase> confirmSaveBeneficiaryUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.sendTransferUseCaseProvider = sendTransferUseCaseProvider;
    this.confirmTransferUseCaseProvider = confirmTransferUseCaseProvider;
    this.getImmediateTransferUseCaseProvider = getImmediateTransferUseCaseProvider;
    this.getBeneficiaryListUseCaseProvider = getBeneficiaryListUseCaseProvider;
    this.saveBeneficiaryUseCaseProvider = saveBeneficiaryUseCaseProvider;
    this.confirmSaveBeneficiaryUseCaseProvider = confirmSaveBeneficiaryUseCaseProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TransferViewModel get() {
    // Resolves the providers left to right in argument order; if one throws, the later ones are
    // not called and no view model is created.
    return newInstance(getAccountsUseCaseProvider.get(), sendTransferUseCaseProvider.get(), confirmTransferUseCaseProvider.get(), getImmediateTransferUseCaseProvider.get(), getBeneficiaryListUseCaseProvider.get(), saveBeneficiaryUseCaseProvider.get(), confirmSaveBeneficiaryUseCaseProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order, returning a fresh factory
   * on each call.
   */
  public static TransferViewModel_Factory create(
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<SendTransferUseCase> sendTransferUseCaseProvider,
      Provider<ConfirmTransferUseCase> confirmTransferUseCaseProvider,
      Provider<CheckImmediateTransferUseCase> getImmediateTransferUseCaseProvider,
      Provider<GetBeneficiaryListUseCase> getBeneficiaryListUseCaseProvider,
      Provider<SaveBeneficiaryUseCase> saveBeneficiaryUseCaseProvider,
      Provider<ConfirmSaveBeneficiaryUseCase> confirmSaveBeneficiaryUseCaseProvider,
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider, Provider<Session> sessionProvider) {
    return new TransferViewModel_Factory(getAccountsUseCaseProvider, sendTransferUseCaseProvider, confirmTransferUseCaseProvider, getImmediateTransferUseCaseProvider, getBeneficiaryListUseCaseProvider, saveBeneficiaryUseCaseProvider, confirmSaveBeneficiaryUseCaseProvider, tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * Bypasses the providers and passes already resolved instances straight to the TransferViewModel
   * constructor in this order, so a change to that constructor's signature needs matching changes
   * here, in get(), in create() and in the fields.
   */
  public static TransferViewModel newInstance(GetAccountsUseCase getAccountsUseCase,
      SendTransferUseCase sendTransferUseCase, ConfirmTransferUseCase confirmTransferUseCase,
      CheckImmediateTransferUseCase getImmediateTransferUseCase,
      GetBeneficiaryListUseCase getBeneficiaryListUseCase,
      SaveBeneficiaryUseCase saveBeneficiaryAccountUseCase,
      ConfirmSaveBeneficiaryUseCase confirmSaveBeneficiaryAccountUseCase,
      TokenRefreshUseCase tokenRefreshUseCase, Session session) {
    return new TransferViewModel(getAccountsUseCase, sendTransferUseCase, confirmTransferUseCase, getImmediateTransferUseCase, getBeneficiaryListUseCase, saveBeneficiaryAccountUseCase, confirmSaveBeneficiaryAccountUseCase, tokenRefreshUseCase, session);
  }
}
