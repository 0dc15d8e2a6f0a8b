/*
 * Builds UpdateCardAliasUseCase objects for dependency injection from a CardDetailRepository
 * provider; each get resolves the repository and passes it via newInstance to the constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;

import javax.inject.Provider;

public final class UpdateCardAliasUseCase_Factory implements Factory<UpdateCardAliasUseCase> {
  private final Provider<CardDetailRepository> cardDetailRepositoryProvider;

  public UpdateCardAliasUseCase_Factory(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
  }

  @Override
  public UpdateCardAliasUseCase get() {
    return newInstance(cardDetailRepositoryProvider.get());
  }

  public static UpdateCardAliasUseCase_Factory create(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    return new UpdateCardAliasUseCase_Factory(cardDetailRepositoryProvider);
  }

  /**
   * Static path used by get and open to callers that already have a repository, so both routes
   * construct the use case the same way.
   */
  public static UpdateCardAliasUseCase newInstance(CardDetailRepository cardDetailRepository) {
    return new UpdateCardAliasUseCase(cardDetailRepository);
  }
}
