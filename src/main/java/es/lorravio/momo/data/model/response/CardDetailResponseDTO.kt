/*
 * Gson reads the card-detail JSON envelope into CardDetailResponseDTO, and toCardDetailInfo turns
 * the nested Datos into the CardDetailInfo model. It copies only part of the record, renaming some
 * fields on the way. Fields it does not pass on stay only on the DTO: situacion, iban, customer
 * names, renewal flag, idioma, the MCC, day and hour restrictions, and the channel flags such as
 * contactless or ecom.
 */
package es.lorravio.momo.data.model.response

import com.google.gson.annotations.SerializedName
import es.lorravio.momo.features.cards.model.CardDetailInfo

/**
 * Builds CardDetailInfo with named arguments from the receiver's properties. It copies the 24
 * limit values and eight other fields unchanged and renames three: panEnmascarado becomes
 * maskedPan, tipoTarjeta becomes cardType, and situacionProducto becomes productSituation. The
 * plain situacion field is not used. panEnmascarado is the only nullable source, and a null
 * becomes an empty string. For example, `"panEnmascarado": null` yields maskedPan "" while the
 * other values pass through as read.
 */
fun CardDetailResponseDTO.Datos.toCardDetailInfo(): CardDetailInfo {
    // Named arguments tie each value to its parameter by name, so the order here does not matter.
    // A property added to Datos reaches CardDetailInfo only if it is also listed here.
    return CardDetailInfo(
        idTarjeta = idTarjeta,
        maskedPan = panEnmascarado ?: "",
        cardType = tipoTarjeta,
        productSituation = situacionProducto,
        marca = marca,
        alias = alias,
        estado = estado,
        nombreEstampacion = nombreEstampacion,
        caducidad = caducidad,
        limiteOperacionCajeros = limiteOperacionCajeros,
        limiteDiarioCajeros = limiteDiarioCajeros,
        limiteSemanalCajeros = limiteSemanalCajeros,
        limiteMensualCajeros = limiteMensualCajeros,
        limiteOperacionCompras = limiteOperacionCompras,
        limiteDiarioCompras = limiteDiarioCompras,
        limiteSemanalCompras = limiteSemanalCompras,
        limiteMensualCompras = limiteMensualCompras,
        limiteOperacionECompras = limiteOperacionECompras,
        limiteDiarioECompras = limiteDiarioECompras,
        limiteSemanalECompras = limiteSemanalECompras,
        limiteMensualECompras = limiteMensualECompras,
        limiteOperacionCajerosMaximo = limiteOperacionCajerosMaximo,
        limiteDiarioCajerosMaximo = limiteDiarioCajerosMaximo,
        limiteSemanalCajerosMaximo = limiteSemanalCajerosMaximo,
        limiteMensualCajerosMaximo = limiteMensualCajerosMaximo,
        limiteOperacionComprasMaximo = limiteOperacionComprasMaximo,
        limiteDiarioComprasMaximo = limiteDiarioComprasMaximo,
        limiteSemanalComprasMaximo = limiteSemanalComprasMaximo,
        limiteMensualComprasMaximo = limiteMensualComprasMaximo,
        limiteOperacionEComprasMaximo = limiteOperacionEComprasMaximo,
        limiteDiarioEComprasMaximo = limiteDiarioEComprasMaximo,
        limiteSemanalEComprasMaximo = limiteSemanalEComprasMaximo,
        limiteMensualEComprasMaximo = limiteMensualEComprasMaximo
    )
}

/**
 * The envelope has the same keys as ApiResponseDTO, but it is typed to this file's Datos, and
 * avisos is declared non-null with no default.
 */
