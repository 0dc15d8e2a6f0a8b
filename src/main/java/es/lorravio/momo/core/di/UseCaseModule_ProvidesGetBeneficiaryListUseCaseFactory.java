/*
 * Builds GetBeneficiaryListUseCase from a TransferRepository, routing the repository from its
 * provider through UseCaseModule.INSTANCE with a null check on the result.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.transfer.TransferRepository;
import es.lorravio.momo.data.usecase.GetBeneficiaryListUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesGetBeneficiaryListUseCaseFactory implements Factory<GetBeneficiaryListUseCase> {
  /**
   * The two confirm factories take the same repository type, and the binding behind each provider
   * decides whether they share an instance.
   */
  private final Provider<TransferRepository> transferRepositoryProvider;

  public UseCaseModule_ProvidesGetBeneficiaryListUseCaseFactory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public GetBeneficiaryListUseCase get() {
    // Nothing is cached, so each call resolves the repository and asks the module again.
    return providesGetBeneficiaryListUseCase(transferRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesGetBeneficiaryListUseCaseFactory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new UseCaseModule_ProvidesGetBeneficiaryListUseCaseFactory(transferRepositoryProvider);
  }

  public static GetBeneficiaryListUseCase providesGetBeneficiaryListUseCase(
      TransferRepository transferRepository) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetBeneficiaryListUseCase(transferRepository));
  }
}
