/*
 * Supplies a GetAccountMovementsUseCase from a HomeAccountRepository, sharing that input type with
 * the more-info and accounts factories. The repository is resolved only when get() is called and
 * forwarded to UseCaseModule's provideGetAccountMovementsUseCase.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;
import es.lorravio.momo.data.usecase.GetAccountMovementsUseCase;

import javax.inject.Provider;

/**
 * Dagger Factory for GetAccountMovementsUseCase; it holds one provider and asks it again on each
 * get().
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UseCaseModule_ProvideGetAccountMovementsUseCaseFactory implements Factory<GetAccountMovementsUseCase> {
  private final Provider<HomeAccountRepository> homeAccountRepositoryProvider;

  public UseCaseModule_ProvideGetAccountMovementsUseCaseFactory(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    this.homeAccountRepositoryProvider = homeAccountRepositoryProvider;
  }

  @Override
  public GetAccountMovementsUseCase get() {
    // The HomeAccountRepository is obtained at call time and not kept by the factory.
    return provideGetAccountMovementsUseCase(homeAccountRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAccountMovementsUseCaseFactory create(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    return new UseCaseModule_ProvideGetAccountMovementsUseCaseFactory(homeAccountRepositoryProvider);
  }

  public static GetAccountMovementsUseCase provideGetAccountMovementsUseCase(
      HomeAccountRepository homeAccountRepository) {
    // checkNotNullFromProvides throws a NullPointerException instead of returning a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAccountMovementsUseCase(homeAccountRepository));
  }
}
