/*
 * Creates GetAccountMoreInfoUseCase objects for dependency injection, resolving a
 * HomeAccountRepository from the stored provider in get and passing it to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class GetAccountMoreInfoUseCase_Factory implements Factory<GetAccountMoreInfoUseCase> {
  private final Provider<HomeAccountRepository> repositoryProvider;

  public GetAccountMoreInfoUseCase_Factory(Provider<HomeAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Yields a new use case per call; a null provider fails here with a NullPointerException.
   */
  @Override
  public GetAccountMoreInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAccountMoreInfoUseCase_Factory create(
      Provider<HomeAccountRepository> repositoryProvider) {
    return new GetAccountMoreInfoUseCase_Factory(repositoryProvider);
  }

  /**
   * Used by get, and callable directly with an existing repository.
   */
  public static GetAccountMoreInfoUseCase newInstance(HomeAccountRepository repository) {
    return new GetAccountMoreInfoUseCase(repository);
  }
}
