/*
 * Carries one movement's identifiers, concept, currency, event type and amount as a parcelable
 * value.
 */
package es.lorravio.momo.features.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * mcc defaults to an empty string when not supplied.
 */
@Parcelize
data class HomeMovement(
    val numeroEvento: Long,
    val numeroOperacion: Long,
    val concepto: String,
    val divisa: String,
    val tipoEvento: String,
    val subtipoEvento: String,
    val mcc: String = "",
    val importe: Double,
) : Parcelable
