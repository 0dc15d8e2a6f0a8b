/*
 * Builds ConfirmSaveBeneficiaryUseCase from a TransferRepository. Three factories in this package
 * take that same repository type, each through its own provider. get() resolves it and delegates
 * to UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.transfer.TransferRepository;
import es.lorravio.momo.data.usecase.ConfirmSaveBeneficiaryUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesConfirmSaveBeneficiaryUseCaseFactory implements Factory<ConfirmSaveBeneficiaryUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  public UseCaseModule_ProvidesConfirmSaveBeneficiaryUseCaseFactory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public ConfirmSaveBeneficiaryUseCase get() {
    // The provider lookup happens on each call, not once.
    return providesConfirmSaveBeneficiaryUseCase(transferRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesConfirmSaveBeneficiaryUseCaseFactory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    // Wraps the provider without resolving it.
    return new UseCaseModule_ProvidesConfirmSaveBeneficiaryUseCaseFactory(transferRepositoryProvider);
  }

  public static ConfirmSaveBeneficiaryUseCase providesConfirmSaveBeneficiaryUseCase(
      TransferRepository transferRepository) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesConfirmSaveBeneficiaryUseCase(transferRepository));
  }
}
