/*
 * Supplies UpdateCardLimitUseCase to Dagger from a CardDetailRepository resolved in get(). The
 * static method that builds it is named providesUpdateCardLimiteDiarioCajerosUseCase, matching the
 * UseCaseModule method it calls. That method throws if the module returns null.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.usecase.UpdateCardLimitUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesUpdateCardLimiteDiarioCajerosUseCaseFactory implements Factory<UpdateCardLimitUseCase> {
  /**
   * Stored untouched by the constructor and read only in get().
   */
  private final Provider<CardDetailRepository> cardsRepositoryProvider;

  public UseCaseModule_ProvidesUpdateCardLimiteDiarioCajerosUseCaseFactory(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public UpdateCardLimitUseCase get() {
    // Looks up the repository per call, then routes through the static method so its null check
    // applies.
    return providesUpdateCardLimiteDiarioCajerosUseCase(cardsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesUpdateCardLimiteDiarioCajerosUseCaseFactory create(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    return new UseCaseModule_ProvidesUpdateCardLimiteDiarioCajerosUseCaseFactory(cardsRepositoryProvider);
  }

  public static UpdateCardLimitUseCase providesUpdateCardLimiteDiarioCajerosUseCase(
      CardDetailRepository cardsRepository) {
    // The module method's name differs from the UpdateCardLimitUseCase type it returns. A null
    // result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdateCardLimiteDiarioCajerosUseCase(cardsRepository));
  }
}
