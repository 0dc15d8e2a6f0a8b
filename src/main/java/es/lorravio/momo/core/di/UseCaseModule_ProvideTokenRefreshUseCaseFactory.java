/*
 * Supplies TokenRefreshUseCase from a LoginRepository, the same repository type the login factory
 * uses, via UseCaseModule.INSTANCE.
 */
package es.lorravio.momo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import es.lorravio.momo.data.repository.login.LoginRepository;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class UseCaseModule_ProvideTokenRefreshUseCaseFactory implements Factory<TokenRefreshUseCase> {
  /**
   * Held without being resolved until get() is called.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  public UseCaseModule_ProvideTokenRefreshUseCaseFactory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public TokenRefreshUseCase get() {
    // Resolves the repository and delegates to the static method, so both entry points share one
    // null check.
    return provideTokenRefreshUseCase(loginRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideTokenRefreshUseCaseFactory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new UseCaseModule_ProvideTokenRefreshUseCaseFactory(loginRepositoryProvider);
  }

  public static TokenRefreshUseCase provideTokenRefreshUseCase(
      LoginRepository loginRepository) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideTokenRefreshUseCase(loginRepository));
  }
}
