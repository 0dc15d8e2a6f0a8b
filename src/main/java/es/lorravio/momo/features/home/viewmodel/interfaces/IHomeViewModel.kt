/*
 * Declares the home screen's view model contract: read-only state exposed as StateFlow or
 * LiveData, plus methods the UI calls to report clicks, tab changes, edits, refreshes, logout and
 * phone-verification steps. Callers observe the state members and invoke the methods. How a method
 * changes any state is left to each implementation, and nothing here ties one member to another.
 * The card and account lists and the profile values are nullable, so an implementation can expose
 * an absent value apart from an empty one.
 */
package es.lorravio.momo.features.home.viewmodel.interfaces

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import es.lorravio.momo.core.util.BiometricAuthResult
import es.lorravio.momo.data.repository.profile.ProfileOperationType
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.editcustomer.view.composable.AddressType
import es.lorravio.momo.features.home.model.HomeAccount
import es.lorravio.momo.features.home.model.ProfileInfo
import es.lorravio.momo.ui.composables.HomeTab

import kotlinx.coroutines.flow.StateFlow

interface IHomeViewModel {
    val cardsState: StateFlow<List<CardFullInfo>?>
    val accountsState: StateFlow<List<HomeAccount>?>
    val selectedTab: LiveData<HomeTab>
    fun onTabSelected(tab: HomeTab)
    fun updateAddressType(value: AddressType)
    val addressType: StateFlow<AddressType>
    fun onCardClicked(card: CardFullInfo)
    fun onAccountClicked(account: HomeAccount)
    val navigateToCardDetails: LiveData<CardFullInfo>
    val navigateToAccountDetails: LiveData<HomeAccount>
    val navigateToTransfers: LiveData<Boolean>
    /**
     * codSca defaults to null; Kotlin overrides inherit these defaults and may not redeclare them,
     * so calls through any implementation can omit the argument.
     */
    fun onCardActivateRequest(cardId: String, codSca: String? = null)
    fun onTransfersClick()
    fun refreshUserData()
    val isRefreshing: LiveData<Boolean>
    val profileInfo: LiveData<ProfileInfo?>
    val profileInfoError: LiveData<Boolean?>
    fun onProfileLoaded()
    /**
     * Both trailing parameters carry defaults, UNDEFINED and null, so a caller passing only
     * updatedField gets those values in every implementation.
     */
    fun onEditProfile(
        updatedField: String,
        profileOperationType: ProfileOperationType = ProfileOperationType.UNDEFINED,
        codSca: String? = null
    )
    val doLogoutSuccess: LiveData<Boolean>
    /**
     * Needs the hosting FragmentActivity as well as the requested activation state, so it can only
     * be called from code that has an activity at hand.
     */
    fun onBiometricAuthStateChanged(activity: FragmentActivity, isActivated: Boolean)
    fun doLogout()
    fun fetchAccountsData()
    fun fetchUserData()
    val isBiometricAvailable: StateFlow<BiometricAuthResult?>
    val isBiometricActivated: StateFlow<Boolean>
    val appVersion: StateFlow<String>
    val editAddress: StateFlow<Boolean>
    val editEmail: StateFlow<Boolean>
    fun onEditAddress()
    fun onEditEmail()
    val showPhoneVerificationFlow: StateFlow<Boolean>
    val showPhoneWarningModal: StateFlow<Boolean>
    val showPhoneValidationModal: StateFlow<Boolean>
    fun closePhoneVerificationModal()
    fun onClosePhoneWarningModal()
    fun onAcceptPhoneModalWarning()
    fun onStartPhoneVerification()
    fun onClosePhoneVerification()
    fun onClosePhoneVerificationProcess()
}
