/*
 * Holds a composable lambda, run with an AnimatedContentScope receiver, that picks the beneficiary
 * screen's content from an ITransferViewModel.TransferStep value. Its when expression has eleven
 * branches, one for each listed step. Any change to the step set must be mirrored here, case by
 * case, so that every step passed in still reaches one of these branches.
 */
package es.lorravio.momo.features.beneficiaries.view.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel
import es.lorravio.momo.features.transfers.viewmodel.interfaces.ITransferViewModel.TransferStep

// Default step content for the beneficiary screen: no transfer step is implemented here.
internal val beneficiaryScreenLambda1:
    @Composable
    AnimatedContentScope.(step: ITransferViewModel.TransferStep) -> Unit = { step ->
    when (step) {
        TransferStep.SelectBeneficiary -> TODO()
        TransferStep.SelectAccountOrigin -> TODO()
        TransferStep.EnterDetailsOtherAccount -> TODO()
        TransferStep.SelectOtherAccount -> TODO()
        TransferStep.Confirmation -> TODO()
        TransferStep.EnterDetails -> TODO()
        TransferStep.BeneficiarySavedConfirmation -> TODO()
        TransferStep.EnterDetailsBeneficiary -> TODO()
        TransferStep.CreateNewBeneficiary -> TODO()
        TransferStep.SelectTransferType -> TODO()
        TransferStep.Review -> TODO()
    }
}
