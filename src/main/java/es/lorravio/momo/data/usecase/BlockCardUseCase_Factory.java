/*
 * Builds a BlockCardUseCase per get() call by taking one BlockCardRepository from the stored
 * provider and passing it to newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.blockcard.BlockCardRepository;

import javax.inject.Provider;

public final class BlockCardUseCase_Factory implements Factory<BlockCardUseCase> {
  private final Provider<BlockCardRepository> blockCardRepositoryProvider;

  public BlockCardUseCase_Factory(Provider<BlockCardRepository> blockCardRepositoryProvider) {
    // The provider is kept, not resolved, so the repository is looked up at each get() rather than
    // once when the factory is created.
    this.blockCardRepositoryProvider = blockCardRepositoryProvider;
  }

  @Override
  public BlockCardUseCase get() {
    return newInstance(blockCardRepositoryProvider.get());
  }

  public static BlockCardUseCase_Factory create(
      Provider<BlockCardRepository> blockCardRepositoryProvider) {
    return new BlockCardUseCase_Factory(blockCardRepositoryProvider);
  }

  public static BlockCardUseCase newInstance(BlockCardRepository blockCardRepository) {
    return new BlockCardUseCase(blockCardRepository);
  }
}
