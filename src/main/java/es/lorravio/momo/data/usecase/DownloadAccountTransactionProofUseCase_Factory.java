/*
 * Supplies DownloadAccountTransactionProofUseCase objects to dependency injection by fetching a
 * HomeAccountRepository from the stored provider on each get and handing it to newInstance, the
 * only place here where the use case constructor is called.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class DownloadAccountTransactionProofUseCase_Factory implements Factory<DownloadAccountTransactionProofUseCase> {
  private final Provider<HomeAccountRepository> accountsRepositoryProvider;

  /**
   * Stores the provider without calling it, so the repository is not resolved until get runs.
   */
  public DownloadAccountTransactionProofUseCase_Factory(
      Provider<HomeAccountRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public DownloadAccountTransactionProofUseCase get() {
    return newInstance(accountsRepositoryProvider.get());
  }

  public static DownloadAccountTransactionProofUseCase_Factory create(
      Provider<HomeAccountRepository> accountsRepositoryProvider) {
    return new DownloadAccountTransactionProofUseCase_Factory(accountsRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold a repository.
   */
  public static DownloadAccountTransactionProofUseCase newInstance(
      HomeAccountRepository accountsRepository) {
    return new DownloadAccountTransactionProofUseCase(accountsRepository);
  }
}
