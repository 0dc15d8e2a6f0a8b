/*
 * Supplies TokenRefreshUseCase instances to dependency injection, resolving a LoginRepository from
 * its provider on every get and passing it through newInstance to the constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.login.LoginRepository;

import javax.inject.Provider;

public final class TokenRefreshUseCase_Factory implements Factory<TokenRefreshUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public TokenRefreshUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public TokenRefreshUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static TokenRefreshUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new TokenRefreshUseCase_Factory(loginRepositoryProvider);
  }

  /**
   * Static so a caller that already holds a LoginRepository can build the use case without a
   * provider.
   */
  public static TokenRefreshUseCase newInstance(LoginRepository loginRepository) {
    return new TokenRefreshUseCase(loginRepository);
  }
}
