/*
 * Creates SendTransferUseCase through UseCaseModule.INSTANCE, fed with a TransferRepository that
 * get() obtains from the stored provider. The static provides method refuses a null product.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.transfer.TransferRepository;
import es.lorravio.momo.data.usecase.SendTransferUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesSendTransferUseCaseFactory implements Factory<SendTransferUseCase> {
  /**
   * Resolved only inside get(), not at construction.
   */
  private final Provider<TransferRepository> transferRepositoryProvider;

  public UseCaseModule_ProvidesSendTransferUseCaseFactory(
      Provider<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public SendTransferUseCase get() {
    // Fetches the repository first, then delegates to the static method, so both paths share the
    // same null check.
    return providesSendTransferUseCase(transferRepositoryProvider.get());
  }

  /**
   * create() and the constructor are equivalent; both only store the provider.
   */
  public static UseCaseModule_ProvidesSendTransferUseCaseFactory create(
      Provider<TransferRepository> transferRepositoryProvider) {
    return new UseCaseModule_ProvidesSendTransferUseCaseFactory(transferRepositoryProvider);
  }

  public static SendTransferUseCase providesSendTransferUseCase(
      TransferRepository transferRepository) {
    // checkNotNullFromProvides raises a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesSendTransferUseCase(transferRepository));
  }
}
