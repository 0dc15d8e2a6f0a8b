/*
 * Supplies RequestPhoneVerificationCodeUseCase instances to dependency injection, resolving a
 * LoginRepository from the stored provider on every get and forwarding it to the constructor via
 * newInstance.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.login.LoginRepository;

import javax.inject.Provider;

public final class RequestPhoneVerificationCodeUseCase_Factory implements Factory<RequestPhoneVerificationCodeUseCase> {
  /**
   * Held as a provider rather than a repository so the lookup is deferred until a use case is
   * actually requested.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  public RequestPhoneVerificationCodeUseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RequestPhoneVerificationCodeUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static RequestPhoneVerificationCodeUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RequestPhoneVerificationCodeUseCase_Factory(loginRepositoryProvider);
  }

  public static RequestPhoneVerificationCodeUseCase newInstance(LoginRepository loginRepository) {
    return new RequestPhoneVerificationCodeUseCase(loginRepository);
  }
}
