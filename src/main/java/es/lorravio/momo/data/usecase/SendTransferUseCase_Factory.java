/*
 * Produces SendTransferUseCase instances for dependency injection by resolving a
 * TransferRepository from its provider each time get runs and building the use case with
 * newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.transfer.TransferRepository;

import javax.inject.Provider;

public final class SendTransferUseCase_Factory implements Factory<SendTransferUseCase> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  public SendTransferUseCase_Factory(Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public SendTransferUseCase get() {
    return newInstance(transferRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; the provider is not called until get, so creating the factory
   * requests no repository.
   */
  public static SendTransferUseCase_Factory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new SendTransferUseCase_Factory(transferRepositoryProvider);
  }

  public static SendTransferUseCase newInstance(TransferRepository transferRepository) {
    return new SendTransferUseCase(transferRepository);
  }
}
