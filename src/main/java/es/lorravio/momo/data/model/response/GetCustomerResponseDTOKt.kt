/*
 * Turns a customer lookup response into profile data: addresses are mapped one by one, missing
 * text fields become empty strings, and the mobile number is grouped for display. A separate
 * helper renders an address as one line.
 */
@file:JvmName("GetCustomerResponseDTOKt")

package es.lorravio.momo.data.model.response

import es.lorravio.momo.data.model.request.DirectionDTO
import es.lorravio.momo.features.home.model.ProfileInfo

fun CustomerResponseDTO.toProfileInfo(): ProfileInfo {
    return ProfileInfo(
            addresses = datos.direcciones?.map { direccion ->
                direccion.toDireccion()
            } ?: emptyList(),
            email = datos.email ?: "",
            movil = getMovil(),
            telefonoMovilVerificado = datos.telefonoMovilVerificado ?: "",
            nivelKYC = datos.nivelKYC ?: "",
            newEmail = datos.nuevoEmail
    )
}

/**
 * Accepts a null receiver, then returning a record whose fields are all null except
 * datosAdicionales, which is empty.
 */
fun CustomerResponseDTO.Datos.Direccion?.toDireccion(): DirectionDTO {
    val direccion = this
    return DirectionDTO(
            via = direccion?.via,
            numero = direccion?.numero,
            datosAdicionales = direccion?.datosAdicionales ?: "",
            validada = direccion?.validada,
            metodoValidacion = direccion?.metodoValidacion,
            codigoPostal = direccion?.codigoPostal,
            localidad = direccion?.localidad,
            provincia = direccion?.provincia,
            pais = direccion?.pais,
            postal = direccion?.postal,
            residencia = direccion?.residencia,
            fiscal = direccion?.fiscal,
            codigoProvincia = direccion?.codigoProvincia,
            codigoPais = direccion?.codigoPais
    )
}

fun DirectionDTO.getDireccion(): String {
    // Joins street, town and number in that order, skipping nulls: Mayor, Madrid, 5 gives "Mayor
    // Madrid 5"; all three null gives the fixed fallback text.
    val direccionParts = listOfNotNull(via, localidad, numero)
    return if (direccionParts.isNotEmpty()) {
        direccionParts.joinToString(" ")
    } else {
        "No disponible"
    }
}

fun CustomerResponseDTO.getMovil(): String {
    val telefono = datos.telefonoMovil
    return when {
        // A 12-character number starting with + splits 3-3-3-3, so +34612345678 becomes "+34 612
        // 345 678"; a 9-character one splits 3-3-3, giving "612 345 678"; other lengths are
        // returned unchanged.
        !telefono.isNullOrEmpty() && telefono.startsWith("+") && telefono.length == 12 -> {
            "${telefono.substring(0, 3)} ${telefono.substring(3, 6)} ${telefono.substring(6, 9)} ${
                telefono.substring(9)
            }"
        }
        telefono?.length == 9 -> {
            "${telefono.substring(0, 3)} ${telefono.substring(3, 6)} ${telefono.substring(6)}"
        }
        else -> {
            telefono ?: ""
        }
    }
}
