/*
 * Contract for a view model behind movement list and detail screens: state is read through
 * StateFlows, and each method is a screen action.
 */
package es.lorravio.momo.features

import es.lorravio.momo.core.model.DetailMovement
import kotlinx.coroutines.flow.StateFlow

interface IMovementHandlerViewModel {
    /**
     * Declared var, so an implementation may swap the flow object itself, not just emit new
     * values.
     */
    var detailMovements: StateFlow<List<DetailMovement>?>
    var movementProofDownloadSuccess: StateFlow<Boolean?>
    var openDownloadDocument: StateFlow<String>
    var selectedMovement: StateFlow<DetailMovement?>
    var showMovementProof: StateFlow<Boolean>
    var showViewMoreMovements: StateFlow<Boolean>

    fun loadDetailMovements(id: String)
    fun loadDetailMoreMovements()
    fun onMovementSelected(movement: DetailMovement)
    fun onRequestMovementProof()
    fun downloadMovement()
    fun closeMovementProof()
    fun closeMovementDetail()
    fun clearOpenDownloadDocument()
    fun openDownloadedFile()
}
