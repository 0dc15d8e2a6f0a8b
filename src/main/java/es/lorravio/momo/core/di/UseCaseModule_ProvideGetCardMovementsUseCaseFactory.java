/*
 * Supplies GetCardMovementsUseCase instances by taking a CardDetailRepository from its provider
 * and passing it to UseCaseModule.INSTANCE. The instance get() path and the static create/provide
 * pair share that one route. The stored provider is the only state.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.usecase.GetCardMovementsUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetCardMovementsUseCaseFactory implements Factory<GetCardMovementsUseCase> {
  private final Provider<CardDetailRepository> cardDetailRepositoryProvider;

  public UseCaseModule_ProvideGetCardMovementsUseCaseFactory(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    this.cardDetailRepositoryProvider = cardDetailRepositoryProvider;
  }

  @Override
  public GetCardMovementsUseCase get() {
    // Each call asks the provider again and invokes the module again, since nothing is cached in
    // this class.
    return provideGetCardMovementsUseCase(cardDetailRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetCardMovementsUseCaseFactory create(
      Provider<CardDetailRepository> cardDetailRepositoryProvider) {
    return new UseCaseModule_ProvideGetCardMovementsUseCaseFactory(cardDetailRepositoryProvider);
  }

  public static GetCardMovementsUseCase provideGetCardMovementsUseCase(
      CardDetailRepository cardDetailRepository) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetCardMovementsUseCase(cardDetailRepository));
  }
}
