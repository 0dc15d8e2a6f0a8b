/*
 * Assembles the app's object graph with Dagger and Hilt as a tree of components. SingletonCImpl
 * caches the Context, the Session, the HTTP client, both API services and fourteen repositories.
 * ActivityRetainedCImpl, ActivityCImpl, FragmentCImpl, the two view components, ServiceCImpl and
 * ViewModelCImpl sit below it, and each keeps references to its parents. Builders check their
 * required inputs and create one child component per build() call. Each SwitchingProvider turns an
 * integer id into one construction branch: those wrapped in DoubleCheck build once and reuse the
 * value, and the rest build anew on every get(). ViewModelCImpl assembles ViewModels from fresh
 * use cases over the shared repositories.
 */
package es.lorravio.momo;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import es.lorravio.momo.core.base.view.BaseActivity;
import es.lorravio.momo.core.base.view.BaseLoggedActivity;
import es.lorravio.momo.core.base.view.MyFirebaseMessagingService;
import es.lorravio.momo.core.base.view.MyFirebaseMessagingService_MembersInjector;
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel;
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.core.base.viewmodel.BaseViewModel;
import es.lorravio.momo.core.base.viewmodel.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.core.di.ApplicationModule_ProvideContextFactory;
import es.lorravio.momo.core.di.ApplicationModule_ProvideSessionFactory;
import es.lorravio.momo.core.di.DeviceModule_ProvidesDeviceRepositoryFactory;
import es.lorravio.momo.core.di.NetworkModule_ProvideApiServiceFactory;
import es.lorravio.momo.core.di.NetworkModule_ProvideLoggingInterceptorFactory;
import es.lorravio.momo.core.di.NetworkModule_ProvideNetworkInterceptorFactory;
import es.lorravio.momo.core.di.NetworkModule_ProvideOauthServiceFactory;
import es.lorravio.momo.core.di.NetworkModule_ProvideOkHttpClientFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideApiFieldsRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideBiometricRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideBlockCardRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideCardDetailRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideChangePasswordRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideChangePinRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideDocumentRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideHomeAccountRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideHomeCardRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideLoginRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideProfileRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideRecoverPasswordRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProvideTransferRepositoryFactory;
import es.lorravio.momo.core.di.RepositoryModule_ProviderRegisterRepositoryImplFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideBlockCardUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideChangePasswordUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideChangePinUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideDoLogoutUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideGetAccountMoreInfoUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideGetAccountMovementsUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideGetAccountsUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideGetCardMovementsUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideGetCardsUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideGetCustomerUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideGetOPCUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideLoginUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideModifyCustomerEmailUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidePinQueryUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideTokenRefreshUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvideUpdateAccountAliasUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesAuthenticateBiometricUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesCheckBiometricUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesConfirmSaveBeneficiaryUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesConfirmTransferUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesDownloadOwnershipCertificateUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesGetAPIFieldsPublicAndPrivateUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesGetBeneficiaryListUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesModifyCustomerAddressUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesRequestActivateCardUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesSaveBeneficiaryUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesSendTransferUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesUpdateCardAliasUseCaseFactory;
import es.lorravio.momo.core.di.UseCaseModule_ProvidesUpdateCardLimiteDiarioCajerosUseCaseFactory;
import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.core.network.interceptor.AuthInterceptor;
import es.lorravio.momo.core.network.interceptor.NetworkInterceptor;
import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository;
import es.lorravio.momo.data.repository.biometric.BiometricRepository;
import es.lorravio.momo.data.repository.blockcard.BlockCardRepository;
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository;
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository;
import es.lorravio.momo.data.repository.changepin.ChangePinRepository;
import es.lorravio.momo.data.repository.documents.DocumentRepository;
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository;
import es.lorravio.momo.data.repository.homecards.HomeCardRepository;
import es.lorravio.momo.data.repository.login.LoginRepository;
import es.lorravio.momo.data.repository.profile.ProfileRepository;
import es.lorravio.momo.data.repository.recoverpassword.RecoverPasswordRepository;
import es.lorravio.momo.data.repository.register.RegisterRepository;
import es.lorravio.momo.data.repository.transfer.TransferRepository;
import es.lorravio.momo.data.source.local.DeviceLocalDataSource;
import es.lorravio.momo.data.source.remote.ApiService;
import es.lorravio.momo.data.source.remote.OauthApiService;
import es.lorravio.momo.data.usecase.AuthenticateBiometricUseCase;
import es.lorravio.momo.data.usecase.BlockCardUseCase;
import es.lorravio.momo.data.usecase.CancelCardUseCase;
import es.lorravio.momo.data.usecase.CancelModifyCustomerEmailUseCase;
import es.lorravio.momo.data.usecase.ChangePasswordUseCase;
import es.lorravio.momo.data.usecase.ChangePinUseCase;
import es.lorravio.momo.data.usecase.CheckBiometricUseCase;
import es.lorravio.momo.data.usecase.CheckImmediateTransferUseCase;
import es.lorravio.momo.data.usecase.CheckUserPublicDataUseCase;
import es.lorravio.momo.data.usecase.CloseAccountUseCase;
import es.lorravio.momo.data.usecase.ConfirmPhoneVerificationCodeUseCase;
import es.lorravio.momo.data.usecase.ConfirmSaveBeneficiaryUseCase;
import es.lorravio.momo.data.usecase.ConfirmTransferUseCase;
import es.lorravio.momo.data.usecase.CreateAccountUseCase;
import es.lorravio.momo.data.usecase.CreateDocumentUseCase;
import es.lorravio.momo.data.usecase.CreateNewCardUseCase;
import es.lorravio.momo.data.usecase.CustomerCancellationUseCase;
import es.lorravio.momo.data.usecase.DeleteDocumentUseCase;
import es.lorravio.momo.data.usecase.DoLogoutUseCase;
import es.lorravio.momo.data.usecase.DownloadAccountTransactionProofUseCase;
import es.lorravio.momo.data.usecase.DownloadOwnershipCertificateUseCase;
import es.lorravio.momo.data.usecase.GenerateAccountDocumentUseCase;
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicAndPrivateUseCase;
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicUseCase;
import es.lorravio.momo.data.usecase.GetAccountMoreInfoUseCase;
import es.lorravio.momo.data.usecase.GetAccountMovementsUseCase;
import es.lorravio.momo.data.usecase.GetAccountURLUseCase;
import es.lorravio.momo.data.usecase.GetAccountsUseCase;
import es.lorravio.momo.data.usecase.GetBeneficiaryListUseCase;
import es.lorravio.momo.data.usecase.GetCardLimitsAndOptionsUseCase;
import es.lorravio.momo.data.usecase.GetCardMovementsUseCase;
import es.lorravio.momo.data.usecase.GetCardsUseCase;
import es.lorravio.momo.data.usecase.GetCustomerUseCase;
import es.lorravio.momo.data.usecase.GetDocumentsURLUseCase;
import es.lorravio.momo.data.usecase.GetDocumentsUseCase;
import es.lorravio.momo.data.usecase.GetIdentityURLUseCase;
import es.lorravio.momo.data.usecase.GetOPCUseCase;
import es.lorravio.momo.data.usecase.LoginUseCase;
import es.lorravio.momo.data.usecase.ModifyCustomerAddressUseCase;
import es.lorravio.momo.data.usecase.ModifyCustomerEmailUseCase;
import es.lorravio.momo.data.usecase.ModifyCustomerUseCase;
import es.lorravio.momo.data.usecase.RegisterAccountUseCase;
import es.lorravio.momo.data.usecase.RegisterFCMTokenDeviceUseCase;
import es.lorravio.momo.data.usecase.RequestActivateCardUseCase;
import es.lorravio.momo.data.usecase.RequestPhoneVerificationCodeUseCase;
import es.lorravio.momo.data.usecase.SaveBeneficiaryUseCase;
import es.lorravio.momo.data.usecase.SendTransferUseCase;
import es.lorravio.momo.data.usecase.SendVerificationEmailUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;
import es.lorravio.momo.data.usecase.UnBlockCardUseCase;
import es.lorravio.momo.data.usecase.UpdateAccountAliasUseCase;
import es.lorravio.momo.data.usecase.UpdateCardAliasUseCase;
import es.lorravio.momo.data.usecase.UpdateCardLimitUseCase;
import es.lorravio.momo.data.usecase.UploadFileUseCase;
import es.lorravio.momo.data.usecase.ViewPINUseCase;
import es.lorravio.momo.features.accounts.view.AccountsActivity;
import es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel;
import es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.beneficiaries.view.BeneficiaryActivity;
import es.lorravio.momo.features.blockcard.view.BlockCardActivity;
import es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel;
import es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.cards.view.CardsActivity;
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel;
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.changepassword.view.ChangePasswordActivity;
import es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel;
import es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.changepin.view.ChangePinActivity;
import es.lorravio.momo.features.changepin.viewmodel.ChangePinViewModel;
import es.lorravio.momo.features.changepin.viewmodel.ChangePinViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.contact.view.ContactActivity;
import es.lorravio.momo.features.contact.viewmodel.ContactViewModel;
import es.lorravio.momo.features.contact.viewmodel.ContactViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.createcard.view.CreateAccountActivity;
import es.lorravio.momo.features.createcard.view.CreateCardActivity;
import es.lorravio.momo.features.createcard.view.SignActivity;
import es.lorravio.momo.features.customercancellation.view.CustomerCancellationActivity;
import es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel;
import es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.documentsKYC.view.DocumentsKYCActivity;
import es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel;
import es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.editcustomer.view.EditAddressActivity;
import es.lorravio.momo.features.editcustomer.view.EditEmailActivity;
import es.lorravio.momo.features.editcustomer.viewmodel.ProfileViewModel;
import es.lorravio.momo.features.editcustomer.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.faqs.view.FaqsActivity;
import es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel;
import es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.home.view.HomeActivity;
import es.lorravio.momo.features.home.viewmodel.HomeViewModel;
import es.lorravio.momo.features.home.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.language.view.LanguageActivity;
import es.lorravio.momo.features.language.viewmodel.LanguageViewModel;
import es.lorravio.momo.features.language.viewmodel.LanguageViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.legalinfo.view.LegalInfoActivity;
import es.lorravio.momo.features.legalinfo.viewmodel.LegalInfoViewModel;
import es.lorravio.momo.features.legalinfo.viewmodel.LegalInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.login.view.LoginActivity;
import es.lorravio.momo.features.login.viewmodel.LoginViewModel;
import es.lorravio.momo.features.login.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel;
import es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.notifications.view.NotificacionesActivity;
import es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel;
import es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel;
import es.lorravio.momo.features.register.viewmodel.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.register.viewmodel.SelectorViewModel;
import es.lorravio.momo.features.register.viewmodel.SelectorViewModel_HiltModules_KeyModule_ProvideFactory;
import es.lorravio.momo.features.transfers.view.TransferActivity;
import es.lorravio.momo.features.transfers.viewmodel.TransferViewModel;
import es.lorravio.momo.features.transfers.viewmodel.TransferViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Entry point of the graph. Only builder() is reachable from outside; every nested class below is
 * private, so callers work only with the SefideApplication_HiltComponents types these classes
 * implement or extend.
 */
