/*
 * Builds ConfirmTransferUseCase objects: the constructor keeps a TransferRepository provider, and
 * each get() resolves it and calls newInstance to create a new use case.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.transfer.TransferRepository;

import javax.inject.Provider;

public final class ConfirmTransferUseCase_Factory implements Factory<ConfirmTransferUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  public ConfirmTransferUseCase_Factory(Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public ConfirmTransferUseCase get() {
    return newInstance(transferRepositoryProvider.get());
  }

  public static ConfirmTransferUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    // Same result as calling the constructor; the provider is kept but not asked for a repository
    // until get().
    return new ConfirmTransferUseCase_Factory(transferRepositoryProvider);
  }

  public static ConfirmTransferUseCase newInstance(TransferRepository transferRepository) {
    return new ConfirmTransferUseCase(transferRepository);
  }
}
