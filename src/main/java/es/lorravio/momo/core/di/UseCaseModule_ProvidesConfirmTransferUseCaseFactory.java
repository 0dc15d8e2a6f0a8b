/*
 * Supplies ConfirmTransferUseCase by resolving a TransferRepository and handing it to
 * UseCaseModule.INSTANCE, rejecting a null result.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.transfer.TransferRepository;
import es.lorravio.momo.data.usecase.ConfirmTransferUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesConfirmTransferUseCaseFactory implements Factory<ConfirmTransferUseCase> {
  /**
   * Kept as a provider, so the repository is obtained only when a use case is requested.
   */
  private final Provider<TransferRepository> transferRepositoryProvider;

  public UseCaseModule_ProvidesConfirmTransferUseCaseFactory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public ConfirmTransferUseCase get() {
    // Routes through the static method, so injection and direct calls share one path and one null
    // check.
    return providesConfirmTransferUseCase(transferRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesConfirmTransferUseCaseFactory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new UseCaseModule_ProvidesConfirmTransferUseCaseFactory(transferRepositoryProvider);
  }

  public static ConfirmTransferUseCase providesConfirmTransferUseCase(
      TransferRepository transferRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesConfirmTransferUseCase(transferRepository));
  }
}
