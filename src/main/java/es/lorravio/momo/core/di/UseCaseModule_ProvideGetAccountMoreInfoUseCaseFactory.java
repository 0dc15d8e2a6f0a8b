/*
 * Builds a GetAccountMoreInfoUseCase from a HomeAccountRepository. That is the type
 * RepositoryModule_ProvideHomeAccountRepositoryFactory produces, and it is the same input the
 * account movements and accounts factories take. The repository is resolved in get() and passed to
 * UseCaseModule's provideGetAccountMoreInfoUseCase.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;
import es.lorravio.momo.data.usecase.GetAccountMoreInfoUseCase;

import javax.inject.Provider;

/**
 * Dagger Factory for GetAccountMoreInfoUseCase; it stores only the repository provider.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UseCaseModule_ProvideGetAccountMoreInfoUseCaseFactory implements Factory<GetAccountMoreInfoUseCase> {
  private final Provider<HomeAccountRepository> homeAccountRepositoryProvider;

  public UseCaseModule_ProvideGetAccountMoreInfoUseCaseFactory(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    this.homeAccountRepositoryProvider = homeAccountRepositoryProvider;
  }

  @Override
  public GetAccountMoreInfoUseCase get() {
    // Resolves the HomeAccountRepository on each call; no use case is cached here.
    return provideGetAccountMoreInfoUseCase(homeAccountRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAccountMoreInfoUseCaseFactory create(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    return new UseCaseModule_ProvideGetAccountMoreInfoUseCaseFactory(homeAccountRepositoryProvider);
  }

  public static GetAccountMoreInfoUseCase provideGetAccountMoreInfoUseCase(
      HomeAccountRepository homeAccountRepository) {
    // A null result from the module produces a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAccountMoreInfoUseCase(homeAccountRepository));
  }
}