data class CardDetailResponseDTO(
    @SerializedName("_avisos") val avisos: List<String>,
    @SerializedName("_datos") val datos: Datos
){
    /**
     * Each property is filled from the JSON key in its SerializedName, so renaming a Kotlin
     * property is safe only while the annotation keeps the key. The limits are Doubles read from
     * JSON numbers. They form a grid of per-operation, daily, weekly and monthly values for
     * Cajeros, Compras and ECompras, and each has a matching Maximo property. That gives 12
     * current values and 12 maxima, declared in a different order from the mapper.
     * limiteCategoriaMcc is the only list. The on/off style fields are kept as the strings sent,
     * not as booleans.
     */
    data class Datos(
        @SerializedName("panEnmascarado") val panEnmascarado: String?,
        @SerializedName("situacion") val situacion: String,
        @SerializedName("tipoTarjeta") val tipoTarjeta: String,
        @SerializedName("marca") val marca: String,
        @SerializedName("nombreCliente") val nombreCliente: String,
        @SerializedName("apellidoCliente") val apellidoCliente: String,
        @SerializedName("idTarjeta") val idTarjeta: String,
        @SerializedName("iban") val iban: String,
        @SerializedName("situacionProducto") val situacionProducto: String,
        @SerializedName("caducidad") val caducidad: String,
        @SerializedName("alias") val alias: String,
        @SerializedName("nombreEstampacion") val nombreEstampacion: String,
        @SerializedName("indicadorRenovacionAuto") val indicadorRenovacionAuto: String,
        @SerializedName("idioma") val idioma: String,
        @SerializedName("limiteOperacionCajeros") val limiteOperacionCajeros: Double,
        @SerializedName("limiteOperacionCompras") val limiteOperacionCompras: Double,
        @SerializedName("limiteOperacionECompras") val limiteOperacionECompras: Double,
        @SerializedName("limiteDiarioCajeros") val limiteDiarioCajeros: Double,
        @SerializedName("limiteDiarioCompras") val limiteDiarioCompras: Double,
        @SerializedName("limiteDiarioECompras") val limiteDiarioECompras: Double,
        @SerializedName("limiteSemanalCajeros") val limiteSemanalCajeros: Double,
        @SerializedName("limiteSemanalCompras") val limiteSemanalCompras: Double,
        @SerializedName("limiteSemanalECompras") val limiteSemanalECompras: Double,
        @SerializedName("limiteMensualCajeros") val limiteMensualCajeros: Double,
        @SerializedName("limiteMensualCompras") val limiteMensualCompras: Double,
        @SerializedName("limiteMensualECompras") val limiteMensualECompras: Double,
        @SerializedName("limiteCategoriaMcc") val limiteCategoriaMcc: List<String>,
        @SerializedName("limiteCategoriaMccPermitir") val limiteCategoriaMccPermitir: String,
        @SerializedName("limiteDias") val limiteDias: String,
        @SerializedName("limiteDiasPermitir") val limiteDiasPermitir: String,
        @SerializedName("limiteHoraMinima") val limiteHoraMinima: String,
        @SerializedName("limiteHoraMaxima") val limiteHoraMaxima: String,
        @SerializedName("limiteDiarioComprasMaximo") val limiteDiarioComprasMaximo: Double,
        @SerializedName("limiteMensualComprasMaximo") val limiteMensualComprasMaximo: Double,
        @SerializedName("limiteSemanalComprasMaximo") val limiteSemanalComprasMaximo: Double,
        @SerializedName("limiteDiarioEComprasMaximo") val limiteDiarioEComprasMaximo: Double,
        @SerializedName("limiteMensualEComprasMaximo") val limiteMensualEComprasMaximo: Double,
        @SerializedName("limiteSemanalEComprasMaximo") val limiteSemanalEComprasMaximo: Double,
        @SerializedName("limiteDiarioCajerosMaximo") val limiteDiarioCajerosMaximo: Double,
        @SerializedName("limiteMensualCajerosMaximo") val limiteMensualCajerosMaximo: Double,
        @SerializedName("limiteSemanalCajerosMaximo") val limiteSemanalCajerosMaximo: Double,
        @SerializedName("limiteOperacionCajerosMaximo") val limiteOperacionCajerosMaximo: Double,
        @SerializedName("limiteOperacionComprasMaximo") val limiteOperacionComprasMaximo: Double,
        @SerializedName("limiteOperacionEComprasMaximo") val limiteOperacionEComprasMaximo: Double,
        @SerializedName("estado") val estado: String,
        @SerializedName("contactless") val contactless: String,
        @SerializedName("banda") val banda: String,
        @SerializedName("chipEmv") val chipEmv: String,
        @SerializedName("ecom") val ecom: String,
        @SerializedName("authEcom") val authEcom: String,
        @SerializedName("moto") val moto: String,
        @SerializedName("movil") val movil: String,
        @SerializedName("controlGeografico") val controlGeografico: String,
        @SerializedName("tarjetaFisica") val tarjetaFisica: String
    )
}
