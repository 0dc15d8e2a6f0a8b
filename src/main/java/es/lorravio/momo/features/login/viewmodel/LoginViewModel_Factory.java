/*
 * Builds LoginViewModel objects from ten providers: eight use cases, a DeviceRepository and the
 * Session. The constructor and create() only store the providers. Each get() fetches one value
 * from every provider and passes all ten to newInstance(), which calls the LoginViewModel
 * constructor, so each get() returns a new view model. The same parameter order is kept in the
 * constructor, create(), get() and newInstance().
 */
package es.lorravio.momo.features.login.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.usecase.AuthenticateBiometricUseCase;
import es.lorravio.momo.data.usecase.CheckBiometricUseCase;
import es.lorravio.momo.data.usecase.ConfirmPhoneVerificationCodeUseCase;
import es.lorravio.momo.data.usecase.GetCustomerUseCase;
import es.lorravio.momo.data.usecase.LoginUseCase;
import es.lorravio.momo.data.usecase.ModifyCustomerUseCase;
import es.lorravio.momo.data.usecase.RegisterFCMTokenDeviceUseCase;
import es.lorravio.momo.data.usecase.RequestPhoneVerificationCodeUseCase;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * The field is named customerUseCaseProvider although it supplies a GetCustomerUseCase. The
   * constructor, create() and newInstance() use this shorter name for the parameter as well.
   */
  private final Provider<GetCustomerUseCase> customerUseCaseProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CheckBiometricUseCase> checkBiometricUseCaseProvider;

  private final Provider<AuthenticateBiometricUseCase> authenticateBiometricUseCaseProvider;

  private final Provider<RegisterFCMTokenDeviceUseCase> registerFCMTokenDeviceUseCaseProvider;

  private final Provider<RequestPhoneVerificationCodeUseCase> requestPhoneVerificationCodeUseCaseProvider;

  private final Provider<ConfirmPhoneVerificationCodeUseCase> confirmPhoneVerificationCodeUseCaseProvider;

  private final Provider<ModifyCustomerUseCase> modifyCustomerUseCaseProvider;

  /**
   * The Session provider is last in every parameter list of this class.
   */
  private final Provider<Session> sessionProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. Each parameter has its own Provider type, so passing a provider in the wrong slot
   * fails to compile.
   */
  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetCustomerUseCase> customerUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CheckBiometricUseCase> checkBiometricUseCaseProvider,
      Provider<AuthenticateBiometricUseCase> authenticateBiometricUseCaseProvider,
      Provider<RegisterFCMTokenDeviceUseCase> registerFCMTokenDeviceUseCaseProvider,
      Provider<RequestPhoneVerificationCodeUseCase> requestPhoneVerificationCodeUseCaseProvider,
      Provider<ConfirmPhoneVerificationCodeUseCase> confirmPhoneVerificationCodeUseCaseProvider,
      Provider<ModifyCustomerUseCase> modifyCustomerUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.checkBiometricUseCaseProvider = checkBiometricUseCaseProvider;
    this.authenticateBiometricUseCaseProvider = authenticateBiometricUseCaseProvider;
    this.registerFCMTokenDeviceUseCaseProvider = registerFCMTokenDeviceUseCaseProvider;
    this.requestPhoneVerificationCodeUseCaseProvider = requestPhoneVerificationCodeUseCaseProvider;
    this.confirmPhoneVerificationCodeUseCaseProvider = confirmPhoneVerificationCodeUseCaseProvider;
    this.modifyCustomerUseCaseProvider = modifyCustomerUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in field order, LoginUseCase
    // first and Session last. If one throws, the later providers are not asked and no view model
    // is built.
    return newInstance(loginUseCaseProvider.get(), customerUseCaseProvider.get(), deviceRepositoryProvider.get(), checkBiometricUseCaseProvider.get(), authenticateBiometricUseCaseProvider.get(), registerFCMTokenDeviceUseCaseProvider.get(), requestPhoneVerificationCodeUseCaseProvider.get(), confirmPhoneVerificationCodeUseCaseProvider.get(), modifyCustomerUseCaseProvider.get(), sessionProvider.get());
  }

  /**
   * Does the same as the constructor and caches nothing, so two calls give two separate factories
   * with the same providers.
   */
  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetCustomerUseCase> customerUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CheckBiometricUseCase> checkBiometricUseCaseProvider,
      Provider<AuthenticateBiometricUseCase> authenticateBiometricUseCaseProvider,
      Provider<RegisterFCMTokenDeviceUseCase> registerFCMTokenDeviceUseCaseProvider,
      Provider<RequestPhoneVerificationCodeUseCase> requestPhoneVerificationCodeUseCaseProvider,
      Provider<ConfirmPhoneVerificationCodeUseCase> confirmPhoneVerificationCodeUseCaseProvider,
      Provider<ModifyCustomerUseCase> modifyCustomerUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, customerUseCaseProvider, deviceRepositoryProvider, checkBiometricUseCaseProvider, authenticateBiometricUseCaseProvider, registerFCMTokenDeviceUseCaseProvider, requestPhoneVerificationCodeUseCaseProvider, confirmPhoneVerificationCodeUseCaseProvider, modifyCustomerUseCaseProvider, sessionProvider);
  }

  /**
   * Callers that already hold all ten dependencies can build the view model here without
   * providers. Every parameter type is different, so arguments in the wrong order are caught at
   * compile time.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      GetCustomerUseCase customerUseCase, DeviceRepository deviceRepository,
      CheckBiometricUseCase checkBiometricUseCase,
      AuthenticateBiometricUseCase authenticateBiometricUseCase,
      RegisterFCMTokenDeviceUseCase registerFCMTokenDeviceUseCase,
      RequestPhoneVerificationCodeUseCase requestPhoneVerificationCodeUseCase,
      ConfirmPhoneVerificationCodeUseCase confirmPhoneVerificationCodeUseCase,
      ModifyCustomerUseCase modifyCustomerUseCase, Session session) {
    return new LoginViewModel(loginUseCase, customerUseCase, deviceRepository, checkBiometricUseCase, authenticateBiometricUseCase, registerFCMTokenDeviceUseCase, requestPhoneVerificationCodeUseCase, confirmPhoneVerificationCodeUseCase, modifyCustomerUseCase, session);
  }
}
