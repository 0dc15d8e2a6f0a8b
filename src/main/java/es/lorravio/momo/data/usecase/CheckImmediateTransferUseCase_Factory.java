/*
 * Builds CheckImmediateTransferUseCase objects from a TransferRepository provider. Each get() call
 * resolves the repository and constructs a new use case through newInstance, while create offers
 * the same setup as the constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.transfer.TransferRepository;

import javax.inject.Provider;

public final class CheckImmediateTransferUseCase_Factory implements Factory<CheckImmediateTransferUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  public CheckImmediateTransferUseCase_Factory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public CheckImmediateTransferUseCase get() {
    // The provider is asked once per call; if it throws, the exception passes to the caller and no
    // use case is made.
    return newInstance(transferRepositoryProvider.get());
  }

  public static CheckImmediateTransferUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new CheckImmediateTransferUseCase_Factory(transferRepositoryProvider);
  }

  public static CheckImmediateTransferUseCase newInstance(
      TransferRepository transferRepository) {
    return new CheckImmediateTransferUseCase(transferRepository);
  }
}
