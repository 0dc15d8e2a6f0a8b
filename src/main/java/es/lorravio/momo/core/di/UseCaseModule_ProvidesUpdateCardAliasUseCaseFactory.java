/*
 * Yields UpdateCardAliasUseCase objects for Dagger by fetching a CardDetailRepository from a
 * provider in get() and passing it through the static providesUpdateCardAliasUseCase to
 * UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.usecase.UpdateCardAliasUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesUpdateCardAliasUseCaseFactory implements Factory<UpdateCardAliasUseCase> {
  /**
   * Supplies the CardDetailRepository; it is not queried until get() is called.
   */
  private final Provider<CardDetailRepository> cardsRepositoryProvider;

  public UseCaseModule_ProvidesUpdateCardAliasUseCaseFactory(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public UpdateCardAliasUseCase get() {
    // A repository is requested on each call, so scoping is left to the provider.
    return providesUpdateCardAliasUseCase(cardsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesUpdateCardAliasUseCaseFactory create(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    return new UseCaseModule_ProvidesUpdateCardAliasUseCaseFactory(cardsRepositoryProvider);
  }

  public static UpdateCardAliasUseCase providesUpdateCardAliasUseCase(
      CardDetailRepository cardsRepository) {
    // Ensures the module's return value is non-null, throwing a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdateCardAliasUseCase(cardsRepository));
  }
}
