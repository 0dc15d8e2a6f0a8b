/*
 * Creates RegisterViewModel instances for Dagger from seventeen dependencies: thirteen use cases,
 * an ApiService, an Android Context, a DeviceRepository and the Session. Each dependency arrives
 * as a Provider held in a final field. get resolves every provider and passes the values to
 * newInstance, which calls the view model's constructor. create builds the factory from providers,
 * and newInstance lets callers construct the view model from values they already hold. The
 * provider list, the parameter lists and the argument lists all share one fixed order, and that
 * order must match the RegisterViewModel constructor.
 */
package es.lorravio.momo.features.register.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.source.remote.ApiService;
import es.lorravio.momo.data.usecase.CheckUserPublicDataUseCase;
import es.lorravio.momo.data.usecase.CreateAccountUseCase;
import es.lorravio.momo.data.usecase.CreateDocumentUseCase;
import es.lorravio.momo.data.usecase.CreateNewCardUseCase;
import es.lorravio.momo.data.usecase.DoLogoutUseCase;
import es.lorravio.momo.data.usecase.GenerateAccountDocumentUseCase;
import es.lorravio.momo.data.usecase.GetAccountURLUseCase;
import es.lorravio.momo.data.usecase.GetCustomerUseCase;
import es.lorravio.momo.data.usecase.GetIdentityURLUseCase;
import es.lorravio.momo.data.usecase.RegisterAccountUseCase;
import es.lorravio.momo.data.usecase.SendVerificationEmailUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;
import es.lorravio.momo.data.usecase.UploadFileUseCase;

import javax.inject.Provider;