public final class DaggerSefideApplication_HiltComponents_SingletonC {
  /**
   * Empty private constructor. The outer class is never instantiated and only holds builder() and
   * the nested component and builder classes.
   */
  private DaggerSefideApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder. Two builders finished with build() give two
   * independent SingletonCImpl graphs, each with its own cached Session, HTTP client and
   * repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the root component needs, an ApplicationContextModule. That module is
   * the only source of the Application, so build() refuses to proceed without it.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called. build() checks this field and rejects
     * the null state rather than creating a graph with no Application to draw a Context from.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Stores the module and returns this builder so calls can be chained. A null argument fails at
     * once with NullPointerException from checkNotNull rather than later at build time. Calling it
     * twice keeps only the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the component through its interface type, so callers never hold SingletonCImpl
     * directly and cannot reach its provider fields or private helpers.
     */
    public SefideApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called. Otherwise
      // the SingletonCImpl constructor runs initialize() before returning, so every provider field
      // is assigned by the time the component reaches the caller.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the activity-retained component, the level between the singleton and the per-activity
   * and per-ViewModel components. A SavedStateHandleHolder must be supplied before build().
   */
  private static final class ActivityRetainedCBuilder implements SefideApplication_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Parent set by SingletonCImpl.retainedComponentBuilder(). It is passed on to the
     * ActivityRetainedCImpl so that component and its children can reach singleton providers.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input. It remains null until savedStateHandleHolder() is called, and build() checks
     * it before creating the component.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected at once with NullPointerException. A second call replaces the
      // earlier holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SefideApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder() was skipped. Otherwise each
      // build() creates a separate ActivityRetainedCImpl whose ActivityRetainedLifecycle is cached
      // only within that instance.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds the service-level component for one Service. The service is a required input and the
   * singleton parent is fixed when SingletonCImpl creates this builder.
   */
  private static final class ServiceCBuilder implements SefideApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull makes a null service fail here with NullPointerException instead of reaching
      // build(). A repeated call overwrites the previous service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SefideApplication_HiltComponents.ServiceC build() {
      // Without an earlier service() call this throws IllegalStateException. Each successful call
      // creates a new ServiceCImpl tied to the same singleton parent.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builds the component for a View hosted inside a fragment, the deepest level in this tree. It
   * receives all four ancestor components from FragmentCImpl and passes them on unchanged.
   */
  private static final class ViewWithFragmentCBuilder implements SefideApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    /**
     * Ancestors are fixed here by FragmentCImpl.viewWithFragmentComponentBuilder(). Only the view
     * is supplied later through view().
     */
    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails immediately with NullPointerException. Calling view() again replaces the
      // stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SefideApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called, then creates a new
      // ViewWithFragmentCImpl under the given fragment, activity, retained and singleton
      // components.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for a View attached to an activity rather than to a fragment. It
   * therefore carries only the singleton, retained and activity ancestors, with no fragment.
   */
  private static final class ViewCBuilder implements SefideApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    /**
     * ActivityCImpl.viewComponentBuilder() supplies these three ancestors, so every view component
     * built here belongs to that activity component.
     */
    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view fails at once with NullPointerException. A repeated call overwrites the
      // earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SefideApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was skipped. Otherwise it returns a new ViewCImpl
      // bound to the ancestors captured at construction.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a ViewModel component. ActivityCImpl creates this builder with its own retained
   * component as parent, so ViewModels built through it belong to that retained scope rather than
   * to the activity instance.
   */
  private static final class ViewModelCBuilder implements SefideApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required before build(); set through savedStateHandle() and checked for null there and again
     * in build().
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Second required input, set through viewModelLifecycle(). build() fails if it is still null.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The parameter is called handle but is stored as savedStateHandle. A null argument throws
      // NullPointerException immediately.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws NullPointerException here. A second call replaces the first value.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SefideApplication_HiltComponents.ViewModelC build() {
      // The two checks run in order. If both inputs are missing, the error names SavedStateHandle,
      // and the lifecycle check is never reached.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build creates a new ViewModelCImpl. Its constructor runs initialize() at once and so
      // allocates twenty-one SwitchingProvider objects, one for each ViewModel type, before any
      // ViewModel is requested.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a fragment component under one activity component. The fragment is required; the three
   * ancestors come from ActivityCImpl.fragmentComponentBuilder().
   */
  private static final class FragmentCBuilder implements SefideApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails with NullPointerException here. A later call overwrites the stored
      // fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SefideApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment() was never called. Otherwise it creates a new
      // FragmentCImpl whose ViewModel lookups go through the given activity component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds an activity component beneath a retained component.
   * ActivityRetainedCImpl.activityComponentBuilder() supplies both parents, and only the activity
   * is provided later.
   */
  private static final class ActivityCBuilder implements SefideApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails at once with NullPointerException. Repeated calls keep the last
      // activity given.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SefideApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was skipped. Each successful call creates a new
      // ActivityCImpl sharing the retained component passed to this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Component for a view inside a fragment. It declares no bindings or inject methods of its own
   * and only keeps references to its four ancestors.
   */
  private static final class ViewWithFragmentCImpl extends SefideApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      // The ancestors are stored as given, so anything reached through this component resolves
      // against the same fragment, activity, retained and singleton instances as its parents.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It hands ViewModel factory requests to its activity component and
   * creates view components nested under itself.
   */
  private static final class FragmentCImpl extends SefideApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      // Keeping activityCImpl lets getHiltInternalFactoryFactory delegate to the hosting activity
      // instead of building its own key set and ViewModel builder.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns whatever the activity component returns. Fragments therefore resolve ViewModels
      // with the same twenty-one keys and under the same retained parent as their activity, and
      // each call still yields a new factory object because ActivityCImpl creates one per call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component along with its ancestors, so the view component built from
      // the result is nested under this particular fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached directly to an activity. It declares no bindings or inject
   * methods here and only keeps its three ancestors.
   */
  private static final class ViewCImpl extends SefideApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It offers inject entry points for each activity type, the ViewModel
   * key set and factory, and builders for fragment, view and ViewModel components, all parented to
   * this activity's retained component.
   */
  private static final class ActivityCImpl extends SefideApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      // The retained parent is kept so each ViewModelCBuilder created below hangs under the same
      // retained component, which outlives this ActivityCImpl.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * No field of AccountsActivity is set by this component, so the call returns at once. Every
     * inject method in this class, down to injectTransferActivity, has the same empty body.
     */
    @Override
    public void injectAccountsActivity(AccountsActivity accountsActivity) {
    }

