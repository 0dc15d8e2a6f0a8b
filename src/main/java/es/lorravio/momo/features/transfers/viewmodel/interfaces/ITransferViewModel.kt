package es.lorravio.momo.features.transfers.viewmodel.interfaces

import android.content.Intent
import androidx.lifecycle.LiveData
import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.transfers.model.Beneficiary
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the transfer flow state, implemented by MockTransferViewModel with fixed data, so
 * screens can run against either implementation.
 */
interface ITransferViewModel {

    /**
     * Transfer flow steps.
     * @property SelectTransferType Request the user to select transfer type between
     * create new beneficiary, own account or beneficiary.
     * @property CreateNewBeneficiary Request the user to enter new beneficiary details.
     * The beneficiary creation OTP challenge will be displayed from this step.
     */
    enum class TransferStep {
        /**
         * SelectAccountOrigin is the step MockTransferViewModel reports as current.
         */
        SelectAccountOrigin,
        SelectTransferType,
        SelectBeneficiary,
        CreateNewBeneficiary,
        SelectOtherAccount,
        /** Request the user to enter generic transfer details. */
        EnterDetails,
        /** Request the user to enter transfer details for own account transfer. */
        EnterDetailsOtherAccount,
        /** Request the user to enter transfer details for beneficiary transfer. */
        EnterDetailsBeneficiary,
        Review,
        Confirmation,
        BeneficiarySavedConfirmation
    }

    /**
     * formattedAmount is carried as display text, not a number. saveAsBeneficiary and
     * saveAsFavourite have no defaults, so every construction must choose both flags.
     */
    data class TransferDetails(
        val formattedAmount: String,
        val concept: String,
        val destination: String,
        val walletId: String,
        val recipientName: String,
        val isInternal: Boolean = false,
        val isImmediate: Boolean = false,
        val saveAsBeneficiary: Boolean,
        val saveAsFavourite: Boolean,
        val priority: Boolean = false
    )

    /** App launch intent passed to the activity. */
    fun onActivityLoaded(intent: Intent)

    val currentStep: LiveData<TransferStep>
    val transferDetails: LiveData<TransferDetails?>
    val selectedOriginAccount: LiveData<AccountBasicInfo?>


    /**
     * A null list and an empty list are distinct values here; observers must handle both.
     */
    val beneficiaryList: LiveData<List<Beneficiary>?>
    val accountList: LiveData<List<AccountBasicInfo>?>
    val destinationAccountList: LiveData<List<AccountBasicInfo>?>
    /**
     * Unlike the LiveData properties, this StateFlow always holds a value, so it starts from a
     * non-null String and is read by collecting in a coroutine.
     */
    val confirmedBeneficiaryName: StateFlow<String>

    /** Check if the step is start, i.e. back button press should finish activity. */
    fun canGoBack(): Boolean
    /** Transition to previous step. Returns whether normal processing should continue (meaning step transition did not happen). */
    fun goToPreviousStep(): Boolean

    /** Request user SCA (OTP challenge). */
    fun confirmTransfer()
    /** Transition to specific step. */
    fun goToStep(step: TransferStep)
    fun onBeneficiarySavedClose()

    /** Set origin account for transfer. */
    fun setAccountOrigin(account: AccountBasicInfo)

    /** Set transfer type based on selected beneficiary (opens next step according to type). */
    fun onSelectBeneficiaryTransferType()

    /** Set selected beneficiary for transfer. */
    fun setBeneficiary(beneficiary: Beneficiary)

    /** Save beneficiary. */
    fun saveBeneficiary(beneficiary: Beneficiary)

    /** Set destination own account for transfer. */
    fun setDestinationOwnAccount(account: AccountBasicInfo)

    /** Set transfer amount, concept and priority (and optionally addressee name). */
    fun setTransferAmountAndConcept(amount: String, concept: String, newAddresseeName: String? = null, priority: Boolean)

    /** Consolidated transfer details setter. */
    fun setTransferDetails(
        amount: String,
        concept: String,
        destination: String,
        walletId: String,
        recipientName: String,
        saveAsBeneficiary: Boolean = false,
        saveAsFavourite: Boolean = false,
        priority: Boolean = false
    )
    /** Confirm the transfer with the SCA code (OTP challenge). */
    fun confirmSCATransfer(scaCode: String?)
}
