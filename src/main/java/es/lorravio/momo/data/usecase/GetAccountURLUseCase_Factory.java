/*
 * Produces GetAccountURLUseCase objects for dependency injection by resolving a
 * HomeAccountRepository through the stored provider in get and constructing the use case in
 * newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class GetAccountURLUseCase_Factory implements Factory<GetAccountURLUseCase> {
  private final Provider<HomeAccountRepository> repositoryProvider;

  public GetAccountURLUseCase_Factory(Provider<HomeAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case on each call; the repository instance follows the provider's scoping.
   */
  @Override
  public GetAccountURLUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider in a new factory.
   */
  public static GetAccountURLUseCase_Factory create(
      Provider<HomeAccountRepository> repositoryProvider) {
    return new GetAccountURLUseCase_Factory(repositoryProvider);
  }

  public static GetAccountURLUseCase newInstance(HomeAccountRepository repository) {
    return new GetAccountURLUseCase(repository);
  }
}
