/*
 * Supplies GetCardLimitsAndOptionsUseCase objects for dependency injection; get resolves a
 * HomeCardRepository from the stored provider and newInstance calls the use case constructor with
 * it.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homecards.HomeCardRepository;

import javax.inject.Provider;

public final class GetCardLimitsAndOptionsUseCase_Factory implements Factory<GetCardLimitsAndOptionsUseCase> {
  private final Provider<HomeCardRepository> homeCardRepositoryProvider;

  public GetCardLimitsAndOptionsUseCase_Factory(
      Provider<HomeCardRepository> homeCardRepositoryProvider) {
    this.homeCardRepositoryProvider = homeCardRepositoryProvider;
  }

  /**
   * Returns a distinct use case on each call, while repository sharing depends on how the provider
   * is scoped.
   */
  @Override
  public GetCardLimitsAndOptionsUseCase get() {
    return newInstance(homeCardRepositoryProvider.get());
  }

  /**
   * Static entry that wraps a provider in a new factory.
   */
  public static GetCardLimitsAndOptionsUseCase_Factory create(
      Provider<HomeCardRepository> homeCardRepositoryProvider) {
    return new GetCardLimitsAndOptionsUseCase_Factory(homeCardRepositoryProvider);
  }

  public static GetCardLimitsAndOptionsUseCase newInstance(HomeCardRepository homeCardRepository) {
    return new GetCardLimitsAndOptionsUseCase(homeCardRepository);
  }
}
