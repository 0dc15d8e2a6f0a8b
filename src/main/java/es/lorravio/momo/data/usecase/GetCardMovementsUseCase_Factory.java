/*
 * Produces GetCardMovementsUseCase objects for dependency injection by pulling a
 * CardDetailRepository from the stored provider in get and passing it to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;

import javax.inject.Provider;

public final class GetCardMovementsUseCase_Factory implements Factory<GetCardMovementsUseCase> {
  private final Provider<CardDetailRepository> cardDetailRepositoryProvider;

  /**
   * The provider is kept unresolved until get, and is not null-checked here.
   */
  public GetCardMovementsUseCase_Factory(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
  }

  @Override
  public GetCardMovementsUseCase get() {
    return newInstance(cardDetailRepositoryProvider.get());
  }

  public static GetCardMovementsUseCase_Factory create(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    return new GetCardMovementsUseCase_Factory(cardDetailRepositoryProvider);
  }

  /**
   * Constructs directly from an existing repository, bypassing the provider.
   */
  public static GetCardMovementsUseCase newInstance(CardDetailRepository cardDetailRepository) {
    return new GetCardMovementsUseCase(cardDetailRepository);
  }
}
