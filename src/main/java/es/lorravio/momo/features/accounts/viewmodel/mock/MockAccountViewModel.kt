/*
 * Implements IAccountsViewModel with constant data. accountState holds one hard-coded account, the
 * account and movement lists are empty, and the flags have fixed values, with only
 * showOwnershipProof set to true. No method in this class writes to any flow. The handlers with
 * empty bodies ignore their arguments, so whatever collects these flows keeps seeing the values
 * set at construction.
 */
package es.lorravio.momo.features.accounts.viewmodel.mock

import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.accounts.viewmodel.interfaces.IAccountsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Also overrides the movement members inherited through IMovementHandlerViewModel.
 */
class MockAccountViewModel : IAccountsViewModel {
    /**
     * This is a private mutable holder, exposed read-only through accountState as a StateFlow.
     */
    private val _accountState = MutableStateFlow(
        AccountBasicInfo(
            accountId = "1234567890",
            accountIban = "ES12 3456 7890 12 123456789",
            accountType = "EDE",
            realBalance = 1234.56,
            sitCuenta = "PR",
            availableBalance = 1341.12,
            divisa = "EUR",
            accountAlias = "Account Alias",
            codigoBicIbanEde = "BIC123"
        )
    )
    /**
     * This emits an empty list rather than null, even though accountListState's type allows null.
     */
    private val _accountListState = MutableStateFlow(emptyList<AccountBasicInfo>())
    /**
     * This stays null, because onMovementSelected below discards the movement it receives.
     */
    private val _selectedMovement = MutableStateFlow<DetailMovement?>(null)

    override var accountState: StateFlow<AccountBasicInfo?> = _accountState
    /**
     * These flows are created inline and upcast to StateFlow, so the class keeps no mutable handle
     * it could use to change them later.
     */
    override var detailMovements: StateFlow<List<DetailMovement>?> = MutableStateFlow(emptyList())
    override var accountListState: StateFlow<List<AccountBasicInfo>?> = _accountListState
    /**
     * This is the only flag that starts as true.
     */
    override var showOwnershipProof: StateFlow<Boolean> = MutableStateFlow(true)
    override var showAccountDetailInfo: StateFlow<Boolean> = MutableStateFlow(false)
    override var showCloseAccount: StateFlow<Boolean> = MutableStateFlow(false)
    override var showAccountClosedSuccess: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Both download-result flows hold false, not null.
     */
    override var ownershipDownloadSuccess: StateFlow<Boolean?> = MutableStateFlow(false)
    override var movementProofDownloadSuccess: StateFlow<Boolean?> = MutableStateFlow(false)
    override var openDownloadDocument: StateFlow<String> = MutableStateFlow("")
    override var selectedMovement: StateFlow<DetailMovement?> = _selectedMovement
    override var showViewMoreMovements: StateFlow<Boolean> = MutableStateFlow(false)
    override var closeAccountsDetail: StateFlow<Boolean>
        get() = TODO("Not yet implemented")
        set(value) {}
    override var showMovementProof: StateFlow<Boolean>
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun closeMovementDetail() {}

    override fun loadDetailMoreMovements() {}

    override fun loadDetailMovements(id: String) {}

    override fun onAccountDetailClick() {
        TODO("Not yet implemented")
    }

    override fun onAccountDetailBack() {
        TODO("Not yet implemented")
    }

    override fun closeOwnershipProof() {}

    /**
     * Both arguments are ignored, so accountState keeps the account built above and
     * accountListState stays empty.
     */
    override fun loadAccountsDetail(accountID: String, accountsBasicInfo: List<AccountBasicInfo>?) {}

    /**
     * The movement is dropped, so selectedMovement stays null.
     */
    override fun onMovementSelected(movement: DetailMovement) {}

    /**
     * Neither this method nor closeOwnershipProof changes showOwnershipProof, so that flag remains
     * true.
     */
    override fun onRequestOwnershipProof() {}

    override fun closeMovementProof() {
        TODO("Not yet implemented")
    }

    override fun downloadOwnershipProofRequested() {
        TODO("Not yet implemented")
    }

    override fun openDownloadedFile() {
        TODO("Not yet implemented")
    }

    override fun onEditAccountAlias(newAlias: String, codSca: String?) {
        TODO("Not yet implemented")
    }

    override fun signAccount(walletId: String, onComplete: (String) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun onCloseAccountSelected() {
        TODO("Not yet implemented")
    }

    override fun onCloseAccountBackClick() {
        TODO("Not yet implemented")
    }

    override fun onSuccessfullyCloseAccountCloseClick() {
        TODO("Not yet implemented")
    }

    override fun onCloseAccountConfirmRequest(accountID: String) {
        TODO("Not yet implemented")
    }

    override fun onRequestMovementProof() {
        TODO("Not yet implemented")
    }

    override fun clearOpenDownloadDocument() {
        TODO("Not yet implemented")
    }

    override fun downloadMovement() {
        TODO("Not yet implemented")
    }
}
