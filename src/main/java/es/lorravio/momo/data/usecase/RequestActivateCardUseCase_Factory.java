/*
 * Builds RequestActivateCardUseCase objects for dependency injection from a CardDetailRepository
 * provider; get resolves the repository and newInstance passes it to the constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;

import javax.inject.Provider;

public final class RequestActivateCardUseCase_Factory implements Factory<RequestActivateCardUseCase> {
  private final Provider<CardDetailRepository> cardDetailRepositoryProvider;

  public RequestActivateCardUseCase_Factory(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
  }

  @Override
  public RequestActivateCardUseCase get() {
    // Nothing is cached here, so two get calls give two distinct use case objects, each built
    // around whatever repository the provider returns at that moment.
    return newInstance(cardDetailRepositoryProvider.get());
  }

  public static RequestActivateCardUseCase_Factory create(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    return new RequestActivateCardUseCase_Factory(cardDetailRepositoryProvider);
  }

  public static RequestActivateCardUseCase newInstance(CardDetailRepository cardDetailRepository) {
    return new RequestActivateCardUseCase(cardDetailRepository);
  }
}
