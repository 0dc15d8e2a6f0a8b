/*
 * Builds CardsViewModel instances for Dagger from seventeen providers: fourteen use-case
 * providers, an Android Context, a TokenRefreshUseCase and the Session. The constructor only
 * stores the providers. get() resolves each of them once and forwards the values to newInstance,
 * which invokes the view model constructor. create() is the static way to build the factory from
 * providers, and newInstance serves callers that already hold the concrete dependencies.
 */
package es.lorravio.momo.features.cards.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.DeleteDocumentUseCase;
import es.lorravio.momo.data.usecase.DownloadAccountTransactionProofUseCase;
import es.lorravio.momo.data.usecase.GenerateAccountDocumentUseCase;
import es.lorravio.momo.data.usecase.GetAccountURLUseCase;
import es.lorravio.momo.data.usecase.GetCardLimitsAndOptionsUseCase;
import es.lorravio.momo.data.usecase.GetCardMovementsUseCase;
import es.lorravio.momo.data.usecase.GetCardsUseCase;
import es.lorravio.momo.data.usecase.GetDocumentsURLUseCase;
import es.lorravio.momo.data.usecase.GetDocumentsUseCase;
import es.lorravio.momo.data.usecase.GetOPCUseCase;
import es.lorravio.momo.data.usecase.RequestActivateCardUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;
import es.lorravio.momo.data.usecase.UpdateCardAliasUseCase;
import es.lorravio.momo.data.usecase.UpdateCardLimitUseCase;
import es.lorravio.momo.data.usecase.ViewPINUseCase;

import javax.inject.Provider;

/**
 * All fields are final and set only by the constructor, so a factory keeps the same providers for
 * its whole life. Successive view models differ only in what those providers hand out.
 */
public final class CardsViewModel_Factory implements Factory<CardsViewModel> {
  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<GetCardMovementsUseCase> getCardMovementsUseCaseProvider;

  private final Provider<GetCardLimitsAndOptionsUseCase> getCardLimitsAndOptionsUseCaseProvider;

  private final Provider<GetOPCUseCase> getOPCUseCaseProvider;

  private final Provider<RequestActivateCardUseCase> requestActivateCardUseCaseProvider;

  private final Provider<UpdateCardAliasUseCase> updateCardAliasUseCaseProvider;

  private final Provider<UpdateCardLimitUseCase> updateCardLimitUseCaseProvider;

  private final Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider;

  private final Provider<GetDocumentsURLUseCase> getDocumentsURLUseCaseProvider;

  private final Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider;

  private final Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider;

  private final Provider<GenerateAccountDocumentUseCase> generateAccountDocumentUseCaseProvider;

  private final Provider<ViewPINUseCase> viewPINUseCaseProvider;

  /**
   * Despite its name, this field holds the provider for DownloadAccountTransactionProofUseCase,
   * and its value is passed in the fourteenth position.
   */
  private final Provider<DownloadAccountTransactionProofUseCase> getAccountTransactionProofUseCaseProvider;

  /**
   * The Context is resolved on every get(), like the use cases, so the view model receives
   * whatever Context this provider is bound to.
   */
  private final Provider<Context> contextProvider;

  /**
   * TokenRefreshUseCase and Session sit last, after the Context, in every parameter list of this
   * class, matching the order of the view model constructor.
   */
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<Session> sessionProvider;

