/*
 * Creates ConfirmSaveBeneficiaryUseCase instances on demand, each wrapping a TransferRepository
 * that get() takes from the stored provider just before construction.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.transfer.TransferRepository;

import javax.inject.Provider;

public final class ConfirmSaveBeneficiaryUseCase_Factory implements Factory<ConfirmSaveBeneficiaryUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  public ConfirmSaveBeneficiaryUseCase_Factory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public ConfirmSaveBeneficiaryUseCase get() {
    // Every call goes through the provider again and builds a new use case, so nothing from an
    // earlier call is kept in this factory.
    return newInstance(transferRepositoryProvider.get());
  }

  public static ConfirmSaveBeneficiaryUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new ConfirmSaveBeneficiaryUseCase_Factory(transferRepositoryProvider);
  }

  public static ConfirmSaveBeneficiaryUseCase newInstance(TransferRepository transferRepository) {
    return new ConfirmSaveBeneficiaryUseCase(transferRepository);
  }
}
