/*
 * Produces UpdateAccountAliasUseCase instances for dependency injection by resolving a
 * HomeAccountRepository from its provider whenever get is called and constructing the use case
 * through newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;

import javax.inject.Provider;

public final class UpdateAccountAliasUseCase_Factory implements Factory<UpdateAccountAliasUseCase> {
  /**
   * Stored as a provider so the repository is looked up lazily, once per get call, rather than
   * when the factory is created.
   */
  private final Provider<HomeAccountRepository> homeAccountRepositoryProvider;

  public UpdateAccountAliasUseCase_Factory(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    this.homeAccountRepositoryProvider = homeAccountRepositoryProvider;
  }

  @Override
  public UpdateAccountAliasUseCase get() {
    return newInstance(homeAccountRepositoryProvider.get());
  }

  public static UpdateAccountAliasUseCase_Factory create(
      Provider<HomeAccountRepository> homeAccountRepositoryProvider) {
    return new UpdateAccountAliasUseCase_Factory(homeAccountRepositoryProvider);
  }

  public static UpdateAccountAliasUseCase newInstance(
      HomeAccountRepository homeAccountRepository) {
    return new UpdateAccountAliasUseCase(homeAccountRepository);
  }
}