  /**
   * The parameter order is the same here, in create() and in newInstance(). The positional calls
   * between them depend on that order.
   */
  public CardsViewModel_Factory(Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetCardMovementsUseCase> getCardMovementsUseCaseProvider,
      Provider<GetCardLimitsAndOptionsUseCase> getCardLimitsAndOptionsUseCaseProvider,
      Provider<GetOPCUseCase> getOPCUseCaseProvider,
      Provider<RequestActivateCardUseCase> requestActivateCardUseCaseProvider,
      Provider<UpdateCardAliasUseCase> updateCardAliasUseCaseProvider,
      Provider<UpdateCardLimitUseCase> updateCardLimitUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider,
      Provider<GetDocumentsURLUseCase> getDocumentsURLUseCaseProvider,
      Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider,
      Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<GenerateAccountDocumentUseCase> generateAccountDocumentUseCaseProvider,
      Provider<ViewPINUseCase> viewPINUseCaseProvider,
      Provider<DownloadAccountTransactionProofUseCase> getAccountTransactionProofUseCaseProvider,
      Provider<Context> contextProvider, Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getCardMovementsUseCaseProvider = getCardMovementsUseCaseProvider;
    this.getCardLimitsAndOptionsUseCaseProvider = getCardLimitsAndOptionsUseCaseProvider;
    this.getOPCUseCaseProvider = getOPCUseCaseProvider;
    this.requestActivateCardUseCaseProvider = requestActivateCardUseCaseProvider;
    this.updateCardAliasUseCaseProvider = updateCardAliasUseCaseProvider;
    this.updateCardLimitUseCaseProvider = updateCardLimitUseCaseProvider;
    this.deleteDocumentUseCaseProvider = deleteDocumentUseCaseProvider;
    this.getDocumentsURLUseCaseProvider = getDocumentsURLUseCaseProvider;
    this.getAccountURLUseCaseProvider = getAccountURLUseCaseProvider;
    this.getDocumentsUseCaseProvider = getDocumentsUseCaseProvider;
    this.generateAccountDocumentUseCaseProvider = generateAccountDocumentUseCaseProvider;
    this.viewPINUseCaseProvider = viewPINUseCaseProvider;
    this.getAccountTransactionProofUseCaseProvider = getAccountTransactionProofUseCaseProvider;
    this.contextProvider = contextProvider;
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CardsViewModel get() {
    // Pulls one value from each of the seventeen providers, left to right in declaration order, so
    // any provider that builds its value lazily does so during this call. If one of them throws,
    // no view model is created.
    return newInstance(getCardsUseCaseProvider.get(), getCardMovementsUseCaseProvider.get(), getCardLimitsAndOptionsUseCaseProvider.get(), getOPCUseCaseProvider.get(), requestActivateCardUseCaseProvider.get(), updateCardAliasUseCaseProvider.get(), updateCardLimitUseCaseProvider.get(), deleteDocumentUseCaseProvider.get(), getDocumentsURLUseCaseProvider.get(), getAccountURLUseCaseProvider.get(), getDocumentsUseCaseProvider.get(), generateAccountDocumentUseCaseProvider.get(), viewPINUseCaseProvider.get(), getAccountTransactionProofUseCaseProvider.get(), contextProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
  }

  /**
   * Static counterpart of the constructor. It adds no checks, so a null provider is only noticed
   * when get() dereferences it.
   */
  public static CardsViewModel_Factory create(
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetCardMovementsUseCase> getCardMovementsUseCaseProvider,
      Provider<GetCardLimitsAndOptionsUseCase> getCardLimitsAndOptionsUseCaseProvider,
      Provider<GetOPCUseCase> getOPCUseCaseProvider,
      Provider<RequestActivateCardUseCase> requestActivateCardUseCaseProvider,
      Provider<UpdateCardAliasUseCase> updateCardAliasUseCaseProvider,
      Provider<UpdateCardLimitUseCase> updateCardLimitUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider,
      Provider<GetDocumentsURLUseCase> getDocumentsURLUseCaseProvider,
      Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider,
      Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<GenerateAccountDocumentUseCase> generateAccountDocumentUseCaseProvider,
      Provider<ViewPINUseCase> viewPINUseCaseProvider,
      Provider<DownloadAccountTransactionProofUseCase> getAccountTransactionProofUseCaseProvider,
      Provider<Context> contextProvider, Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<Session> sessionProvider) {
    // Passes the providers straight through without resolving any of them, so creating the factory
    // builds no dependency yet.
    return new CardsViewModel_Factory(getCardsUseCaseProvider, getCardMovementsUseCaseProvider, getCardLimitsAndOptionsUseCaseProvider, getOPCUseCaseProvider, requestActivateCardUseCaseProvider, updateCardAliasUseCaseProvider, updateCardLimitUseCaseProvider, deleteDocumentUseCaseProvider, getDocumentsURLUseCaseProvider, getAccountURLUseCaseProvider, getDocumentsUseCaseProvider, generateAccountDocumentUseCaseProvider, viewPINUseCaseProvider, getAccountTransactionProofUseCaseProvider, contextProvider, tokenRefreshUseCaseProvider, sessionProvider);
  }

  /**
   * All seventeen parameter types are distinct, so this positional call only compiles while its
   * order matches the CardsViewModel constructor. Values are passed as given, with no null checks.
   */
  public static CardsViewModel newInstance(GetCardsUseCase gcuc, GetCardMovementsUseCase gcmuc,
      GetCardLimitsAndOptionsUseCase gclaouc, GetOPCUseCase gopcuc,
      RequestActivateCardUseCase racuc, UpdateCardAliasUseCase ucauc,
      UpdateCardLimitUseCase ucluc, DeleteDocumentUseCase dduc, GetDocumentsURLUseCase gdurluc,
      GetAccountURLUseCase gaurluc, GetDocumentsUseCase gduc, GenerateAccountDocumentUseCase gaduc,
      ViewPINUseCase vpinuc, DownloadAccountTransactionProofUseCase datpuc, Context context,
      TokenRefreshUseCase truc, Session session) {
    // Each call returns a new CardsViewModel, and this method keeps no reference to it.
    return new CardsViewModel(gcuc, gcmuc, gclaouc, gopcuc, racuc, ucauc, ucluc, dduc, gdurluc, gaurluc, gduc, gaduc, vpinuc, datpuc, context, truc, session);
  }
}
