/*
 * Produces RegisterFCMTokenDeviceUseCase instances for dependency injection: the held
 * LoginRepository provider is queried on each get and the result goes through newInstance to the
 * constructor.
 */
package es.lorravio.momo.data.usecase;

import dagger.internal.Factory;

import es.lorravio.momo.data.repository.login.LoginRepository;

import javax.inject.Provider;

public final class RegisterFCMTokenDeviceUseCase_Factory implements Factory<RegisterFCMTokenDeviceUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public RegisterFCMTokenDeviceUseCase_Factory(
      Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RegisterFCMTokenDeviceUseCase get() {
    return newInstance(loginRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps a provider in a factory; no repository is requested until
   * get is called.
   */
  public static RegisterFCMTokenDeviceUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RegisterFCMTokenDeviceUseCase_Factory(loginRepositoryProvider);
  }

  public static RegisterFCMTokenDeviceUseCase newInstance(LoginRepository loginRepository) {
    return new RegisterFCMTokenDeviceUseCase(loginRepository);
  }
}
