/*
 * Tells Hilt how to build each use case that view models ask for, by wrapping one or two
 * repositories in a new use case object. Hilt reads the @Provides functions of the object below
 * and matches each requested use case by its return type. It takes the repository arguments from
 * bindings declared elsewhere in the graph, then calls the function. No function here carries a
 * scope annotation, so every injection gets a fresh use case, while the repositories handed in are
 * whatever instances their own bindings supply.
 */
package es.lorravio.momo.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.apifields.ApiFieldsRepository
import es.lorravio.momo.data.repository.biometric.BiometricRepository
import es.lorravio.momo.data.repository.blockcard.BlockCardRepository
import es.lorravio.momo.data.repository.carddetail.CardDetailRepository
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository
import es.lorravio.momo.data.repository.changepin.ChangePinRepository
import es.lorravio.momo.data.repository.homeaccounts.HomeAccountRepository
import es.lorravio.momo.data.repository.homecards.HomeCardRepository
import es.lorravio.momo.data.repository.login.LoginRepository
import es.lorravio.momo.data.repository.profile.ProfileRepository
import es.lorravio.momo.data.repository.transfer.TransferRepository
import es.lorravio.momo.data.usecase.AuthenticateBiometricUseCase
import es.lorravio.momo.data.usecase.BlockCardUseCase
import es.lorravio.momo.data.usecase.ChangePasswordUseCase
import es.lorravio.momo.data.usecase.ChangePinUseCase
import es.lorravio.momo.data.usecase.CheckBiometricUseCase
import es.lorravio.momo.data.usecase.ConfirmSaveBeneficiaryUseCase
import es.lorravio.momo.data.usecase.ConfirmTransferUseCase
import es.lorravio.momo.data.usecase.DoLogoutUseCase
import es.lorravio.momo.data.usecase.DownloadOwnershipCertificateUseCase
import es.lorravio.momo.data.usecase.GetAPIFieldsPublicAndPrivateUseCase
import es.lorravio.momo.data.usecase.GetAccountMoreInfoUseCase
import es.lorravio.momo.data.usecase.GetAccountMovementsUseCase
import es.lorravio.momo.data.usecase.GetAccountsUseCase
import es.lorravio.momo.data.usecase.GetBeneficiaryListUseCase
import es.lorravio.momo.data.usecase.GetCardMovementsUseCase
import es.lorravio.momo.data.usecase.GetCardsUseCase
import es.lorravio.momo.data.usecase.GetCustomerUseCase
import es.lorravio.momo.data.usecase.GetOPCUseCase
import es.lorravio.momo.data.usecase.LoginUseCase
import es.lorravio.momo.data.usecase.ModifyCustomerAddressUseCase
import es.lorravio.momo.data.usecase.ModifyCustomerEmailUseCase
import es.lorravio.momo.data.usecase.RequestActivateCardUseCase
import es.lorravio.momo.data.usecase.SaveBeneficiaryUseCase
import es.lorravio.momo.data.usecase.SendTransferUseCase
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.data.usecase.UpdateAccountAliasUseCase
import es.lorravio.momo.data.usecase.UpdateCardAliasUseCase
import es.lorravio.momo.data.usecase.UpdateCardLimitUseCase
import es.lorravio.momo.data.usecase.ViewPINUseCase

/**
 * Installing in ViewModelComponent makes these bindings visible to view models and to anything
 * injected into them, but not to activities, fragments or singleton-scoped classes. Using one of
 * these use cases there would need a module installed in that component.
 */
