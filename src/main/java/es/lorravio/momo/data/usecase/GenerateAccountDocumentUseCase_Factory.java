/*
 * Creates GenerateAccountDocumentUseCase objects for dependency injection: the constructor keeps a
 * HomeAccountRepository provider, get resolves it, and newInstance runs the use case constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class GenerateAccountDocumentUseCase_Factory implements Factory<GenerateAccountDocumentUseCase> {
  private final Provider<HomeAccountRepository> repositoryProvider;

  public GenerateAccountDocumentUseCase_Factory(
      Provider<HomeAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is queried on every call, so two calls may share one repository or receive two,
   * depending on its scope.
   */
  @Override
  public GenerateAccountDocumentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GenerateAccountDocumentUseCase_Factory create(
      Provider<HomeAccountRepository> repositoryProvider) {
    return new GenerateAccountDocumentUseCase_Factory(repositoryProvider);
  }

  public static GenerateAccountDocumentUseCase newInstance(HomeAccountRepository repository) {
    return new GenerateAccountDocumentUseCase(repository);
  }
}
