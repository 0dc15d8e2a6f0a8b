/*
 * Produces DownloadOwnershipCertificateUseCase from a HomeAccountRepository, the same repository
 * type the account alias factory takes. get() pulls the repository from the stored provider. The
 * static method calls UseCaseModule.INSTANCE and checks that the result is not null.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;
import es.lorravio.momo.data.usecase.DownloadOwnershipCertificateUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesDownloadOwnershipCertificateUseCaseFactory implements Factory<DownloadOwnershipCertificateUseCase> {
  private final Provider<HomeAccountRepository> homeAccountRepositoryProvider;

  public UseCaseModule_ProvidesDownloadOwnershipCertificateUseCaseFactory(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    this.homeAccountRepositoryProvider = homeAccountRepositoryProvider;
  }

  @Override
  public DownloadOwnershipCertificateUseCase get() {
    // Each invocation repeats the lookup and the module call, with nothing cached in this class.
    return providesDownloadOwnershipCertificateUseCase(homeAccountRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesDownloadOwnershipCertificateUseCaseFactory create(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    return new UseCaseModule_ProvidesDownloadOwnershipCertificateUseCaseFactory(homeAccountRepositoryProvider);
  }

  public static DownloadOwnershipCertificateUseCase providesDownloadOwnershipCertificateUseCase(
      HomeAccountRepository homeAccountRepository) {
    // A null here surfaces as NullPointerException at the point of provision rather than later
    // inside the caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesDownloadOwnershipCertificateUseCase(homeAccountRepository));
  }
}
