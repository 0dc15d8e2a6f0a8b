/*
 * Declares the contract for a beneficiary screen's view model. It exposes observable LiveData for
 * saved beneficiaries, the current BeneficiaryStep and the origin and destination accounts. It
 * also declares commands that move between steps and push beneficiary, account and transfer data
 * in. Views observe the LiveData and call the commands, and how state changes in response is left
 * to each implementation.
 */
package es.lorravio.momo.features.beneficiaries.viewmodel.interfaces

import android.content.Intent

import androidx.lifecycle.LiveData

import es.lorravio.momo.features.accounts.model.AccountBasicInfo
import es.lorravio.momo.features.transfers.model.Beneficiary

interface IBeneficiaryViewModel {
    // Beneficiary Management
    val beneficiaryList: LiveData<List<Beneficiary>>
    fun saveBeneficiary(beneficiary: Beneficiary)

    // Beneficiary Navigation
    enum class BeneficiaryStep { SelectBeneficiary, BeneficiaryDetail, NewBeneficiary }
    val currentStep: LiveData<BeneficiaryStep>
    fun goToStep(step: BeneficiaryStep)
    fun canGoBack(): Boolean
    fun goToPreviousStep(): Boolean

    // Beneficiary Flow
    fun setBeneficiary(beneficiary: Beneficiary)
    fun onActivityLoaded(intent: Intent)
    val selectedOriginAccount: LiveData<AccountBasicInfo?>
    val destinationAccountList: LiveData<List<AccountBasicInfo>>

    /**
     * Groups the display values of one transfer; isInternal defaults to false, so callers may omit
     * it.
     */
    data class TransferDetails(
        val formattedAmount: String,
        val concept: String,
        val destination: String,
        val recipientName: String,
        val isInternal: Boolean = false
    )

    // Account Origin Selection
    val accountList: LiveData<List<AccountBasicInfo>>
    fun setAccountOrigin(account: AccountBasicInfo)

    // Transfer Flow
    fun onSelectBeneficiaryTransferType()
    /**
     * Both save flags default to false, so a call that omits them passes false for each.
     */
    fun setTransferDetails(
        amount: String, concept: String, destination: String, recipientName: String,
        saveAsBeneficiary: Boolean = false, saveAsFavourite: Boolean = false
    )
    fun setDestinationOwnAccount(account: AccountBasicInfo)
    fun setTransferAmountAndConcept(amount: String, concept: String)
    fun onBeneficiarySavedClose()
    fun confirmTransfer()
    fun confirmSCATransfer(scaCode: String)
}
