/*
 * Builds BlockCardViewModel instances for Dagger. The five providers are stored at construction,
 * and each get() pulls one value from every provider and hands them to newInstance, which calls
 * the view model constructor. create() is the static way to wrap a set of providers, while
 * newInstance serves callers that already hold the concrete dependencies.
 */
package es.lorravio.momo.features.blockcard.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.usecase.BlockCardUseCase;
import es.lorravio.momo.data.usecase.CancelCardUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;
import es.lorravio.momo.data.usecase.UnBlockCardUseCase;

import javax.inject.Provider;

public final class BlockCardViewModel_Factory implements Factory<BlockCardViewModel> {
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<BlockCardUseCase> blockCardUseCaseProvider;

  private final Provider<CancelCardUseCase> cancelCardUseCaseProvider;

  private final Provider<UnBlockCardUseCase> unblockCardUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public BlockCardViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<BlockCardUseCase> blockCardUseCaseProvider,
      Provider<CancelCardUseCase> cancelCardUseCaseProvider,
      Provider<UnBlockCardUseCase> unblockCardUseCaseProvider, Provider<Session> sessionProvider) {
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.blockCardUseCaseProvider = blockCardUseCaseProvider;
    this.cancelCardUseCaseProvider = cancelCardUseCaseProvider;
    this.unblockCardUseCaseProvider = unblockCardUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BlockCardViewModel get() {
    // Each call asks every provider for one value, left to right in parameter order. Whether those
    // values are fresh or shared depends on how each Provider was bound, not on this class; if any
    // provider throws, no view model is built.
    return newInstance(tokenRefreshUseCaseProvider.get(), blockCardUseCaseProvider.get(), cancelCardUseCaseProvider.get(), unblockCardUseCaseProvider.get(), sessionProvider.get());
  }

  public static BlockCardViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<BlockCardUseCase> blockCardUseCaseProvider,
      Provider<CancelCardUseCase> cancelCardUseCaseProvider,
      Provider<UnBlockCardUseCase> unblockCardUseCaseProvider, Provider<Session> sessionProvider) {
    return new BlockCardViewModel_Factory(tokenRefreshUseCaseProvider, blockCardUseCaseProvider, cancelCardUseCaseProvider, unblockCardUseCaseProvider, sessionProvider);
  }

  /**
   * Arguments are passed by position. Because all five parameter types differ, this call only
   * compiles while its order matches the BlockCardViewModel constructor, and values go through
   * with no null checks.
   */
  public static BlockCardViewModel newInstance(TokenRefreshUseCase truc, BlockCardUseCase bcuc,
      CancelCardUseCase ccuc, UnBlockCardUseCase ubcuc, Session session) {
    return new BlockCardViewModel(truc, bcuc, ccuc, ubcuc, session);
  }
}
