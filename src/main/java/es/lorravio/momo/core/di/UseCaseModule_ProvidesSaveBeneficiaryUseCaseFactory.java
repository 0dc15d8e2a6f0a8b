/*
 * Builds SaveBeneficiaryUseCase for Dagger: get() resolves a TransferRepository and forwards it to
 * the static providesSaveBeneficiaryUseCase. That method calls UseCaseModule.INSTANCE and checks
 * the result is not null.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.transfer.TransferRepository;
import es.lorravio.momo.data.usecase.SaveBeneficiaryUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesSaveBeneficiaryUseCaseFactory implements Factory<SaveBeneficiaryUseCase> {
  /**
   * Held as a provider rather than a repository, so creating the factory does not create the
   * repository.
   */
  private final Provider<TransferRepository> transferRepositoryProvider;

  public UseCaseModule_ProvidesSaveBeneficiaryUseCaseFactory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public SaveBeneficiaryUseCase get() {
    // The repository is obtained anew from the provider on every get(), whatever scope that
    // provider applies.
    return providesSaveBeneficiaryUseCase(transferRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesSaveBeneficiaryUseCaseFactory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new UseCaseModule_ProvidesSaveBeneficiaryUseCaseFactory(transferRepositoryProvider);
  }

  public static SaveBeneficiaryUseCase providesSaveBeneficiaryUseCase(
      TransferRepository transferRepository) {
    // Throws a NullPointerException when UseCaseModule returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesSaveBeneficiaryUseCase(transferRepository));
  }
}
