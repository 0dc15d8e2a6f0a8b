/*
 * Wires a BlockCardUseCase from a BlockCardRepository supplied by a provider, delegating
 * construction to UseCaseModule's provideBlockCardUseCase. The repository is resolved only when
 * get() runs.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.blockcard.BlockCardRepository;
import es.lorravio.momo.data.usecase.BlockCardUseCase;

import javax.inject.Provider;

/**
 * Dagger Factory for BlockCardUseCase. It stores the repository provider unresolved and asks it
 * again on each get().
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UseCaseModule_ProvideBlockCardUseCaseFactory implements Factory<BlockCardUseCase> {
  private final Provider<BlockCardRepository> blockCardRepositoryProvider;

  public UseCaseModule_ProvideBlockCardUseCaseFactory(
      Provider<BlockCardRepository> blockCardRepositoryProvider) {
    this.blockCardRepositoryProvider = blockCardRepositoryProvider;
  }

  @Override
  public BlockCardUseCase get() {
    // Builds the use case from a repository resolved at call time; the factory itself keeps no
    // instance between calls.
    return provideBlockCardUseCase(blockCardRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideBlockCardUseCaseFactory create(
      Provider<BlockCardRepository> blockCardRepositoryProvider) {
    return new UseCaseModule_ProvideBlockCardUseCaseFactory(blockCardRepositoryProvider);
  }

  public static BlockCardUseCase provideBlockCardUseCase(BlockCardRepository blockCardRepository) {
    // A null result from UseCaseModule makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBlockCardUseCase(blockCardRepository));
  }
}
