/*
 * Builds HomeViewModel instances for dependency injection. It holds one Provider per constructor
 * dependency and, on each get(), pulls a value from all sixteen providers and passes them by
 * position to newInstance, which calls the HomeViewModel constructor. create() and the constructor
 * only store providers, so nothing is resolved until get() runs. The argument order in the
 * constructor, get(), create() and newInstance() must stay the same across all four, since every
 * value is matched by position.
 */
package es.lorravio.momo.features.home.viewmodel;

import dagger.internal.Factory;

import es.lorravio.momo.core.model.Session;
import es.lorravio.momo.data.repository.DeviceRepository;
import es.lorravio.momo.data.usecase.AuthenticateBiometricUseCase;
import es.lorravio.momo.data.usecase.CheckBiometricUseCase;
import es.lorravio.momo.data.usecase.ConfirmPhoneVerificationCodeUseCase;
import es.lorravio.momo.data.usecase.DoLogoutUseCase;
import es.lorravio.momo.data.usecase.GetAccountMovementsUseCase;
import es.lorravio.momo.data.usecase.GetAccountsUseCase;
import es.lorravio.momo.data.usecase.GetCardLimitsAndOptionsUseCase;
import es.lorravio.momo.data.usecase.GetCardMovementsUseCase;
import es.lorravio.momo.data.usecase.GetCardsUseCase;
import es.lorravio.momo.data.usecase.GetCustomerUseCase;
import es.lorravio.momo.data.usecase.ModifyCustomerUseCase;
import es.lorravio.momo.data.usecase.RequestActivateCardUseCase;
import es.lorravio.momo.data.usecase.RequestPhoneVerificationCodeUseCase;
import es.lorravio.momo.data.usecase.TokenRefreshUseCase;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * Providers are stored instead of instances, so each dependency is requested at get() time.
     * Whether two get() calls share an object is up to the provider passed in, not this class.
     */
    private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private final Provider<GetCardLimitsAndOptionsUseCase> getCardLimitsAndOptionsUseCaseProvider;

    private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

    private final Provider<GetCardMovementsUseCase> getCardMovementsUseCaseProvider;

    private final Provider<GetAccountMovementsUseCase> getAccountMovementsUseCaseProvider;

    private final Provider<RequestActivateCardUseCase> requestActivateCardUseCaseProvider;

    private final Provider<GetCustomerUseCase> getCustomerUseCaseProvider;

    private final Provider<DoLogoutUseCase> doLogoutUseCaseProvider;

    /**
     * The only repository among the dependencies; it is passed ninth, and newInstance names that
     * parameter repository.
     */
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<CheckBiometricUseCase> checkBiometricUseCaseProvider;

    private final Provider<AuthenticateBiometricUseCase> authenticateBiometricUseCaseProvider;

    private final Provider<ModifyCustomerUseCase> modifyCustomerUseCaseProvider;

    private final Provider<RequestPhoneVerificationCodeUseCase> requestPhoneVerificationCodeUseCaseProvider;

    private final Provider<ConfirmPhoneVerificationCodeUseCase> confirmPhoneVerificationCodeUseCaseProvider;

    private final Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider;

    /**
     * Session is supplied the same way as the use cases and arrives last, as the sixteenth value
     * in get() and newInstance().
     */
    private final Provider<Session> sessionProvider;

    /**
     * Stores the providers without calling them and without null checks, so a null provider only
     * shows up as a NullPointerException when get() first dereferences it.
     */
    public HomeViewModel_Factory(Provider<GetCardsUseCase> getCardsUseCaseProvider,
            Provider<GetCardLimitsAndOptionsUseCase> getCardLimitsAndOptionsUseCaseProvider,
            Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
            Provider<GetCardMovementsUseCase> getCardMovementsUseCaseProvider,
            Provider<GetAccountMovementsUseCase> getAccountMovementsUseCaseProvider,
            Provider<RequestActivateCardUseCase> requestActivateCardUseCaseProvider,
            Provider<GetCustomerUseCase> getCustomerUseCaseProvider,
            Provider<DoLogoutUseCase> doLogoutUseCaseProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<CheckBiometricUseCase> checkBiometricUseCaseProvider,
            Provider<AuthenticateBiometricUseCase> authenticateBiometricUseCaseProvider,
            Provider<ModifyCustomerUseCase> modifyCustomerUseCaseProvider,
            Provider<RequestPhoneVerificationCodeUseCase> requestPhoneVerificationCodeUseCaseProvider,
            Provider<ConfirmPhoneVerificationCodeUseCase> confirmPhoneVerificationCodeUseCaseProvider,
            Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
            Provider<Session> sessionProvider) {
        // Each assignment puts a reference in a final field, so the set of providers is fixed for
        // the factory's lifetime.
        this.getCardsUseCaseProvider = getCardsUseCaseProvider;
        this.getCardLimitsAndOptionsUseCaseProvider = getCardLimitsAndOptionsUseCaseProvider;
        this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
        this.getCardMovementsUseCaseProvider = getCardMovementsUseCaseProvider;
        this.getAccountMovementsUseCaseProvider = getAccountMovementsUseCaseProvider;
        this.requestActivateCardUseCaseProvider = requestActivateCardUseCaseProvider;
        this.getCustomerUseCaseProvider = getCustomerUseCaseProvider;
        this.doLogoutUseCaseProvider = doLogoutUseCaseProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.checkBiometricUseCaseProvider = checkBiometricUseCaseProvider;
        this.authenticateBiometricUseCaseProvider = authenticateBiometricUseCaseProvider;
        this.modifyCustomerUseCaseProvider = modifyCustomerUseCaseProvider;
        this.requestPhoneVerificationCodeUseCaseProvider = requestPhoneVerificationCodeUseCaseProvider;
        this.confirmPhoneVerificationCodeUseCaseProvider = confirmPhoneVerificationCodeUseCaseProvider;
        this.tokenRefreshUseCaseProvider = tokenRefreshUseCaseProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Returns a new HomeViewModel on every call, because newInstance always invokes the
     * constructor and the factory keeps no instance of its own.
     */
    @Override
    public HomeViewModel get() {
        // Java evaluates these arguments left to right, so the providers are asked in field order,
        // from cards through to session. If, say, the fifth provider throws, the remaining eleven
        // are never called and no HomeViewModel is built. Because all sixteen parameter types
        // differ, swapping two values here fails to compile against newInstance.
        return newInstance(getCardsUseCaseProvider.get(), getCardLimitsAndOptionsUseCaseProvider.get(), getAccountsUseCaseProvider.get(), getCardMovementsUseCaseProvider.get(), getAccountMovementsUseCaseProvider.get(), requestActivateCardUseCaseProvider.get(), getCustomerUseCaseProvider.get(), doLogoutUseCaseProvider.get(), deviceRepositoryProvider.get(), checkBiometricUseCaseProvider.get(), authenticateBiometricUseCaseProvider.get(), modifyCustomerUseCaseProvider.get(), requestPhoneVerificationCodeUseCaseProvider.get(), confirmPhoneVerificationCodeUseCaseProvider.get(), tokenRefreshUseCaseProvider.get(), sessionProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; each call returns a new factory, with
     * nothing cached or shared between calls.
     */
    public static HomeViewModel_Factory create(
            Provider<GetCardsUseCase> getCardsUseCaseProvider,
            Provider<GetCardLimitsAndOptionsUseCase> getCardLimitsAndOptionsUseCaseProvider,
            Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
            Provider<GetCardMovementsUseCase> getCardMovementsUseCaseProvider,
            Provider<GetAccountMovementsUseCase> getAccountMovementsUseCaseProvider,
            Provider<RequestActivateCardUseCase> requestActivateCardUseCaseProvider,
            Provider<GetCustomerUseCase> getCustomerUseCaseProvider,
            Provider<DoLogoutUseCase> doLogoutUseCaseProvider,
            Provider<DeviceRepository> deviceRepositoryProvider,
            Provider<CheckBiometricUseCase> checkBiometricUseCaseProvider,
            Provider<AuthenticateBiometricUseCase> authenticateBiometricUseCaseProvider,
            Provider<ModifyCustomerUseCase> modifyCustomerUseCaseProvider,
            Provider<RequestPhoneVerificationCodeUseCase> requestPhoneVerificationCodeUseCaseProvider,
            Provider<ConfirmPhoneVerificationCodeUseCase> confirmPhoneVerificationCodeUseCaseProvider,
            Provider<TokenRefreshUseCase> tokenRefreshUseCaseProvider,
            Provider<Session> sessionProvider) {
        // Passes the providers through unchanged and in the same order as the constructor's
        // parameter list.
        return new HomeViewModel_Factory(getCardsUseCaseProvider, getCardLimitsAndOptionsUseCaseProvider, getAccountsUseCaseProvider, getCardMovementsUseCaseProvider, getAccountMovementsUseCaseProvider, requestActivateCardUseCaseProvider, getCustomerUseCaseProvider, doLogoutUseCaseProvider, deviceRepositoryProvider, checkBiometricUseCaseProvider, authenticateBiometricUseCaseProvider, modifyCustomerUseCaseProvider, requestPhoneVerificationCodeUseCaseProvider, confirmPhoneVerificationCodeUseCaseProvider, tokenRefreshUseCaseProvider, sessionProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, so code that
     * already holds the sixteen objects can skip the providers; get() also ends here after
     * resolving every provider.
     */
    public static HomeViewModel newInstance(GetCardsUseCase gcuc,
            GetCardLimitsAndOptionsUseCase gclaouc, GetAccountsUseCase gauc,
            GetCardMovementsUseCase gcmuc, GetAccountMovementsUseCase gamuc,
            RequestActivateCardUseCase racuc, GetCustomerUseCase gcuc1, DoLogoutUseCase dluc,
            DeviceRepository repository, CheckBiometricUseCase cbuc, AuthenticateBiometricUseCase abuc,
            ModifyCustomerUseCase mcuc, RequestPhoneVerificationCodeUseCase rpvcuc,
            ConfirmPhoneVerificationCodeUseCase cpvcuc, TokenRefreshUseCase truc, Session session) {
        // gcuc and gcuc1 are different types, GetCardsUseCase first and GetCustomerUseCase
        // seventh, so each lands in its own constructor slot; the order here must match
        // HomeViewModel's constructor.
        return new HomeViewModel(gcuc, gclaouc, gauc, gcmuc, gamuc, racuc, gcuc1, dluc, repository, cbuc, abuc, mcuc, rpvcuc, cpvcuc, truc, session);
    }
}
