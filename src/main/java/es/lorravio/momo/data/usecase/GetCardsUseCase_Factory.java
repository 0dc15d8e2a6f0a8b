/*
 * Builds GetCardsUseCase objects for dependency injection, with get resolving a HomeCardRepository
 * from the stored provider and newInstance running the constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homecards.HomeCardRepository;

import javax.inject.Provider;

public final class GetCardsUseCase_Factory implements Factory<GetCardsUseCase> {
  private final Provider<HomeCardRepository> homeCardRepositoryProvider;

  public GetCardsUseCase_Factory(Provider<HomeCardRepository> homeCardRepositoryProvider) {
    this.homeCardRepositoryProvider = homeCardRepositoryProvider;
  }

  /**
   * Each call yields a new use case; a null provider fails here with a NullPointerException.
   */
  @Override
  public GetCardsUseCase get() {
    return newInstance(homeCardRepositoryProvider.get());
  }

  public static GetCardsUseCase_Factory create(
      Provider<HomeCardRepository> homeCardRepositoryProvider) {
    return new GetCardsUseCase_Factory(homeCardRepositoryProvider);
  }

  /**
   * Also usable directly with a repository in hand.
   */
  public static GetCardsUseCase newInstance(HomeCardRepository homeCardRepository) {
    return new GetCardsUseCase(homeCardRepository);
  }
}
