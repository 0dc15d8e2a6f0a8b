/*
 * Supplies CreateNewCardUseCase objects, building each one in get() from a HomeAccountRepository
 * resolved from the stored provider at call time.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class CreateNewCardUseCase_Factory implements Factory<CreateNewCardUseCase> {
  private final Provider<HomeAccountRepository> repositoryProvider;

  public CreateNewCardUseCase_Factory(Provider<HomeAccountRepository> repositoryProvider) {
    // The provider is kept as is; nothing is resolved until get() is called.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateNewCardUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateNewCardUseCase_Factory create(
      Provider<HomeAccountRepository> repositoryProvider) {
    return new CreateNewCardUseCase_Factory(repositoryProvider);
  }

  public static CreateNewCardUseCase newInstance(HomeAccountRepository repository) {
    // Constructs a new use case on every call.
    return new CreateNewCardUseCase(repository);
  }
}
