/*
 * Declares the state and user actions that an account detail screen uses. StateFlow properties
 * expose the current account, the list of accounts, and the boolean flags that pick which panel
 * shows. The methods report taps and requests back to the implementation. Because it extends
 * IMovementHandlerViewModel, an implementation must also supply that interface's movement members.
 * All properties are var, so an implementation may replace the flow object itself.
 */
package es.lorravio.momo.features.accounts.viewmodel.interfaces

import es.lorravio.momo.features.IMovementHandlerViewModel
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface para el ViewModel de AccountsViewModel
 * 
 * Define el contrato que debe cumplir el ViewModel de AccountsViewModel.
 */



interface IAccountsViewModel : IMovementHandlerViewModel {
    var accountState: StateFlow<AccountBasicInfo?>
    var accountListState: StateFlow<List<AccountBasicInfo>?>
    var showOwnershipProof: StateFlow<Boolean>
    var showAccountDetailInfo: StateFlow<Boolean>
    var closeAccountsDetail:  StateFlow<Boolean>
    var showCloseAccount: StateFlow<Boolean>
    var showAccountClosedSuccess: StateFlow<Boolean>
    /**
     * Unlike the other flags this one is nullable, so it can hold a third value besides true and
     * false.
     */
    var ownershipDownloadSuccess: StateFlow<Boolean?>


    fun onAccountDetailClick()
    fun onAccountDetailBack()
    fun closeOwnershipProof()
    /**
     * The caller passes the chosen accountID together with a list of accounts that may be null.
     */
    fun loadAccountsDetail(accountID: String, accountsBasicInfo: List<AccountBasicInfo>?)
    fun downloadOwnershipProofRequested()
    fun onEditAccountAlias(newAlias: String, codSca:String?)
    /**
     * The result reaches the caller through onComplete as a String instead of as a return value.
     */
    fun signAccount(walletId: String, onComplete: (String) -> Unit)
    fun onCloseAccountSelected()
    fun onCloseAccountBackClick()
    fun onSuccessfullyCloseAccountCloseClick()
    fun onCloseAccountConfirmRequest(accountID: String)
    fun onRequestOwnershipProof()
}
