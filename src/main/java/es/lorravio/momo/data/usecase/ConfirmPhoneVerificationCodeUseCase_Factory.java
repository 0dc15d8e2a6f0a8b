/*
 * Produces ConfirmPhoneVerificationCodeUseCase objects from a LoginRepository provider: get()
 * resolves the repository on each call and passes it to newInstance, which constructs a new use
 * case.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.login.LoginRepository;

import javax.inject.Provider;

public final class ConfirmPhoneVerificationCodeUseCase_Factory implements Factory<ConfirmPhoneVerificationCodeUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public ConfirmPhoneVerificationCodeUseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ConfirmPhoneVerificationCodeUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static ConfirmPhoneVerificationCodeUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ConfirmPhoneVerificationCodeUseCase_Factory(loginRepositoryProvider);
  }

  public static ConfirmPhoneVerificationCodeUseCase newInstance(
      LoginRepository loginRepository) {
    // Shared by get() and by direct callers, so both paths build the use case the same way with
    // one LoginRepository argument.
    return new ConfirmPhoneVerificationCodeUseCase(loginRepository);
  }
}