    @Override
    public void injectBeneficiaryActivity(BeneficiaryActivity beneficiaryActivity) {
    }

    @Override
    public void injectBaseLoggedActivity(BaseLoggedActivity baseLoggedActivity) {
    }

    @Override
    public void injectBlockCardActivity(BlockCardActivity blockCardActivity) {
    }

    @Override
    public void injectCardsActivity(CardsActivity cardsActivity) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void injectChangePinActivity(ChangePinActivity changePinActivity) {
    }

    @Override
    public void injectContactActivity(ContactActivity contactActivity) {
    }

    /**
     * BaseActivity and BaseLoggedActivity get entry points of their own, like the feature
     * activities, and these bodies are empty as well.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectCustomerCancellationActivity(CustomerCancellationActivity customerCancellationActivity) {
    }

    @Override
    public void injectFaqsActivity(FaqsActivity faqsActivity) {
    }

    @Override
    public void injectDocumentsKYCActivity(DocumentsKYCActivity documentsKYCActivity) {
    }

    @Override
    public void injectEditAddressActivity(EditAddressActivity editAddressActivity) {
    }

    @Override
    public void injectEditEmailActivity(EditEmailActivity editEmailActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectLegalInfoActivity(LegalInfoActivity legalInfoActivity) {
    }

    @Override
    public void injectLanguageActivity(LanguageActivity languageActivity) {
    }

    @Override
    public void injectNotificacionesActivity(NotificacionesActivity notificacionesActivity) {
    }

    @Override
    public void injectCreateAccountActivity(CreateAccountActivity createAccountActivity) {
    }

    @Override
    public void injectCreateCardActivity(CreateCardActivity createCardActivity) {
    }

    @Override
    public void injectSignActivity(SignActivity signActivity) {
    }

    @Override
    public void injectTransferActivity(TransferActivity transferActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the full ViewModel key set with a fresh ViewModelCBuilder rooted in this activity's
      // retained component. Hilt's internal factory uses the keys to recognise ViewModels this
      // graph can build, and uses the builder to create a ViewModelCImpl when one is requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns one key for each of the twenty-one ViewModel types that ViewModelCImpl can
      // construct. ImmutableSet.of keeps the order given and drops duplicates, so two providers
      // returning the same key would leave fewer than twenty-one entries. The set is built anew on
      // every call.
      return ImmutableSet.<String>of(AccountsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BaseLoggedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BlockCardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CardsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePinViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomerCancellationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DocumentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FaqsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LanguageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LegalInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificacionesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransferViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call, parented to the same retained component, so ViewModels
      // made through it share that retained scope.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call gives a new FragmentCBuilder that already holds this activity component and its
      // ancestors. The caller supplies only the fragment.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Creates a builder for activity-level views. It carries no fragment ancestor, unlike the
      // builder returned from FragmentCImpl.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One ViewModel component. It holds a provider for each ViewModel type and private factory
   * methods that build use cases on demand from the singleton repositories; nothing inside it is
   * cached.
   */
  private static final class ViewModelCImpl extends SefideApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Set in initialize() with switch id 0. It is not wrapped in DoubleCheck, so each get()
     * constructs a new AccountsViewModel. Each provider field below follows the same pattern, with
     * ids 1 to 20 in declaration order.
     */
    private Provider<AccountsViewModel> accountsViewModelProvider;

    private Provider<BaseLoggedViewModel> baseLoggedViewModelProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<BlockCardViewModel> blockCardViewModelProvider;

    private Provider<CardsViewModel> cardsViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChangePinViewModel> changePinViewModelProvider;

    private Provider<ContactViewModel> contactViewModelProvider;

    private Provider<CustomerCancellationViewModel> customerCancellationViewModelProvider;

    private Provider<DocumentsViewModel> documentsViewModelProvider;

    private Provider<FaqsViewModel> faqsViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LanguageViewModel> languageViewModelProvider;

    private Provider<LegalInfoViewModel> legalInfoViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NotificacionesViewModel> notificacionesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RecoverPasswordViewModel> recoverPasswordViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SelectorViewModel> selectorViewModelProvider;

    private Provider<TransferViewModel> transferViewModelProvider;

