/*
 * Builds UpdateAccountAliasUseCase objects from a HomeAccountRepository. get() pulls the
 * repository from the stored provider, and the static method passes it to UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;
import es.lorravio.momo.data.usecase.UpdateAccountAliasUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUpdateAccountAliasUseCaseFactory implements Factory<UpdateAccountAliasUseCase> {
  /**
   * The only state, and it is final, so the factory does not change after construction.
   */
  private final Provider<HomeAccountRepository> homeAccountRepositoryProvider;

  public UseCaseModule_ProvideUpdateAccountAliasUseCaseFactory(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    this.homeAccountRepositoryProvider = homeAccountRepositoryProvider;
  }

  @Override
  public UpdateAccountAliasUseCase get() {
    // Every call repeats the lookup and the module call, and this class keeps no instance between
    // calls.
    return provideUpdateAccountAliasUseCase(homeAccountRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUpdateAccountAliasUseCaseFactory create(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    return new UseCaseModule_ProvideUpdateAccountAliasUseCaseFactory(homeAccountRepositoryProvider);
  }

  public static UpdateAccountAliasUseCase provideUpdateAccountAliasUseCase(
      HomeAccountRepository homeAccountRepository) {
    // Callers can use this directly with an existing repository. A null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUpdateAccountAliasUseCase(homeAccountRepository));
  }
}
