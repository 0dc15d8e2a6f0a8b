/*
 * Creates UnBlockCardUseCase objects for dependency injection: get takes a BlockCardRepository
 * from the held provider and newInstance wraps it in a new use case.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.blockcard.BlockCardRepository;

import javax.inject.Provider;

public final class UnBlockCardUseCase_Factory implements Factory<UnBlockCardUseCase> {
  private final Provider<BlockCardRepository> blockCardRepositoryProvider;

  public UnBlockCardUseCase_Factory(Provider<BlockCardRepository> blockCardRepositoryProvider) {
    this.blockCardRepositoryProvider = blockCardRepositoryProvider;
  }

  @Override
  public UnBlockCardUseCase get() {
    // The provider is queried once per call and nothing is cached here, so repeated calls yield
    // distinct use case objects.
    return newInstance(blockCardRepositoryProvider.get());
  }

  public static UnBlockCardUseCase_Factory create(
      Provider<BlockCardRepository> blockCardRepositoryProvider) {
    return new UnBlockCardUseCase_Factory(blockCardRepositoryProvider);
  }

  public static UnBlockCardUseCase newInstance(BlockCardRepository blockCardRepository) {
    return new UnBlockCardUseCase(blockCardRepository);
  }
}
