/*
 * Implements ITransferViewModel with fixed sample values and no state of its own. Each property
 * getter builds a new holder already set to a constant, and no method call changes what the
 * properties report. A screen bound to it therefore always sees the first step, one origin
 * account, two accounts, three beneficiaries and a single destination account, whatever the user
 * does. Because each read returns a new instance, an observer attached to one read is not tied to
 * later reads.
 */
package es.lorravio.momo.features.transfers.viewmodel.mock

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.transfers.model.Beneficiary
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Fake view model for mocking purposes.
 */
class MockTransferViewModel : ITransferViewModel {

    /**
     * The getter runs on every access, so the step is always SelectAccountOrigin and goToStep
     * cannot move it.
     */
    override val currentStep: LiveData<ITransferViewModel.TransferStep>
        get() = MutableLiveData<ITransferViewModel.TransferStep>(ITransferViewModel.TransferStep.SelectAccountOrigin)

    /**
     * The arguments map to TransferDetails in declaration order, so all five flags (isInternal,
     * isImmediate, saveAsBeneficiary, saveAsFavourite and priority) are false.
     */
    override val transferDetails: LiveData<ITransferViewModel.TransferDetails?>
        get() = MutableLiveData<ITransferViewModel.TransferDetails?>(ITransferViewModel.TransferDetails("1234", "Concepto", "ES7602244715360332783753", "", "Paco Paquito", false, false, false, false, false))

    override val selectedOriginAccount: LiveData<AccountBasicInfo?>
        get() = MutableLiveData<AccountBasicInfo?>(AccountBasicInfo("1234567890", "ES12 3456 7890 12 123456789", "EDE", 1234.56, "PR", 1341.12, "EUR", "Account Alias", "BIC123"))

    /**
     * The second entry is the only item in destinationAccountList, and the first equals
     * selectedOriginAccount, so the origin and destination lists share one account.
     */
    override val accountList: LiveData<List<AccountBasicInfo>?>
        get() = MutableLiveData<List<AccountBasicInfo>?>(listOf(
            AccountBasicInfo("1234567890", "ES12 3456 7890 12 123456789", "EDE", 1234.56, "PR", 1341.12, "EUR", "Account Alias", "BIC123"),
            AccountBasicInfo("1234567891", "ES12 3456 7890 12 987654321", "EDE", 1234.56, "PR", 987.12, "EUR", "Account Alias 2", "BIC123")
        ))

    /**
     * All three beneficiaries share one account number; only the first has its boolean flag set.
     */
    override val beneficiaryList: LiveData<List<Beneficiary>?>
        get() = MutableLiveData<List<Beneficiary>?>(listOf(
            Beneficiary("Paco", "ES12 3456 7890 12 123456789", true),
            Beneficiary("Maria", "ES12 3456 7890 12 123456789", false),
            Beneficiary("Jorge", "ES12 3456 7890 12 123456789", false),
        ))

    override val destinationAccountList: LiveData<List<AccountBasicInfo>?>
        get() = MutableLiveData<List<AccountBasicInfo>?>(listOf(
            AccountBasicInfo("1234567891", "ES12 3456 7890 12 987654321", "EDE", 1234.56, "PR", 987.12, "EUR", "Account Alias 2", "BIC123")
        ))

    /**
     * Ignores every argument, so transferDetails keeps its sample value.
     */
    override fun setTransferDetails(amount: String, concept: String, destination: String, walletId: String, recipientName: String, saveAsBeneficiary: Boolean, saveAsFavourite: Boolean, priority: Boolean) { }

    /**
     * Each read returns a new flow holding a fixed value that is never updated.
     */
    override val confirmedBeneficiaryName: StateFlow<String>
        get() = MutableStateFlow<String>("Pruebas Paco")

    override fun onActivityLoaded(intent: Intent) { }
    /**
     * Reports that the current step is not the start step, so back handling goes to
     * goToPreviousStep.
     */
    override fun canGoBack(): Boolean = false

    /**
     * Returning true tells the caller that no step change happened, so its normal back processing
     * should go on.
     */
    override fun goToPreviousStep(): Boolean { return true }
    override fun confirmTransfer() { }
    /**
     * Discards the code, so no OTP check is made.
     */
    override fun confirmSCATransfer(scaCode: String?) { }
    override fun goToStep(step: ITransferViewModel.TransferStep) { }
    override fun onBeneficiarySavedClose() { TODO("Not yet implemented") }
    override fun setAccountOrigin(account: AccountBasicInfo) { }
    override fun onSelectBeneficiaryTransferType() { TODO("Not yet implemented") }
    override fun setBeneficiary(beneficiary: Beneficiary) { TODO("Not yet implemented") }
    override fun saveBeneficiary(beneficiary: Beneficiary) { TODO("Not yet implemented") }
    override fun setDestinationOwnAccount(account: AccountBasicInfo) { TODO("Not yet implemented") }
    override fun setTransferAmountAndConcept(amount: String, concept: String, newAddresseeName: String?, priority: Boolean) { TODO("Not yet implemented") }
}
