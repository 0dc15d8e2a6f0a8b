/*
 * Creates a GetAccountsUseCase from a HomeAccountRepository resolved inside get(), delegating to
 * UseCaseModule's provideGetAccountsUseCase. It has the same one-repository shape as the account
 * movements and more-info factories.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;
import es.lorravio.momo.data.usecase.GetAccountsUseCase;

import javax.inject.Provider;

/**
 * Dagger Factory for GetAccountsUseCase that stores the repository provider unresolved.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UseCaseModule_ProvideGetAccountsUseCaseFactory implements Factory<GetAccountsUseCase> {
  private final Provider<HomeAccountRepository> homeAccountRepositoryProvider;

  public UseCaseModule_ProvideGetAccountsUseCaseFactory(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    this.homeAccountRepositoryProvider = homeAccountRepositoryProvider;
  }

  @Override
  public GetAccountsUseCase get() {
    // Each call resolves the repository again and builds through the static helper below.
    return provideGetAccountsUseCase(homeAccountRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAccountsUseCaseFactory create(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    return new UseCaseModule_ProvideGetAccountsUseCaseFactory(homeAccountRepositoryProvider);
  }

  public static GetAccountsUseCase provideGetAccountsUseCase(
      HomeAccountRepository homeAccountRepository) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAccountsUseCase(homeAccountRepository));
  }
}
