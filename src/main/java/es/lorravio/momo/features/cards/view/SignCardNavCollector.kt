/*
 * Opens CreateCardActivity with the current card whenever the sign-card flow emits true, then
 * calls updateNavToSignCard; false and null emissions are ignored.
 */
package es.lorravio.momo.features.cards.view

import android.content.Intent
import android.os.Parcelable
import android.util.Log

import androidx.compose.runtime.State

import es.lorravio.momo.features.cards.model.CardFullInfo
import es.lorravio.momo.features.cards.viewmodel.CardsViewModel
import es.lorravio.momo.features.createcard.view.CreateCardActivity

import kotlinx.coroutines.flow.FlowCollector

class SignCardNavCollector(
    val activity: CardsActivity,
    val model: CardsViewModel,
    val currentCard: State<CardFullInfo?>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        Log.d("Navigation", "Sign Card nav: ${value}")
        when (value) {
            true -> {
                val intent = Intent(
                    activity,
                    CreateCardActivity::class.java
                ).apply {
                    // Read at emit time, so the latest card goes out; null passes through, a
                    // non-Parcelable card throws ClassCastException.
                    putExtra("param1", currentCard.value as Parcelable?)
                }

                activity.startActivity(intent)
                // Runs only after startActivity returns without throwing.
                model.updateNavToSignCard()
            }

            false -> {}
            null -> {}
        }
    }
}