@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    /**
     * Hilt binds by return type, not by function name, so each use case type may be returned by
     * only one function here; a second provider of the same type fails at compile time. Arguments
     * are passed positionally, so their order must follow the use case constructor.
     */
    @Provides
    fun provideLoginUseCase(loginRepository: LoginRepository, deviceRepository: DeviceRepository): LoginUseCase {
        return LoginUseCase(loginRepository, deviceRepository)
    }

    /**
     * Built from the same LoginRepository type as login, but without DeviceRepository.
     */
    @Provides
    fun provideTokenRefreshUseCase(loginRepository: LoginRepository): TokenRefreshUseCase {
        return TokenRefreshUseCase(loginRepository)
    }

    @Provides
    fun provideGetCardsUseCase(homeCardRepository: HomeCardRepository): GetCardsUseCase {
        return GetCardsUseCase(homeCardRepository)
    }

    @Provides
    fun provideGetCardMovementsUseCase(cardDetailRepository: CardDetailRepository): GetCardMovementsUseCase {
        return GetCardMovementsUseCase(cardDetailRepository)
    }

    @Provides
    fun provideGetAccountsUseCase(
        homeAccountRepository: HomeAccountRepository
    ): GetAccountsUseCase {
        return GetAccountsUseCase(homeAccountRepository)
    }

    /**
     * The account list, extra account info and account movements are all built from
     * HomeAccountRepository, as are the certificate download and the account alias update further
     * down.
     */
    @Provides
    fun provideGetAccountMoreInfoUseCase(
        homeAccountRepository: HomeAccountRepository
    ): GetAccountMoreInfoUseCase {
        return GetAccountMoreInfoUseCase(homeAccountRepository)
    }

    @Provides
    fun provideGetAccountMovementsUseCase(
        homeAccountRepository: HomeAccountRepository
    ): GetAccountMovementsUseCase {
        return GetAccountMovementsUseCase(homeAccountRepository)
    }

    @Provides
    fun provideGetCustomerUseCase(profileRepository: ProfileRepository): GetCustomerUseCase {
        return GetCustomerUseCase(profileRepository)
    }

    /**
     * The parameter is named cardsRepository but typed CardDetailRepository; Hilt resolves by
     * type, so renaming the parameter changes nothing. Like login, this use case also receives
     * DeviceRepository as its second argument.
     */
    @Provides
    fun provideGetOPCUseCase(cardsRepository: CardDetailRepository, deviceRepository: DeviceRepository): GetOPCUseCase {
        return GetOPCUseCase(cardsRepository, deviceRepository)
    }

    /**
     * Logout is built from ProfileRepository, the same type that serves customer data and the
     * email and address changes below.
     */
    @Provides
    fun provideDoLogoutUseCase(profileRepository: ProfileRepository): DoLogoutUseCase {
        return DoLogoutUseCase(profileRepository)
    }

    @Provides
    fun providesDownloadOwnershipCertificateUseCase(homeAccountRepository: HomeAccountRepository): DownloadOwnershipCertificateUseCase{
        return DownloadOwnershipCertificateUseCase(homeAccountRepository)
    }

    /**
     * Confirming and sending a transfer are separate use cases over the same TransferRepository
     * type, and the beneficiary list, save and confirm-save providers below take it too.
     */
    @Provides
    fun providesConfirmTransferUseCase(transferRepository: TransferRepository): ConfirmTransferUseCase{
        return ConfirmTransferUseCase(transferRepository)
    }

    @Provides
    fun providesSendTransferUseCase(transferRepository: TransferRepository): SendTransferUseCase{
        return SendTransferUseCase(transferRepository)
    }

    @Provides
    fun providesRequestActivateCardUseCase(cardsRepository: CardDetailRepository): RequestActivateCardUseCase{
        return RequestActivateCardUseCase(cardsRepository)
    }

    @Provides
    fun providesUpdateCardAliasUseCase(cardsRepository: CardDetailRepository): UpdateCardAliasUseCase{
        return UpdateCardAliasUseCase(cardsRepository)
    }

    /**
     * The function name differs from the return type, which is harmless because Hilt keys this
     * binding on UpdateCardLimitUseCase alone, so callers inject that type.
     */
    @Provides
    fun providesUpdateCardLimiteDiarioCajerosUseCase(cardsRepository: CardDetailRepository): UpdateCardLimitUseCase{
        return UpdateCardLimitUseCase(cardsRepository)
    }

    @Provides
    fun providesGetBeneficiaryListUseCase(transferRepository: TransferRepository): GetBeneficiaryListUseCase {
        return GetBeneficiaryListUseCase(transferRepository)
    }

    @Provides
    fun providesSaveBeneficiaryUseCase(transferRepository: TransferRepository): SaveBeneficiaryUseCase{
        return SaveBeneficiaryUseCase(transferRepository)
    }

    @Provides
    fun providesConfirmSaveBeneficiaryUseCase(transferRepository: TransferRepository): ConfirmSaveBeneficiaryUseCase{
        return ConfirmSaveBeneficiaryUseCase(transferRepository)
    }

    /**
     * Both biometric use cases, this one and the check below, take only BiometricRepository.
     */
    @Provides
    fun providesAuthenticateBiometricUseCase(biometricRepository: BiometricRepository): AuthenticateBiometricUseCase{
        return AuthenticateBiometricUseCase(biometricRepository)
    }

    @Provides
    fun providesCheckBiometricUseCase(biometricRepository: BiometricRepository): CheckBiometricUseCase{
        return CheckBiometricUseCase(biometricRepository)
    }

    /**
     * Password and PIN changes each take their own repository plus DeviceRepository, in that
     * order, following the same two-argument pattern as login and the OPC use case.
     */
    @Provides
    fun provideChangePasswordUseCase(changePasswordRepository: ChangePasswordRepository, deviceRepository: DeviceRepository): ChangePasswordUseCase{
        return ChangePasswordUseCase(changePasswordRepository, deviceRepository)
    }

    @Provides
    fun provideChangePinUseCase(changePinRepository: ChangePinRepository, deviceRepository: DeviceRepository): ChangePinUseCase{
        return ChangePinUseCase(changePinRepository, deviceRepository)
    }

    @Provides
    fun provideBlockCardUseCase(blockCardRepository: BlockCardRepository): BlockCardUseCase{
        return BlockCardUseCase(blockCardRepository)
    }

    @Provides
    fun provideUpdateAccountAliasUseCase(homeAccountRepository: HomeAccountRepository): UpdateAccountAliasUseCase{
        return UpdateAccountAliasUseCase(homeAccountRepository)
    }

    /**
     * Hilt ignores the function name, so this registers the binding for ViewPINUseCase, built over
     * CardDetailRepository like the other card detail use cases.
     */
    @Provides
    fun providePinQueryUseCase(cardsRepository: CardDetailRepository): ViewPINUseCase{
        return ViewPINUseCase(cardsRepository)
    }

    @Provides
    fun provideModifyCustomerEmailUseCase(profileRepository: ProfileRepository): ModifyCustomerEmailUseCase{
        return ModifyCustomerEmailUseCase(profileRepository)
    }

    @Provides
    fun providesModifyCustomerAddressUseCase(profileRepository: ProfileRepository): ModifyCustomerAddressUseCase{
        return ModifyCustomerAddressUseCase(profileRepository)
    }

    /**
     * Any further use case that view models need gets its own function in this object, with a
     * return type not already provided here.
     */
    @Provides
    fun providesGetAPIFieldsPublicAndPrivateUseCase(
        apiFieldsRepository: ApiFieldsRepository): GetAPIFieldsPublicAndPrivateUseCase{
        return GetAPIFieldsPublicAndPrivateUseCase(apiFieldsRepository)
    }
}