    /**
     * The ancestor fields must be assigned before initialize() runs, because initialize() passes
     * their current values into every SwitchingProvider. Reversing the order would capture null
     * and make any later get() fail with NullPointerException.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call makes a new GetAccountsUseCase over the one cached HomeAccountRepository. Many use
     * cases below wrap that same repository instance, so whatever it holds is shared, while the
     * use case objects themselves are not.
     */
    private GetAccountsUseCase getAccountsUseCase() {
      return UseCaseModule_ProvideGetAccountsUseCaseFactory.provideGetAccountsUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    /**
     * Shares the cached HomeAccountRepository with GetAccountsUseCase. AccountsViewModel,
     * HomeViewModel and CardsViewModel each get a separate instance of this use case or its
     * siblings.
     */
    private GetAccountMovementsUseCase getAccountMovementsUseCase() {
      return UseCaseModule_ProvideGetAccountMovementsUseCaseFactory.provideGetAccountMovementsUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    private DownloadOwnershipCertificateUseCase downloadOwnershipCertificateUseCase() {
      return UseCaseModule_ProvidesDownloadOwnershipCertificateUseCaseFactory.providesDownloadOwnershipCertificateUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    private UpdateAccountAliasUseCase updateAccountAliasUseCase() {
      return UseCaseModule_ProvideUpdateAccountAliasUseCaseFactory.provideUpdateAccountAliasUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    private GetAccountMoreInfoUseCase getAccountMoreInfoUseCase() {
      return UseCaseModule_ProvideGetAccountMoreInfoUseCaseFactory.provideGetAccountMoreInfoUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    /**
     * Built with its constructor rather than through a UseCaseModule method. It wraps the
     * singleton DocumentRepository, as deleteDocumentUseCase, getDocumentsURLUseCase,
     * createDocumentUseCase and uploadFileUseCase also do.
     */
    private GetDocumentsUseCase getDocumentsUseCase() {
      return new GetDocumentsUseCase(singletonCImpl.provideDocumentRepositoryProvider.get());
    }

    private DeleteDocumentUseCase deleteDocumentUseCase() {
      return new DeleteDocumentUseCase(singletonCImpl.provideDocumentRepositoryProvider.get());
    }

    private GetDocumentsURLUseCase getDocumentsURLUseCase() {
      return new GetDocumentsURLUseCase(singletonCImpl.provideDocumentRepositoryProvider.get());
    }

    /**
     * Although AccountsViewModel, CardsViewModel and RegisterViewModel all use it, each receives
     * its own instance. Only the HomeAccountRepository underneath is the same object.
     */
    private GetAccountURLUseCase getAccountURLUseCase() {
      return new GetAccountURLUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    private DownloadAccountTransactionProofUseCase downloadAccountTransactionProofUseCase() {
      return new DownloadAccountTransactionProofUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    private CloseAccountUseCase closeAccountUseCase() {
      return new CloseAccountUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    /**
     * Called by eighteen of the twenty-one ViewModel branches; BaseViewModel, LoginViewModel and
     * RecoverPasswordViewModel are the three without it. Every call builds a separate
     * TokenRefreshUseCase backed by the same LoginRepository.
     */
    private TokenRefreshUseCase tokenRefreshUseCase() {
      return UseCaseModule_ProvideTokenRefreshUseCaseFactory.provideTokenRefreshUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private BlockCardUseCase blockCardUseCase() {
      return UseCaseModule_ProvideBlockCardUseCaseFactory.provideBlockCardUseCase(singletonCImpl.provideBlockCardRepositoryProvider.get());
    }

    /**
     * Besides the cached BlockCardRepository it takes singletonCImpl.deviceRepository(), which is
     * unscoped. Each call therefore also creates a new DeviceLocalDataSource and DeviceRepository
     * for this use case alone.
     */
    private CancelCardUseCase cancelCardUseCase() {
      return new CancelCardUseCase(singletonCImpl.provideBlockCardRepositoryProvider.get(), singletonCImpl.deviceRepository());
    }

    private UnBlockCardUseCase unBlockCardUseCase() {
      return new UnBlockCardUseCase(singletonCImpl.provideBlockCardRepositoryProvider.get());
    }

    /**
     * Card listing reads from HomeCardRepository, while card movements, activation, aliases,
     * limits, PIN viewing and OPC use CardDetailRepository below. Both repositories are singletons
     * built from the same ApiService.
     */
    private GetCardsUseCase getCardsUseCase() {
      return UseCaseModule_ProvideGetCardsUseCaseFactory.provideGetCardsUseCase(singletonCImpl.provideHomeCardRepositoryProvider.get());
    }

    private GetCardMovementsUseCase getCardMovementsUseCase() {
      return UseCaseModule_ProvideGetCardMovementsUseCaseFactory.provideGetCardMovementsUseCase(singletonCImpl.provideCardDetailRepositoryProvider.get());
    }

    private GetCardLimitsAndOptionsUseCase getCardLimitsAndOptionsUseCase() {
      return new GetCardLimitsAndOptionsUseCase(singletonCImpl.provideHomeCardRepositoryProvider.get());
    }

    private GetOPCUseCase getOPCUseCase() {
      // Like cancelCardUseCase, this takes a fresh DeviceRepository in addition to the cached
      // CardDetailRepository.
      return UseCaseModule_ProvideGetOPCUseCaseFactory.provideGetOPCUseCase(singletonCImpl.provideCardDetailRepositoryProvider.get(), singletonCImpl.deviceRepository());
    }

    private RequestActivateCardUseCase requestActivateCardUseCase() {
      return UseCaseModule_ProvidesRequestActivateCardUseCaseFactory.providesRequestActivateCardUseCase(singletonCImpl.provideCardDetailRepositoryProvider.get());
    }

    private UpdateCardAliasUseCase updateCardAliasUseCase() {
      return UseCaseModule_ProvidesUpdateCardAliasUseCaseFactory.providesUpdateCardAliasUseCase(singletonCImpl.provideCardDetailRepositoryProvider.get());
    }

    /**
     * The module method named for a daily cash-machine limit is the one that returns
     * UpdateCardLimitUseCase here. It receives the cached CardDetailRepository.
     */
    private UpdateCardLimitUseCase updateCardLimitUseCase() {
      return UseCaseModule_ProvidesUpdateCardLimiteDiarioCajerosUseCaseFactory.providesUpdateCardLimiteDiarioCajerosUseCase(singletonCImpl.provideCardDetailRepositoryProvider.get());
    }

    /**
     * Generates account documents through HomeAccountRepository, not DocumentRepository.
     * CardsViewModel and RegisterViewModel each get their own instance.
     */
    private GenerateAccountDocumentUseCase generateAccountDocumentUseCase() {
      return new GenerateAccountDocumentUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    /**
     * ViewPINUseCase comes from the module's providePinQueryUseCase method, fed with the cached
     * CardDetailRepository.
     */
    private ViewPINUseCase viewPINUseCase() {
      return UseCaseModule_ProvidePinQueryUseCaseFactory.providePinQueryUseCase(singletonCImpl.provideCardDetailRepositoryProvider.get());
    }

    private ChangePasswordUseCase changePasswordUseCase() {
      // Combines the cached ChangePasswordRepository with a new DeviceRepository.
      // ChangePasswordViewModel then receives yet another DeviceRepository directly, so one build
      // of that ViewModel creates two.
      return UseCaseModule_ProvideChangePasswordUseCaseFactory.provideChangePasswordUseCase(singletonCImpl.provideChangePasswordRepositoryProvider.get(), singletonCImpl.deviceRepository());
    }

    private ChangePinUseCase changePinUseCase() {
      // Same pattern as changePasswordUseCase: a cached ChangePinRepository plus a
      // DeviceRepository created for this call.
      return UseCaseModule_ProvideChangePinUseCaseFactory.provideChangePinUseCase(singletonCImpl.provideChangePinRepositoryProvider.get(), singletonCImpl.deviceRepository());
    }

    private CustomerCancellationUseCase customerCancellationUseCase() {
      return new CustomerCancellationUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    private CreateDocumentUseCase createDocumentUseCase() {
      return new CreateDocumentUseCase(singletonCImpl.provideDocumentRepositoryProvider.get());
    }

    private UploadFileUseCase uploadFileUseCase() {
      return new UploadFileUseCase(singletonCImpl.provideDocumentRepositoryProvider.get());
    }

    /**
     * Shared by HomeViewModel, LoginViewModel and RegisterViewModel, each receiving a separate
     * instance over the single ProfileRepository.
     */
    private GetCustomerUseCase getCustomerUseCase() {
      return UseCaseModule_ProvideGetCustomerUseCaseFactory.provideGetCustomerUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    /**
     * Logout goes through ProfileRepository rather than LoginRepository. HomeViewModel and
     * RegisterViewModel are the branches that receive it.
     */
    private DoLogoutUseCase doLogoutUseCase() {
      return UseCaseModule_ProvideDoLogoutUseCaseFactory.provideDoLogoutUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    /**
     * Both biometric use cases wrap the one BiometricRepository, which depends only on Context, so
     * requesting them creates no network objects.
     */
    private CheckBiometricUseCase checkBiometricUseCase() {
      return UseCaseModule_ProvidesCheckBiometricUseCaseFactory.providesCheckBiometricUseCase(singletonCImpl.provideBiometricRepositoryProvider.get());
    }

    private AuthenticateBiometricUseCase authenticateBiometricUseCase() {
      return UseCaseModule_ProvidesAuthenticateBiometricUseCaseFactory.providesAuthenticateBiometricUseCase(singletonCImpl.provideBiometricRepositoryProvider.get());
    }

    private ModifyCustomerUseCase modifyCustomerUseCase() {
      return new ModifyCustomerUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    /**
     * Phone verification requests and confirmations use LoginRepository, and both are passed to
     * HomeViewModel and LoginViewModel.
     */
    private RequestPhoneVerificationCodeUseCase requestPhoneVerificationCodeUseCase() {
      return new RequestPhoneVerificationCodeUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private ConfirmPhoneVerificationCodeUseCase confirmPhoneVerificationCodeUseCase() {
      return new ConfirmPhoneVerificationCodeUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private LoginUseCase loginUseCase() {
      // Takes the cached LoginRepository and a new DeviceRepository. Only LoginViewModel uses it,
      // and that branch also gets its own DeviceRepository directly.
      return UseCaseModule_ProvideLoginUseCaseFactory.provideLoginUseCase(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.deviceRepository());
    }

    /**
     * Built only for LoginViewModel, over the cached LoginRepository.
     */
    private RegisterFCMTokenDeviceUseCase registerFCMTokenDeviceUseCase() {
      return new RegisterFCMTokenDeviceUseCase(singletonCImpl.provideLoginRepositoryProvider.get());
    }

    private ModifyCustomerAddressUseCase modifyCustomerAddressUseCase() {
      return UseCaseModule_ProvidesModifyCustomerAddressUseCaseFactory.providesModifyCustomerAddressUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    private ModifyCustomerEmailUseCase modifyCustomerEmailUseCase() {
      return UseCaseModule_ProvideModifyCustomerEmailUseCaseFactory.provideModifyCustomerEmailUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    private CancelModifyCustomerEmailUseCase cancelModifyCustomerEmailUseCase() {
      return new CancelModifyCustomerEmailUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    /**
     * Unlike getAPIFieldsPublicUseCase, this variant takes no DeviceRepository. ProfileViewModel
     * uses it, while SelectorViewModel uses the public-only one.
     */
    private GetAPIFieldsPublicAndPrivateUseCase getAPIFieldsPublicAndPrivateUseCase() {
      return UseCaseModule_ProvidesGetAPIFieldsPublicAndPrivateUseCaseFactory.providesGetAPIFieldsPublicAndPrivateUseCase(singletonCImpl.provideApiFieldsRepositoryProvider.get());
    }

    /**
     * Draws on the RegisterRepository held in providerRegisterRepositoryImplProvider and on a
     * fresh DeviceRepository.
     */
    private RegisterAccountUseCase registerAccountUseCase() {
      return new RegisterAccountUseCase(singletonCImpl.providerRegisterRepositoryImplProvider.get(), singletonCImpl.deviceRepository());
    }

    private SendVerificationEmailUseCase sendVerificationEmailUseCase() {
      return new SendVerificationEmailUseCase(singletonCImpl.providerRegisterRepositoryImplProvider.get());
    }

    private GetIdentityURLUseCase getIdentityURLUseCase() {
      return new GetIdentityURLUseCase(singletonCImpl.provideProfileRepositoryProvider.get());
    }

    /**
     * Account and card creation for registration both use HomeAccountRepository, as do the account
     * queries above.
     */
    private CreateAccountUseCase createAccountUseCase() {
      return new CreateAccountUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    private CreateNewCardUseCase createNewCardUseCase() {
      return new CreateNewCardUseCase(singletonCImpl.provideHomeAccountRepositoryProvider.get());
    }

    private CheckUserPublicDataUseCase checkUserPublicDataUseCase() {
      // Creates a new DeviceRepository next to the cached ProfileRepository. RegisterViewModel
      // therefore gets one here, one from registerAccountUseCase and one passed directly.
      return new CheckUserPublicDataUseCase(singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.deviceRepository());
    }

    private GetAPIFieldsPublicUseCase getAPIFieldsPublicUseCase() {
      // Besides the cached ApiFieldsRepository, each call creates a new DeviceRepository.
      return new GetAPIFieldsPublicUseCase(singletonCImpl.provideApiFieldsRepositoryProvider.get(), singletonCImpl.deviceRepository());
    }

    /**
     * The six transfer and beneficiary use cases from here down all wrap the single
     * TransferRepository, and TransferViewModel is the only branch that uses them.
     */
    private SendTransferUseCase sendTransferUseCase() {
      return UseCaseModule_ProvidesSendTransferUseCaseFactory.providesSendTransferUseCase(singletonCImpl.provideTransferRepositoryProvider.get());
    }

    private ConfirmTransferUseCase confirmTransferUseCase() {
      return UseCaseModule_ProvidesConfirmTransferUseCaseFactory.providesConfirmTransferUseCase(singletonCImpl.provideTransferRepositoryProvider.get());
    }

    private CheckImmediateTransferUseCase checkImmediateTransferUseCase() {
      return new CheckImmediateTransferUseCase(singletonCImpl.provideTransferRepositoryProvider.get());
    }

    private GetBeneficiaryListUseCase getBeneficiaryListUseCase() {
      return UseCaseModule_ProvidesGetBeneficiaryListUseCaseFactory.providesGetBeneficiaryListUseCase(singletonCImpl.provideTransferRepositoryProvider.get());
    }

    private SaveBeneficiaryUseCase saveBeneficiaryUseCase() {
      return UseCaseModule_ProvidesSaveBeneficiaryUseCaseFactory.providesSaveBeneficiaryUseCase(singletonCImpl.provideTransferRepositoryProvider.get());
    }

    private ConfirmSaveBeneficiaryUseCase confirmSaveBeneficiaryUseCase() {
      return UseCaseModule_ProvidesConfirmSaveBeneficiaryUseCaseFactory.providesConfirmSaveBeneficiaryUseCase(singletonCImpl.provideTransferRepositoryProvider.get());
    }

    /**
     * Creates one SwitchingProvider per ViewModel, tagged with the id that SwitchingProvider.get()
     * switches on. Ids 0 to 20 must stay aligned with the case labels; a mismatch would hand back
     * another ViewModel under this field's type, failing with ClassCastException only where the
     * value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.baseLoggedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.blockCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.cardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.changePinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.customerCancellationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.documentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.faqsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.languageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.legalInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.notificacionesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.recoverPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.selectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.transferViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new immutable map on each call, keyed by the fully qualified class name of each
      // ViewModel. The raw Provider casts widen each typed provider to Provider<ViewModel>.
      // ImmutableMap's builder throws IllegalArgumentException at build() if a key repeats, and
      // the expected size of 21 only presizes storage.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(21).put("es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel", ((Provider) accountsViewModelProvider)).put("es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel", ((Provider) baseLoggedViewModelProvider)).put("es.lorravio.momo.core.base.viewmodel.BaseViewModel", ((Provider) baseViewModelProvider)).put("es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel", ((Provider) blockCardViewModelProvider)).put("es.lorravio.momo.features.cards.viewmodel.CardsViewModel", ((Provider) cardsViewModelProvider)).put("es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("es.lorravio.momo.features.changepin.viewmodel.ChangePinViewModel", ((Provider) changePinViewModelProvider)).put("es.lorravio.momo.features.contact.viewmodel.ContactViewModel", ((Provider) contactViewModelProvider)).put("es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel", ((Provider) customerCancellationViewModelProvider)).put("es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel", ((Provider) documentsViewModelProvider)).put("es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel", ((Provider) faqsViewModelProvider)).put("es.lorravio.momo.features.home.viewmodel.HomeViewModel", ((Provider) homeViewModelProvider)).put("es.lorravio.momo.features.language.viewmodel.LanguageViewModel", ((Provider) languageViewModelProvider)).put("es.lorravio.momo.features.legalinfo.viewmodel.LegalInfoViewModel", ((Provider) legalInfoViewModelProvider)).put("es.lorravio.momo.features.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel", ((Provider) notificacionesViewModelProvider)).put("es.lorravio.momo.features.editcustomer.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider)).put("es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel", ((Provider) recoverPasswordViewModelProvider)).put("es.lorravio.momo.features.register.viewmodel.RegisterViewModel", ((Provider) registerViewModelProvider)).put("es.lorravio.momo.features.register.viewmodel.SelectorViewModel", ((Provider) selectorViewModelProvider)).put("es.lorravio.momo.features.transfers.viewmodel.TransferViewModel", ((Provider) transferViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map, so no ViewModel here goes through this assisted path. Every entry is
      // reached through getHiltViewModelMap instead.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One provider class serves all twenty-one ViewModel bindings: the id chosen in initialize()
     * selects which constructor get() calls, so no separate class per ViewModel is needed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Ids 0 to 20 each have a case; any other value reaches the
       * AssertionError default.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch calls the ViewModelCImpl factory methods afresh, so two ViewModels never
        // share a use case object, while repositories and the Session come from DoubleCheck
        // providers shared across the graph. Example: id 6 builds ChangePinViewModel from a new
        // TokenRefreshUseCase over the cached LoginRepository, a new ChangePinUseCase over the
        // cached ChangePinRepository plus a new DeviceRepository, and the shared Session.
        switch (id) {
          case 0: // es.lorravio.momo.features.accounts.viewmodel.AccountsViewModel 
          // Arguments follow the AccountsViewModel constructor order. The first eleven use cases
          // rest only on HomeAccountRepository and DocumentRepository, the twelfth on
          // LoginRepository, and the Session comes last.
          return (T) new AccountsViewModel(viewModelCImpl.getAccountsUseCase(), viewModelCImpl.getAccountMovementsUseCase(), viewModelCImpl.downloadOwnershipCertificateUseCase(), viewModelCImpl.updateAccountAliasUseCase(), viewModelCImpl.getAccountMoreInfoUseCase(), viewModelCImpl.getDocumentsUseCase(), viewModelCImpl.deleteDocumentUseCase(), viewModelCImpl.getDocumentsURLUseCase(), viewModelCImpl.getAccountURLUseCase(), viewModelCImpl.downloadAccountTransactionProofUseCase(), viewModelCImpl.closeAccountUseCase(), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 1: // es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel 
          // Needs only token refresh and the Session. A first request here still creates the whole
          // HTTP stack, because LoginRepository depends on both API services.
          return (T) new BaseLoggedViewModel(viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 2: // es.lorravio.momo.core.base.viewmodel.BaseViewModel 
          // The one branch needing nothing but the Session. On first use it creates the Session
          // and the Context it depends on, and no network objects.
          return (T) new BaseViewModel(singletonCImpl.provideSessionProvider.get());

          case 3: // es.lorravio.momo.features.blockcard.viewmodel.BlockCardViewModel 
          return (T) new BlockCardViewModel(viewModelCImpl.tokenRefreshUseCase(), viewModelCImpl.blockCardUseCase(), viewModelCImpl.cancelCardUseCase(), viewModelCImpl.unBlockCardUseCase(), singletonCImpl.provideSessionProvider.get());

          case 4: // es.lorravio.momo.features.cards.viewmodel.CardsViewModel 
          // Gets its Context from ApplicationContextModule_ProvideContextFactory over the
          // singleton's module, not from provideContextProvider as RegisterViewModel and
          // SelectorViewModel do. Its fourteen use cases plus token refresh reach HomeCard,
          // CardDetail, Document, HomeAccount and Login repositories.
          return (T) new CardsViewModel(viewModelCImpl.getCardsUseCase(), viewModelCImpl.getCardMovementsUseCase(), viewModelCImpl.getCardLimitsAndOptionsUseCase(), viewModelCImpl.getOPCUseCase(), viewModelCImpl.requestActivateCardUseCase(), viewModelCImpl.updateCardAliasUseCase(), viewModelCImpl.updateCardLimitUseCase(), viewModelCImpl.deleteDocumentUseCase(), viewModelCImpl.getDocumentsURLUseCase(), viewModelCImpl.getAccountURLUseCase(), viewModelCImpl.getDocumentsUseCase(), viewModelCImpl.generateAccountDocumentUseCase(), viewModelCImpl.viewPINUseCase(), viewModelCImpl.downloadAccountTransactionProofUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 5: // es.lorravio.momo.features.changepassword.viewmodel.ChangePasswordViewModel 
          // Receives a DeviceRepository directly besides the one inside ChangePasswordUseCase, so
          // each build creates two separate DeviceRepository objects.
          return (T) new ChangePasswordViewModel(viewModelCImpl.tokenRefreshUseCase(), viewModelCImpl.changePasswordUseCase(), singletonCImpl.deviceRepository(), singletonCImpl.provideSessionProvider.get());

          case 6: // es.lorravio.momo.features.changepin.viewmodel.ChangePinViewModel 
          // Token refresh, PIN change and the Session; the DeviceRepository is used only inside
          // ChangePinUseCase.
          return (T) new ChangePinViewModel(viewModelCImpl.tokenRefreshUseCase(), viewModelCImpl.changePinUseCase(), singletonCImpl.provideSessionProvider.get());

          case 7: // es.lorravio.momo.features.contact.viewmodel.ContactViewModel 
          return (T) new ContactViewModel(viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 8: // es.lorravio.momo.features.customercancellation.viewmodel.CustomerCancellationViewModel 
          // The cancellation use case wraps ProfileRepository, and a new DeviceRepository is
          // passed alongside it.
          return (T) new CustomerCancellationViewModel(viewModelCImpl.customerCancellationUseCase(), singletonCImpl.deviceRepository(), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 9: // es.lorravio.momo.features.documentsKYC.viewmodel.DocumentsViewModel 
          // Three of its use cases wrap the single DocumentRepository, so uploads, creations and
          // listings all go through one repository instance.
          return (T) new DocumentsViewModel(viewModelCImpl.createDocumentUseCase(), viewModelCImpl.uploadFileUseCase(), viewModelCImpl.getDocumentsUseCase(), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 10: // es.lorravio.momo.features.faqs.viewmodel.FaqsViewModel 
          return (T) new FaqsViewModel(viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 11: // es.lorravio.momo.features.home.viewmodel.HomeViewModel 
          // The largest constructor after RegisterViewModel and CardsViewModel, with sixteen
          // arguments. It spans HomeCard, CardDetail, HomeAccount, Profile, Biometric and Login
          // repositories, one direct DeviceRepository and the Session.
          return (T) new HomeViewModel(viewModelCImpl.getCardsUseCase(), viewModelCImpl.getCardLimitsAndOptionsUseCase(), viewModelCImpl.getAccountsUseCase(), viewModelCImpl.getCardMovementsUseCase(), viewModelCImpl.getAccountMovementsUseCase(), viewModelCImpl.requestActivateCardUseCase(), viewModelCImpl.getCustomerUseCase(), viewModelCImpl.doLogoutUseCase(), singletonCImpl.deviceRepository(), viewModelCImpl.checkBiometricUseCase(), viewModelCImpl.authenticateBiometricUseCase(), viewModelCImpl.modifyCustomerUseCase(), viewModelCImpl.requestPhoneVerificationCodeUseCase(), viewModelCImpl.confirmPhoneVerificationCodeUseCase(), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 12: // es.lorravio.momo.features.language.viewmodel.LanguageViewModel 
          return (T) new LanguageViewModel(viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 13: // es.lorravio.momo.features.legalinfo.viewmodel.LegalInfoViewModel 
          return (T) new LegalInfoViewModel(viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 14: // es.lorravio.momo.features.login.viewmodel.LoginViewModel 
          // No TokenRefreshUseCase here, unlike most branches. LoginUseCase and the direct
          // argument each get their own DeviceRepository, so one build creates two.
          return (T) new LoginViewModel(viewModelCImpl.loginUseCase(), viewModelCImpl.getCustomerUseCase(), singletonCImpl.deviceRepository(), viewModelCImpl.checkBiometricUseCase(), viewModelCImpl.authenticateBiometricUseCase(), viewModelCImpl.registerFCMTokenDeviceUseCase(), viewModelCImpl.requestPhoneVerificationCodeUseCase(), viewModelCImpl.confirmPhoneVerificationCodeUseCase(), viewModelCImpl.modifyCustomerUseCase(), singletonCImpl.provideSessionProvider.get());

          case 15: // es.lorravio.momo.features.notifications.viewmodel.NotificacionesViewModel 
          return (T) new NotificacionesViewModel(viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 16: // es.lorravio.momo.features.editcustomer.viewmodel.ProfileViewModel 
          // All four profile-editing use cases other than token refresh come from
          // ProfileRepository and ApiFieldsRepository.
          return (T) new ProfileViewModel(viewModelCImpl.modifyCustomerAddressUseCase(), viewModelCImpl.modifyCustomerEmailUseCase(), viewModelCImpl.cancelModifyCustomerEmailUseCase(), viewModelCImpl.getAPIFieldsPublicAndPrivateUseCase(), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 17: // es.lorravio.momo.features.login.viewmodel.RecoverPasswordViewModel 
          // The only ViewModel handed a repository directly rather than use cases. It gets neither
          // TokenRefreshUseCase nor DeviceRepository.
          return (T) new RecoverPasswordViewModel(singletonCImpl.provideRecoverPasswordRepositoryProvider.get(), singletonCImpl.provideSessionProvider.get());

          case 18: // es.lorravio.momo.features.register.viewmodel.RegisterViewModel 
          // Takes ApiService and the cached Context directly, together with thirteen use cases.
          // registerAccountUseCase and checkUserPublicDataUseCase each add a DeviceRepository and
          // a third is passed directly, so one build creates three.
          return (T) new RegisterViewModel(viewModelCImpl.tokenRefreshUseCase(), viewModelCImpl.registerAccountUseCase(), viewModelCImpl.sendVerificationEmailUseCase(), viewModelCImpl.uploadFileUseCase(), viewModelCImpl.createDocumentUseCase(), viewModelCImpl.doLogoutUseCase(), viewModelCImpl.getCustomerUseCase(), viewModelCImpl.getIdentityURLUseCase(), viewModelCImpl.getAccountURLUseCase(), viewModelCImpl.generateAccountDocumentUseCase(), viewModelCImpl.createAccountUseCase(), viewModelCImpl.createNewCardUseCase(), viewModelCImpl.checkUserPublicDataUseCase(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.deviceRepository(), singletonCImpl.provideSessionProvider.get());

          case 19: // es.lorravio.momo.features.register.viewmodel.SelectorViewModel 
          // Uses the public-only API fields use case, which brings its own DeviceRepository, plus
          // the cached Context.
          return (T) new SelectorViewModel(viewModelCImpl.getAPIFieldsPublicUseCase(), singletonCImpl.provideContextProvider.get(), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          case 20: // es.lorravio.momo.features.transfers.viewmodel.TransferViewModel 
          // Combines account listing from HomeAccountRepository with the six transfer and
          // beneficiary use cases over TransferRepository.
          return (T) new TransferViewModel(viewModelCImpl.getAccountsUseCase(), viewModelCImpl.sendTransferUseCase(), viewModelCImpl.confirmTransferUseCase(), viewModelCImpl.checkImmediateTransferUseCase(), viewModelCImpl.getBeneficiaryListUseCase(), viewModelCImpl.saveBeneficiaryUseCase(), viewModelCImpl.confirmSaveBeneficiaryUseCase(), viewModelCImpl.tokenRefreshUseCase(), singletonCImpl.provideSessionProvider.get());

          // Reached only for an id outside 0 to 20; the id is included in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component between the singleton and activity levels. It caches one
   * ActivityRetainedLifecycle and creates activity components that share it as parent.
   */
  private static final class ActivityRetainedCImpl extends SefideApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // initialize() runs after singletonCImpl is set because the SwitchingProvider it creates
      // receives that field's value.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck creates the lifecycle on the first getActivityRetainedLifecycle() call and
      // returns the same object afterwards for this retained component. A different
      // ActivityRetainedCImpl gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built here takes this retained component as parent, which is how
      // its ViewModel builders end up in the same retained scope.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-branch provider for this component. Id 0 is its only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Asks Hilt's lifecycle module for a new ActivityRetainedLifecycle. The DoubleCheck
          // wrapper in initialize() keeps this from running more than once per component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 ends here with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. Its only job is to inject MyFirebaseMessagingService from singleton
   * bindings.
   */
  private static final class ServiceCImpl extends SefideApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMyFirebaseMessagingService(
        MyFirebaseMessagingService myFirebaseMessagingService) {
      // Delegates to the private helper, which performs the field injection.
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // Sets the service's Session from the singleton provider, so the messaging service sees the
      // same Session instance as the application object and every ViewModel.
      MyFirebaseMessagingService_MembersInjector.injectSession(instance, singletonCImpl.provideSessionProvider.get());
      return instance;
    }
  }

  /**
   * Root component holding application-wide bindings in DoubleCheck-wrapped providers: Context,
   * Session, logging and network interceptors, OkHttpClient, both API services and fourteen
   * repositories. It also creates the retained and service component builders.
   */
  private static final class SingletonCImpl extends SefideApplication_HiltComponents.SingletonC {
    /**
     * Kept so switch id 1 and the CardsViewModel branch can obtain the Application and its Context
     * from it.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached Context built from the Application supplied by applicationContextModule. Session,
     * AuthInterceptor, DeviceLocalDataSource, most repositories and two ViewModels depend on it.
     */
    private Provider<Context> provideContextProvider;

    /**
     * One Session per component, shared by the application object, the messaging service,
     * AuthInterceptor, several repositories and every ViewModel branch.
     */
    private Provider<Session> provideSessionProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<NetworkInterceptor> provideNetworkInterceptorProvider;

    /**
     * A single client shared by ApiService and OauthApiService, so both services go through the
     * same logging, auth and network interceptors.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<HomeAccountRepository> provideHomeAccountRepositoryProvider;

    private Provider<DocumentRepository> provideDocumentRepositoryProvider;

    private Provider<OauthApiService> provideOauthServiceProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<BlockCardRepository> provideBlockCardRepositoryProvider;

    private Provider<HomeCardRepository> provideHomeCardRepositoryProvider;

    private Provider<CardDetailRepository> provideCardDetailRepositoryProvider;

    private Provider<ChangePasswordRepository> provideChangePasswordRepositoryProvider;

    private Provider<ChangePinRepository> provideChangePinRepositoryProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    private Provider<BiometricRepository> provideBiometricRepositoryProvider;

    private Provider<ApiFieldsRepository> provideApiFieldsRepositoryProvider;

    private Provider<RecoverPasswordRepository> provideRecoverPasswordRepositoryProvider;

    /**
     * Typed as RegisterRepository although its module method is named
     * providerRegisterRepositoryImpl. Switch id 19 creates it.
     */
    private Provider<RegisterRepository> providerRegisterRepositoryImplProvider;

    private Provider<TransferRepository> provideTransferRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // The module field is assigned before initialize() so that the Context branch can read
      // singletonCImpl.applicationContextModule when it first runs.
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached itself, but only the OkHttpClient branch calls it, and that branch runs once
     * behind DoubleCheck, so one AuthInterceptor is made per component in practice.
     */
    private AuthInterceptor authInterceptor() {
      return new AuthInterceptor(provideSessionProvider.get(), provideContextProvider.get());
    }

    private DeviceLocalDataSource deviceLocalDataSource() {
      return new DeviceLocalDataSource(provideContextProvider.get());
    }

    /**
     * Unscoped. Each call creates a new DeviceLocalDataSource over the cached Context and passes
     * it to DeviceModule's providesDeviceRepository, which is why several ViewModel builds above
     * produce two or three DeviceRepository objects.
     */
    private DeviceRepository deviceRepository() {
      return DeviceModule_ProvidesDeviceRepositoryFactory.providesDeviceRepository(deviceLocalDataSource());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The assignment order differs from the ids (Context is assigned first with id 1, Session
      // second with id 0), and the order does not matter. SwitchingProvider reads the sibling
      // fields only inside get(), which cannot run until initialize() has returned.
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 1));
      this.provideSessionProvider = DoubleCheck.provider(new SwitchingProvider<Session>(singletonCImpl, 0));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 5));
      this.provideNetworkInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkInterceptor>(singletonCImpl, 6));
      // First access trace: get() runs id 4, which asks for the logging interceptor (id 5), an
      // AuthInterceptor built from Session (id 0, which first builds Context via id 1) and the
      // Context, and the network interceptor (id 6). The finished client is then cached.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 3));
      this.provideHomeAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeAccountRepository>(singletonCImpl, 2));
      this.provideDocumentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DocumentRepository>(singletonCImpl, 7));
      this.provideOauthServiceProvider = DoubleCheck.provider(new SwitchingProvider<OauthApiService>(singletonCImpl, 9));
      this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, 8));
      this.provideBlockCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BlockCardRepository>(singletonCImpl, 10));
      this.provideHomeCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeCardRepository>(singletonCImpl, 11));
      this.provideCardDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CardDetailRepository>(singletonCImpl, 12));
      this.provideChangePasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangePasswordRepository>(singletonCImpl, 13));
      this.provideChangePinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangePinRepository>(singletonCImpl, 14));
      this.provideProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 15));
      this.provideBiometricRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BiometricRepository>(singletonCImpl, 16));
      this.provideApiFieldsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApiFieldsRepository>(singletonCImpl, 17));
      this.provideRecoverPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecoverPasswordRepository>(singletonCImpl, 18));
      this.providerRegisterRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<RegisterRepository>(singletonCImpl, 19));
      this.provideTransferRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TransferRepository>(singletonCImpl, 20));
    }

