/*
 * Creates GetBeneficiaryListUseCase objects for dependency injection from a TransferRepository,
 * which get obtains from the stored provider and hands to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.transfer.TransferRepository;

import javax.inject.Provider;

public final class GetBeneficiaryListUseCase_Factory implements Factory<GetBeneficiaryListUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  /**
   * Stores the provider without calling it.
   */
  public GetBeneficiaryListUseCase_Factory(Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public GetBeneficiaryListUseCase get() {
    return newInstance(transferRepositoryProvider.get());
  }

  public static GetBeneficiaryListUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new GetBeneficiaryListUseCase_Factory(transferRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a TransferRepository; get also goes
   * through it.
   */
  public static GetBeneficiaryListUseCase newInstance(TransferRepository transferRepository) {
    return new GetBeneficiaryListUseCase(transferRepository);
  }
}
