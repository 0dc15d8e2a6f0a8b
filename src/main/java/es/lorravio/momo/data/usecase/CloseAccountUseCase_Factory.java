/*
 * Supplies CloseAccountUseCase objects, each built around a HomeAccountRepository that get() pulls
 * from the stored provider at call time.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class CloseAccountUseCase_Factory implements Factory<CloseAccountUseCase> {
  private final Provider<HomeAccountRepository> accountsRepositoryProvider;

  public CloseAccountUseCase_Factory(
      Provider<HomeAccountRepository> accountsRepositoryProvider) {
    // Only the provider is stored; the repository itself is not looked up until get() runs.
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public CloseAccountUseCase get() {
    return newInstance(accountsRepositoryProvider.get());
  }

  public static CloseAccountUseCase_Factory create(
      Provider<HomeAccountRepository> accountsRepositoryProvider) {
    return new CloseAccountUseCase_Factory(accountsRepositoryProvider);
  }

  public static CloseAccountUseCase newInstance(HomeAccountRepository accountsRepository) {
    // Always constructs a new use case; the parameter is passed unchanged, null included.
    return new CloseAccountUseCase(accountsRepository);
  }
}