    @Override
    public void injectSefideApplication(SefideApplication sefideApplication) {
      // Delegates to the private helper that sets the application's Session field.
      injectSefideApplication2(sefideApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no module contributes a value to this Hilt option.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder. Separate retained components built from it share this
      // singleton but not each other's cached lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on every call, always parented to this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    private SefideApplication injectSefideApplication2(SefideApplication instance) {
      // Injects the shared Session into the application object. Asking for it here creates the
      // Session and the Context if they do not exist yet, but no network objects.
      SefideApplication_MembersInjector.injectSession(instance, provideSessionProvider.get());
      return instance;
    }

    /**
     * Provider for all twenty-one singleton bindings. Each instance is wrapped in DoubleCheck in
     * initialize(), so every branch runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches look up their dependencies through the sibling provider fields, so the first
        // request for any repository can cascade into creating the Session, the Context and the
        // whole HTTP stack.
        switch (id) {
          case 0: // es.lorravio.momo.core.model.Session 
          // The Session depends only on the cached Context, so its first creation also triggers
          // branch 1 if the Context does not exist yet.
          return (T) ApplicationModule_ProvideSessionFactory.provideSession(singletonCImpl.provideContextProvider.get());

          case 1: // android.content.Context 
          // Obtains the Application from applicationContextModule and turns it into a Context
          // through ApplicationModule. The result is cached by its DoubleCheck wrapper.
          return (T) ApplicationModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository 
          // First use here builds ApiService, which builds the OkHttpClient and its interceptors,
          // then reuses the cached Context and Session. Eight use case methods in ViewModelCImpl
          // draw on this one instance.
          return (T) RepositoryModule_ProvideHomeAccountRepositoryFactory.provideHomeAccountRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSessionProvider.get());

          case 3: // es.lorravio.momo.data.source.remote.ApiService 
          // Built from the shared OkHttpClient, so requests go through the three interceptors
          // given to the client.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideOkHttpClientProvider.get());

          case 4: // okhttp3.OkHttpClient 
          // Arguments are passed in the order logging, auth, network. How the client orders and
          // applies them is decided inside NetworkModule's provideOkHttpClient.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideLoggingInterceptorProvider.get(), singletonCImpl.authInterceptor(), singletonCImpl.provideNetworkInterceptorProvider.get());

          case 5: // okhttp3.logging.HttpLoggingInterceptor 
          // Takes no dependencies and is created on the first OkHttpClient request.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 6: // es.lorravio.momo.core.network.interceptor.NetworkInterceptor 
          // Also dependency-free, created alongside the logging interceptor when the client is
          // first built.
          return (T) NetworkModule_ProvideNetworkInterceptorFactory.provideNetworkInterceptor();

          case 7: // es.lorravio.momo.data.repository.documents.DocumentRepository 
          return (T) RepositoryModule_ProvideDocumentRepositoryFactory.provideDocumentRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get());

          case 8: // es.lorravio.momo.data.repository.login.LoginRepository 
          // The only repository besides ProfileRepository that receives both the OAuth service and
          // ApiService. The argument order follows this module method's signature.
          return (T) RepositoryModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.provideOauthServiceProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSessionProvider.get());

          case 9: // es.lorravio.momo.data.source.remote.OauthApiService 
          // Shares the cached OkHttpClient with ApiService, so one client serves both services.
          return (T) NetworkModule_ProvideOauthServiceFactory.provideOauthService(singletonCImpl.provideOkHttpClientProvider.get());

          case 10: // es.lorravio.momo.data.repository.blockcard.BlockCardRepository 
          return (T) RepositoryModule_ProvideBlockCardRepositoryFactory.provideBlockCardRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get());

          case 11: // es.lorravio.momo.data.repository.homecards.HomeCardRepository 
          return (T) RepositoryModule_ProvideHomeCardRepositoryFactory.provideHomeCardRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get());

          case 12: // es.lorravio.momo.data.repository.carddetail.CardDetailRepository 
          return (T) RepositoryModule_ProvideCardDetailRepositoryFactory.provideCardDetailRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get());

          case 13: // es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository 
          return (T) RepositoryModule_ProvideChangePasswordRepositoryFactory.provideChangePasswordRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSessionProvider.get());

          case 14: // es.lorravio.momo.data.repository.changepin.ChangePinRepository 
          return (T) RepositoryModule_ProvideChangePinRepositoryFactory.provideChangePinRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSessionProvider.get());

          case 15: // es.lorravio.momo.data.repository.profile.ProfileRepository 
          // Receives both services like LoginRepository, but its module method takes them in a
          // different order: ApiService, OAuth service, Session, Context.
          return (T) RepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideOauthServiceProvider.get(), singletonCImpl.provideSessionProvider.get(), singletonCImpl.provideContextProvider.get());

          case 16: // es.lorravio.momo.data.repository.biometric.BiometricRepository 
          // The one repository built from the Context alone, so creating it starts no network
          // objects.
          return (T) RepositoryModule_ProvideBiometricRepositoryFactory.provideBiometricRepository(singletonCImpl.provideContextProvider.get());

          case 17: // es.lorravio.momo.data.repository.apifields.ApiFieldsRepository 
          return (T) RepositoryModule_ProvideApiFieldsRepositoryFactory.provideApiFieldsRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get());

          case 18: // es.lorravio.momo.data.repository.recoverpassword.RecoverPasswordRepository 
          // Needs only ApiService, with no Context or Session, and only RecoverPasswordViewModel
          // uses it.
          return (T) RepositoryModule_ProvideRecoverPasswordRepositoryFactory.provideRecoverPasswordRepository(singletonCImpl.provideApiServiceProvider.get());

          case 19: // es.lorravio.momo.data.repository.register.RegisterRepository 
          return (T) RepositoryModule_ProviderRegisterRepositoryImplFactory.providerRegisterRepositoryImpl(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSessionProvider.get());

          case 20: // es.lorravio.momo.data.repository.transfer.TransferRepository 
          return (T) RepositoryModule_ProvideTransferRepositoryFactory.provideTransferRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContextProvider.get(), singletonCImpl.provideSessionProvider.get());

          // Reached only if an id outside 0 to 20 is passed; the error carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
