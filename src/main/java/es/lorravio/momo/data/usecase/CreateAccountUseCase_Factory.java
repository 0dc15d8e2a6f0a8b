/*
 * Yields a new CreateAccountUseCase per get() call, taking the HomeAccountRepository from the
 * stored provider at that moment and handing it to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class CreateAccountUseCase_Factory implements Factory<CreateAccountUseCase> {
  private final Provider<HomeAccountRepository> repositoryProvider;

  public CreateAccountUseCase_Factory(Provider<HomeAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateAccountUseCase_Factory create(
      Provider<HomeAccountRepository> repositoryProvider) {
    return new CreateAccountUseCase_Factory(repositoryProvider);
  }

  public static CreateAccountUseCase newInstance(HomeAccountRepository repository) {
    // Callers that already have a repository can use this directly and skip the provider.
    return new CreateAccountUseCase(repository);
  }
}
