/*
 * Bundles a profile's contact details, KYC level and addresses into one parcelable value.
 */
package es.lorravio.momo.features.home.model

import android.os.Parcelable
import es.lorravio.momo.data.model.request.DirectionDTO
import kotlinx.parcelize.Parcelize

/**
 * Only addresses can be reassigned, and newEmail stays null unless given.
 */
@Parcelize
data class ProfileInfo(
    var addresses: List<DirectionDTO> = emptyList(),
    val email: String,
    val movil: String,
    val telefonoMovilVerificado: String,
    val nivelKYC: String,
    val newEmail: String? = null
) : Parcelable