/**
 * Silences unchecked and raw type warnings, plus the Kotlin internal-access checks, for the whole
 * class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  // Providers are stored rather than resolved, so no dependency is created until get is called,
  // and each get call asks every provider again.
  private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

  private final Provider<RegisterAccountUseCase> registerAccountUseCaseProvider;

  private final Provider<SendVerificationEmailUseCase> sendVerificationEmailUseCaseProvider;

  private final Provider<UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<CreateDocumentUseCase> createDocumentUseCaseProvider;

  private final Provider<DoLogoutUseCase> doLogoutUseCaseProvider;

  private final Provider<GetCustomerUseCase> getCustomerUseCaseProvider;

  private final Provider<GetIdentityURLUseCase> getIdentityURLUseCaseProvider;

  private final Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider;

  private final Provider<GenerateAccountDocumentUseCase> generateAccountDocumentUseCaseProvider;

  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  private final Provider<CreateNewCardUseCase> createNewCardUseCaseProvider;

  private final Provider<CheckUserPublicDataUseCase> checkUserPublicDataUseCaseProvider;

  // ApiService, Context and DeviceRepository come after the thirteen use cases. This position is
  // part of the shared argument order used by get, create and newInstance.
  private final Provider<ApiService> apiServiceProvider;

  // Whatever Context the binding supplies is passed through unchanged to the view model.
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<Session> sessionProvider;

  // Only stores the seventeen providers. None of them is called here, so building the factory
  // creates no dependency.
  public RegisterViewModel_Factory(Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider,
      Provider<SendVerificationEmailUseCase> sendVerificationEmailUseCaseProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<CreateDocumentUseCase> createDocumentUseCaseProvider,
      Provider<DoLogoutUseCase> doLogoutUseCaseProvider,
      Provider<GetCustomerUseCase> getCustomerUseCaseProvider,
      Provider<GetIdentityURLUseCase> getIdentityURLUseCaseProvider,
      Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider,
      Provider<GenerateAccountDocumentUseCase> generateAccountDocumentUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<CreateNewCardUseCase> createNewCardUseCaseProvider,
      Provider<CheckUserPublicDataUseCase> checkUserPublicDataUseCaseProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Session> sessionProvider) {
    // Every provider field has a distinct type, so a swapped assignment fails to compile rather
    // than wiring the wrong dependency.
    this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
    this.registerAccountUseCaseProvider = registerAccountUseCaseProvider;
    this.sendVerificationEmailUseCaseProvider = sendVerificationEmailUseCaseProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.createDocumentUseCaseProvider = createDocumentUseCaseProvider;
    this.doLogoutUseCaseProvider = doLogoutUseCaseProvider;
    this.getCustomerUseCaseProvider = getCustomerUseCaseProvider;
    this.getIdentityURLUseCaseProvider = getIdentityURLUseCaseProvider;
    this.getAccountURLUseCaseProvider = getAccountURLUseCaseProvider;
    this.generateAccountDocumentUseCaseProvider = generateAccountDocumentUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.createNewCardUseCaseProvider = createNewCardUseCaseProvider;
    this.checkUserPublicDataUseCaseProvider = checkUserPublicDataUseCaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    // All fields are final and set once here, so the factory holds no state that get could change.
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Resolves all seventeen providers left to right in constructor order and builds one view
    // model. If any provider throws, the exception propagates, the remaining providers are not
    // called and no view model is made. A provider that returns a new instance each time gives
    // each view model its own dependency, while a scoped binding gives a shared one.
    return newInstance(tokenRefreshUseCaseProvider.get(), registerAccountUseCaseProvider.get(), sendVerificationEmailUseCaseProvider.get(), uploadFileUseCaseProvider.get(), createDocumentUseCaseProvider.get(), doLogoutUseCaseProvider.get(), getCustomerUseCaseProvider.get(), getIdentityURLUseCaseProvider.get(), getAccountURLUseCaseProvider.get(), generateAccountDocumentUseCaseProvider.get(), createAccountUseCaseProvider.get(), createNewCardUseCaseProvider.get(), checkUserPublicDataUseCaseProvider.get(), apiServiceProvider.get(), contextProvider.get(), deviceRepositoryProvider.get(), sessionProvider.get());
  }

  // Static counterpart of the constructor. It takes the same providers in the same order and
  // returns a new factory on each call, with no caching.
  public static RegisterViewModel_Factory create(
      Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider,
      Provider<SendVerificationEmailUseCase> sendVerificationEmailUseCaseProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<CreateDocumentUseCase> createDocumentUseCaseProvider,
      Provider<DoLogoutUseCase> doLogoutUseCaseProvider,
      Provider<GetCustomerUseCase> getCustomerUseCaseProvider,
      Provider<GetIdentityURLUseCase> getIdentityURLUseCaseProvider,
      Provider<GetAccountURLUseCase> getAccountURLUseCaseProvider,
      Provider<GenerateAccountDocumentUseCase> generateAccountDocumentUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<CreateNewCardUseCase> createNewCardUseCaseProvider,
      Provider<CheckUserPublicDataUseCase> checkUserPublicDataUseCaseProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Session> sessionProvider) {
    return new RegisterViewModel_Factory(tokenRefreshUseCaseProvider, registerAccountUseCaseProvider, sendVerificationEmailUseCaseProvider, uploadFileUseCaseProvider, createDocumentUseCaseProvider, doLogoutUseCaseProvider, getCustomerUseCaseProvider, getIdentityURLUseCaseProvider, getAccountURLUseCaseProvider, generateAccountDocumentUseCaseProvider, createAccountUseCaseProvider, createNewCardUseCaseProvider, checkUserPublicDataUseCaseProvider, apiServiceProvider, contextProvider, deviceRepositoryProvider, sessionProvider);
  }

  // Builds the view model directly from resolved values, bypassing the providers. get funnels
  // through here, so the constructor call lives in one place. Arguments are forwarded in exactly
  // the order received, so callers must follow the RegisterViewModel constructor's parameter
  // order.
  public static RegisterViewModel newInstance(TokenRefreshUseCase tokenRefreshUseCase,
      RegisterAccountUseCase registerAccountUseCase,
      SendVerificationEmailUseCase sendVerificationEmailUseCase,
      UploadFileUseCase uploadFileUseCase, CreateDocumentUseCase createDocumentUseCase,
      DoLogoutUseCase doLogoutUseCase, GetCustomerUseCase getCustomerUseCase,
      GetIdentityURLUseCase getIdentityURLUseCase, GetAccountURLUseCase getAccountURLUseCase,
      GenerateAccountDocumentUseCase generateAccountDocumentUseCase,
      CreateAccountUseCase createAccountUseCase, CreateNewCardUseCase createNewCardUseCase,
      CheckUserPublicDataUseCase checkUserPublicDataUseCase, ApiService apiService, Context context,
      DeviceRepository deviceRepository, Session session) {
    return new RegisterViewModel(tokenRefreshUseCase, registerAccountUseCase, sendVerificationEmailUseCase, uploadFileUseCase, createDocumentUseCase, doLogoutUseCase, getCustomerUseCase, getIdentityURLUseCase, getAccountURLUseCase, generateAccountDocumentUseCase, createAccountUseCase, createNewCardUseCase, checkUserPublicDataUseCase, apiService, context, deviceRepository, session);
  }
}
