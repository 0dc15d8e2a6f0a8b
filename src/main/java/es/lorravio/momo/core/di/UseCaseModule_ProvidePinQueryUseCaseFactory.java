/*
 * Supplies ViewPINUseCase through methods named providePinQueryUseCase, by resolving a
 * CardDetailRepository and passing it to UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.usecase.ViewPINUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePinQueryUseCaseFactory implements Factory<ViewPINUseCase> {
  private final Provider<CardDetailRepository> cardsRepositoryProvider;

  public UseCaseModule_ProvidePinQueryUseCaseFactory(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public ViewPINUseCase get() {
    // The repository provider is queried on each call, and any reuse comes from its own binding.
    return providePinQueryUseCase(cardsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePinQueryUseCaseFactory create(
      Provider<CardDetailRepository> cardsRepositoryProvider) {
    return new UseCaseModule_ProvidePinQueryUseCaseFactory(cardsRepositoryProvider);
  }

  public static ViewPINUseCase providePinQueryUseCase(CardDetailRepository cardsRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePinQueryUseCase(cardsRepository));
  }
}
