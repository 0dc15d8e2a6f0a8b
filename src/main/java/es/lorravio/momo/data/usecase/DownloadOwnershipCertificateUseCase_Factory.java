/*
 * Produces DownloadOwnershipCertificateUseCase objects for dependency injection; get asks the
 * stored provider for a HomeAccountRepository and delegates construction to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class DownloadOwnershipCertificateUseCase_Factory implements Factory<DownloadOwnershipCertificateUseCase> {
  private final Provider<HomeAccountRepository> accountsRepositoryProvider;

  public DownloadOwnershipCertificateUseCase_Factory(
      Provider<HomeAccountRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  /**
   * Each call returns a new use case, and a null provider surfaces here as a NullPointerException
   * rather than in the constructor.
   */
  @Override
  public DownloadOwnershipCertificateUseCase get() {
    return newInstance(accountsRepositoryProvider.get());
  }

  /**
   * Static entry that wraps a provider in a new factory.
   */
  public static DownloadOwnershipCertificateUseCase_Factory create(
      Provider<HomeAccountRepository> accountsRepositoryProvider) {
    return new DownloadOwnershipCertificateUseCase_Factory(accountsRepositoryProvider);
  }

  public static DownloadOwnershipCertificateUseCase newInstance(
      HomeAccountRepository accountsRepository) {
    return new DownloadOwnershipCertificateUseCase(accountsRepository);
  }
}
