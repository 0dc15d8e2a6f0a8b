/*
 * Opens BlockCardActivity with the current card whenever the navigation flow emits true, then
 * tells the view model; false and null emissions are ignored.
 */
package es.lorravio.momo.features.cards.view

import android.content.Intent
import android.os.Parcelable
import android.util.Log

import androidx.compose.runtime.State

import es.lorravio.momo.features.blockcard.view.BlockCardActivity
import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel

import kotlinx.coroutines.flow.FlowCollector

class BlockCardNavCollector(
    val activity: CardsActivity,
    val model: CardsViewModel,
    val currentCard: State<CardFullInfo?>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        Log.d("Navigation", "Block Card nav: ${value}")
        when (value) {
            true -> {
                val intent = Intent(
                    activity,
                    BlockCardActivity::class.java
                ).apply {
                    // Read at emit time, so the latest card goes out; null passes through, a
                    // non-Parcelable card throws ClassCastException.
                    putExtra("param1", currentCard.value as Parcelable?)
                }

                activity.startActivity(intent)
                // Runs only after startActivity returns without throwing.
                model.onNavigatedToBlockCard()
            }

            false -> {}
            null -> {}
        }
    }
}
