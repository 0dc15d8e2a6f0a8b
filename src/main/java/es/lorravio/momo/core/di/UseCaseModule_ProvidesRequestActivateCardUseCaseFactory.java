/*
 * Produces RequestActivateCardUseCase for Dagger by resolving a CardDetailRepository from its
 * provider and delegating construction to UseCaseModule.INSTANCE through the static
 * providesRequestActivateCardUseCase.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.usecase.RequestActivateCardUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesRequestActivateCardUseCaseFactory implements Factory<RequestActivateCardUseCase> {
  /**
   * Despite its name, this provider yields a CardDetailRepository. It is kept unresolved until
   * get() is called.
   */
  private final Provider<CardDetailRepository> cardsRepositoryProvider;

  public UseCaseModule_ProvidesRequestActivateCardUseCaseFactory(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public RequestActivateCardUseCase get() {
    // Each call pulls a repository from the provider before building, so the dependency is looked
    // up per request.
    return providesRequestActivateCardUseCase(cardsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesRequestActivateCardUseCaseFactory create(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    return new UseCaseModule_ProvidesRequestActivateCardUseCaseFactory(cardsRepositoryProvider);
  }

  public static RequestActivateCardUseCase providesRequestActivateCardUseCase(
      CardDetailRepository cardsRepository) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // being handed on.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesRequestActivateCardUseCase(cardsRepository));
  }
}
