/*
 * Creates SaveBeneficiaryUseCase objects for dependency injection: get asks the TransferRepository
 * provider for a repository and passes it through newInstance to the constructor, giving a new use
 * case per call.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.transfer.TransferRepository;

import javax.inject.Provider;

public final class SaveBeneficiaryUseCase_Factory implements Factory<SaveBeneficiaryUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  public SaveBeneficiaryUseCase_Factory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public SaveBeneficiaryUseCase get() {
    return newInstance(transferRepositoryProvider.get());
  }

  public static SaveBeneficiaryUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new SaveBeneficiaryUseCase_Factory(transferRepositoryProvider);
  }

  /**
   * Usable on its own when a TransferRepository is already at hand, skipping the provider
   * entirely.
   */
  public static SaveBeneficiaryUseCase newInstance(TransferRepository transferRepository) {
    return new SaveBeneficiaryUseCase(transferRepository);
  }
}
