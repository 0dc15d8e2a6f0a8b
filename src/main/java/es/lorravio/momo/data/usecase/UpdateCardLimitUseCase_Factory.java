/*
 * Supplies UpdateCardLimitUseCase instances to dependency injection, asking the
 * CardDetailRepository provider for a repository on every get and handing it to the constructor
 * through newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;

import javax.inject.Provider;

public final class UpdateCardLimitUseCase_Factory implements Factory<UpdateCardLimitUseCase> {
  private final Provider<CardDetailRepository> cardDetailRepositoryProvider;

  public UpdateCardLimitUseCase_Factory(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
  }

  @Override
  public UpdateCardLimitUseCase get() {
    return newInstance(cardDetailRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; the provider is not called until get runs.
   */
  public static UpdateCardLimitUseCase_Factory create(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    return new UpdateCardLimitUseCase_Factory(cardDetailRepositoryProvider);
  }

  public static UpdateCardLimitUseCase newInstance(CardDetailRepository cardDetailRepository) {
    return new UpdateCardLimitUseCase(cardDetailRepository);
  }
}
