/*
 * Builds GetCardsUseCase for injection. get() fetches a HomeCardRepository from the held provider
 * and hands it to the static provideGetCardsUseCase, which calls UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.homecards.HomeCardRepository;
import es.lorravio.momo.data.usecase.GetCardsUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetCardsUseCaseFactory implements Factory<GetCardsUseCase> {
  /**
   * Resolved only when get() runs, not at construction.
   */
  private final Provider<HomeCardRepository> homeCardRepositoryProvider;

  public UseCaseModule_ProvideGetCardsUseCaseFactory(
      Provider<HomeCardRepository> homeCardRepositoryProvider) {
    this.homeCardRepositoryProvider = homeCardRepositoryProvider;
  }

  @Override
  public GetCardsUseCase get() {
    return provideGetCardsUseCase(homeCardRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetCardsUseCaseFactory create(
      Provider<HomeCardRepository> homeCardRepositoryProvider) {
    return new UseCaseModule_ProvideGetCardsUseCaseFactory(homeCardRepositoryProvider);
  }

  public static GetCardsUseCase provideGetCardsUseCase(HomeCardRepository homeCardRepository) {
    // Preconditions rejects a null result from the module with a NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetCardsUseCase(homeCardRepository));
  }
}
