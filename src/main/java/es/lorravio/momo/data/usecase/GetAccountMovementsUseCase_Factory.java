/*
 * Supplies GetAccountMovementsUseCase objects for dependency injection: get fetches a
 * HomeAccountRepository from the stored provider and newInstance passes it to the use case
 * constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class GetAccountMovementsUseCase_Factory implements Factory<GetAccountMovementsUseCase> {
  private final Provider<HomeAccountRepository> homeAccountsRepositoryProvider;

  /**
   * Only stores the provider; resolution is deferred to get.
   */
  public GetAccountMovementsUseCase_Factory(
      Provider<HomeAccountRepository> homeAccountsRepositoryProvider) {
    this.homeAccountsRepositoryProvider = homeAccountsRepositoryProvider;
  }

  /**
   * Every call constructs a new use case, so a single shared instance can only come from scoping
   * outside this factory.
   */
  @Override
  public GetAccountMovementsUseCase get() {
    return newInstance(homeAccountsRepositoryProvider.get());
  }

  public static GetAccountMovementsUseCase_Factory create(
      Provider<HomeAccountRepository> homeAccountsRepositoryProvider) {
    return new GetAccountMovementsUseCase_Factory(homeAccountsRepositoryProvider);
  }

  public static GetAccountMovementsUseCase newInstance(
      HomeAccountRepository homeAccountsRepository) {
    return new GetAccountMovementsUseCase(homeAccountsRepository);
  }
}
