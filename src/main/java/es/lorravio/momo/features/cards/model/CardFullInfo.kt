package es.lorravio.momo.features.cards.model

import android.os.Parcel
import android.os.Parcelable
import es.lorravio.momo.core.const_.CardConst
import es.lorravio.momo.features.home.model.HomeMovement
import kotlinx.parcelize.parcelableCreator

/**
 * Compares productSituation with each CardConst description by exact string equality. A situation
 * that matches none of them yields an empty string. isBlocked is read only for ACTIVADA, where
 * passing null throws through !!.
 */
fun CardFullInfo.getProductSituationFormatted(isBlocked: Boolean? = false): String {

    return when (this.productSituation) {

        CardConst.CardSituation.ACTIVADA.description -> {
            // An activated card that is blocked shows the same text as the BLOQUEADA situation.
            if (isBlocked!!) "Bloqueada" else "Activada"
        }

        CardConst.CardSituation.BLOQUEADA.description -> {
            "Bloqueada"
        }

        CardConst.CardSituation.DESACTIVADA_PENDIENTE_CONTRATO.description -> {
            "Desactivada - Pendiente de contrato"
        }

        CardConst.CardSituation.DESACTIVADA_PENDIENTE_ENVIO.description -> {
            "Desactivada - Pendiente de envío"
        }

        CardConst.CardSituation.ANULADA.description -> {
            "Anulada"
        }

        CardConst.CardSituation.BAJA.description -> {
            "Baja"
        }

        CardConst.CardSituation.PREACTIVA.description -> {
            "Preactiva"
        }

        CardConst.CardSituation.ERROR.description -> {
            "Error"
        }

        else -> ""
    }
}

/**
 * Builds a new CardFullInfo where a null field from a source keeps the current value, so fusing
 * can never clear a field. Identity, situation and movement fields come only from basic. Estado,
 * embossing name, expiry and limits come only from detail. Alias and marca prefer detail, then
 * basic.
 */
fun CardFullInfo.fuseCardInfo(
    basic: CardBasicInfo? = null,
    detail: CardDetailInfo? = null,
): CardFullInfo {
    // A non-null source value wins even if it is false or empty. Example: alias "A" here, basic
    // "B" and detail null gives "B"; a detail alias of "C" would give "C".
    return CardFullInfo(
        idTarjeta = basic?.idTarjeta ?: this.idTarjeta,
        idWallet = basic?.idWallet ?: this.idWallet,
        maskedPan = basic?.maskedPan ?: this.maskedPan,
        cardType = basic?.cardType ?: this.cardType,
        alias = detail?.alias ?: basic?.alias ?: this.alias,
        productSituation = basic?.productSituation ?: this.productSituation,
        marca = detail?.marca ?: basic?.marca ?: this.marca,
        estado = detail?.estado ?: this.estado,
        nombreEstampacion = detail?.nombreEstampacion ?: this.nombreEstampacion,
        caducidad = detail?.caducidad ?: this.caducidad,
        isLoadingMovimientos = basic?.isLoadingMovimientos ?: this.isLoadingMovimientos,
        hasMovementsError = basic?.hasMovementsError ?: this.hasMovementsError,
        movimientos = basic?.movimientos ?: this.movimientos,
        limiteOperacionCajeros = detail?.limiteOperacionCajeros ?: this.limiteOperacionCajeros,
        limiteDiarioCajeros = detail?.limiteDiarioCajeros ?: this.limiteDiarioCajeros,
        limiteSemanalCajeros = detail?.limiteSemanalCajeros ?: this.limiteSemanalCajeros,
        limiteMensualCajeros = detail?.limiteMensualCajeros ?: this.limiteMensualCajeros,
        limiteOperacionCompras = detail?.limiteOperacionCompras ?: this.limiteOperacionCompras,
        limiteDiarioCompras = detail?.limiteDiarioCompras ?: this.limiteDiarioCompras,
        limiteSemanalCompras = detail?.limiteSemanalCompras ?: this.limiteSemanalCompras,
        limiteMensualCompras = detail?.limiteMensualCompras ?: this.limiteMensualCompras,
        limiteOperacionECompras = detail?.limiteOperacionECompras ?: this.limiteOperacionECompras,
        limiteDiarioECompras = detail?.limiteDiarioECompras ?: this.limiteDiarioECompras,
        limiteSemanalECompras = detail?.limiteSemanalECompras ?: this.limiteSemanalECompras,
        limiteMensualECompras = detail?.limiteMensualECompras ?: this.limiteMensualECompras,
        limiteOperacionCajerosMaximo = detail?.limiteOperacionCajerosMaximo ?: this.limiteOperacionCajerosMaximo,
        limiteDiarioCajerosMaximo = detail?.limiteDiarioCajerosMaximo ?: this.limiteDiarioCajerosMaximo,
        limiteSemanalCajerosMaximo = detail?.limiteSemanalCajerosMaximo ?: this.limiteSemanalCajerosMaximo,
        limiteMensualCajerosMaximo = detail?.limiteMensualCajerosMaximo ?: this.limiteMensualCajerosMaximo,
        limiteOperacionComprasMaximo = detail?.limiteOperacionComprasMaximo ?: this.limiteOperacionComprasMaximo,
        limiteDiarioComprasMaximo = detail?.limiteDiarioComprasMaximo ?: this.limiteDiarioComprasMaximo,
        limiteSemanalComprasMaximo = detail?.limiteSemanalComprasMaximo ?: this.limiteSemanalComprasMaximo,
        limiteMensualComprasMaximo = detail?.limiteMensualComprasMaximo ?: this.limiteMensualComprasMaximo,
        limiteOperacionEComprasMaximo = detail?.limiteOperacionEComprasMaximo ?: this.limiteOperacionEComprasMaximo,
        limiteDiarioEComprasMaximo = detail?.limiteDiarioEComprasMaximo ?: this.limiteDiarioEComprasMaximo,
        limiteSemanalEComprasMaximo = detail?.limiteSemanalEComprasMaximo ?: this.limiteSemanalEComprasMaximo,
        limiteMensualEComprasMaximo = detail?.limiteMensualEComprasMaximo ?: this.limiteMensualEComprasMaximo,
    )
}

/**
 * Representación extendida de una tarjeta con toda su información Parcelable.
 * Incluye los datos de la tarjeta, el estado de carga de sus movimientos y sus límites.
 * 
 * @param idTarjeta ID de la tarjeta
 * @param idWallet ID del wallet
 * @param maskedPan PAN enmascarado
 * @param cardType Tipo de tarjeta
 * @param alias Alias de la tarjeta
 * @param productSituation Situación del producto
 * @param marca Marca de la tarjeta
 * @param estado Estado de la tarjeta
 * @param nombreEstampacion Nombre de estampación de la tarjeta
 * @param caducidad Fecha de caducidad de la tarjeta
 * @param isLoadingMovimientos Indica si está cargando movimientos
 * @param hasMovementsError Indica si hubo un error al cargar movimientos
 * @param movimientos Lista de movimientos de la tarjeta
 * @param limiteOperacionCajeros Límite de operación en cajeros
 * @param limiteDiarioCajeros Límite diario en cajeros
 * @param limiteSemanalCajeros Límite semanal en cajeros
 * @param limiteMensualCajeros Límite mensual en cajeros
 * @param limiteOperacionCompras Límite de operación en compras
 * @param limiteDiarioCompras Límite diario en compras
 * @param limiteSemanalCompras Límite semanal en compras
 * @param limiteMensualCompras Límite mensual en compras
 * @param limiteOperacionECompras Límite de operación en e-compras
 * @param limiteDiarioECompras Límite diario en e-compras
 * @param limiteSemanalECompras Límite semanal en e-compras
 * @param limiteMensualECompras Límite mensual en e-compras
 * @param limiteOperacionCajerosMaximo Límite máximo de operación en cajeros
 * @param limiteDiarioCajerosMaximo Límite máximo diario en cajeros
 * @param limiteSemanalCajerosMaximo Límite máximo semanal en cajeros
 * @param limiteMensualCajerosMaximo Límite máximo mensual en cajeros
 * @param limiteOperacionComprasMaximo Límite máximo de operación en compras
 * @param limiteDiarioComprasMaximo Límite máximo diario en compras
 * @param limiteSemanalComprasMaximo Límite máximo semanal en compras
 * @param limiteMensualComprasMaximo Límite máximo mensual en compras
 * @param limiteOperacionEComprasMaximo Límite máximo de operación en e-compras
 * @param limiteDiarioEComprasMaximo Límite máximo diario en e-compras
 * @param limiteSemanalEComprasMaximo Límite máximo semanal en e-compras
 * @param limiteMensualEComprasMaximo Límite máximo mensual en e-compras
 */
data class CardFullInfo(
    val idTarjeta: String,
    val idWallet: String?,
    val maskedPan: String,
    val cardType: String,
    val alias: String?,
    val productSituation: String,
    val marca: String?,
    val estado: String? = null,
    val nombreEstampacion: String? = null,
    val caducidad: String? = null,
    
    // Estado de carga y movimientos
    var isLoadingMovimientos: Boolean = false,
    var hasMovementsError: Boolean = false,
    var movimientos: List<HomeMovement>?,
    
    // Límites de operación
    val limiteOperacionCajeros: Double? = null,
    val limiteDiarioCajeros: Double? = null,
    val limiteSemanalCajeros: Double? = null,
    val limiteMensualCajeros: Double? = null,
    
    val limiteOperacionCompras: Double? = null,
    val limiteDiarioCompras: Double? = null,
    val limiteSemanalCompras: Double? = null,
    val limiteMensualCompras: Double? = null,
    
    val limiteOperacionECompras: Double? = null,
    val limiteDiarioECompras: Double? = null,
    val limiteSemanalECompras: Double? = null,
    val limiteMensualECompras: Double? = null,
    
    // Límites máximos
    val limiteOperacionCajerosMaximo: Double? = null,
    val limiteDiarioCajerosMaximo: Double? = null,
    val limiteSemanalCajerosMaximo: Double? = null,
    val limiteMensualCajerosMaximo: Double? = null,
    
    val limiteOperacionComprasMaximo: Double? = null,
    val limiteDiarioComprasMaximo: Double? = null,
    val limiteSemanalComprasMaximo: Double? = null,
    val limiteMensualComprasMaximo: Double? = null,
    
    val limiteOperacionEComprasMaximo: Double? = null,
    val limiteDiarioEComprasMaximo: Double? = null,
    val limiteSemanalEComprasMaximo: Double? = null,
    val limiteMensualEComprasMaximo: Double? = null
) : Parcelable {

    // Reads must follow the exact order and encoding of writeToParcel, since Parcel carries no
    // field names. Adding, removing or reordering a field on one side only shifts every later read
    // onto the wrong bytes. The non-null reads use !! because writeToParcel always writes those
    // four strings as non-null.
    constructor(parcel: Parcel) : this(
        idTarjeta = parcel.readString()!!,
        idWallet = parcel.readString(),
        maskedPan = parcel.readString()!!,
        cardType = parcel.readString()!!,
        alias = parcel.readString(),
        productSituation = parcel.readString()!!,
        marca = parcel.readString(),
        estado = parcel.readString(),
        nombreEstampacion = parcel.readString(),
        caducidad = parcel.readString(),
        isLoadingMovimientos = parcel.readInt() != 0,
        hasMovementsError = parcel.readInt() != 0,
        movimientos = if (parcel.readInt() != 0) {
            // The count is read before the movements, and each movement must consume exactly the
            // bytes its writeToParcel produced. If they differ, every limit read after the list is
            // misaligned.
            val count = parcel.readInt()
            val list = ArrayList<HomeMovement>(count)
            repeat(count) {
                list.add(parcelableCreator<HomeMovement>().createFromParcel(parcel))
            }
            list
        } else null,
        limiteOperacionCajeros = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteDiarioCajeros = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteSemanalCajeros = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteMensualCajeros = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteOperacionCompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteDiarioCompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteSemanalCompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteMensualCompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteOperacionECompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteDiarioECompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteSemanalECompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteMensualECompras = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteOperacionCajerosMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteDiarioCajerosMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteSemanalCajerosMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteMensualCajerosMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteOperacionComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteDiarioComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteSemanalComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteMensualComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteOperacionEComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteDiarioEComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteSemanalEComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null,
        limiteMensualEComprasMaximo = if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idTarjeta)
        parcel.writeString(idWallet)
        parcel.writeString(maskedPan)
        parcel.writeString(cardType)
        parcel.writeString(alias)
        parcel.writeString(productSituation)
        parcel.writeString(marca)
        parcel.writeString(estado)
        parcel.writeString(nombreEstampacion)
        parcel.writeString(caducidad)
        // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (isLoadingMovimientos) 1 else 0)
        parcel.writeInt(if (hasMovementsError) 1 else 0)
        
        // The list is written as a presence flag, then a count, then each movement's own encoding.
        // A null list writes only 0. An empty list writes 1 then 0, so it reads back as an empty
        // list rather than null.
        if (movimientos != null) {
            parcel.writeInt(1)
            // The !! is needed because movimientos is a var, so Kotlin cannot smart-cast it after
            // the null check.
            parcel.writeInt(movimientos!!.size)
            // Movements are written with the same flags this call received.
            movimientos!!.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        
        // Límites: un marcador de presencia seguido del valor
        val nullableLimits = listOf(
            limiteOperacionCajeros, limiteDiarioCajeros, limiteSemanalCajeros, limiteMensualCajeros,
            limiteOperacionCompras, limiteDiarioCompras, limiteSemanalCompras, limiteMensualCompras,
            limiteOperacionECompras, limiteDiarioECompras, limiteSemanalECompras, limiteMensualECompras,
            limiteOperacionCajerosMaximo, limiteDiarioCajerosMaximo, limiteSemanalCajerosMaximo, limiteMensualCajerosMaximo,
            limiteOperacionComprasMaximo, limiteDiarioComprasMaximo, limiteSemanalComprasMaximo, limiteMensualComprasMaximo,
            limiteOperacionEComprasMaximo, limiteDiarioEComprasMaximo, limiteSemanalEComprasMaximo, limiteMensualEComprasMaximo
        )
        
        // The order of nullableLimits must match the 24 limit reads in the constructor. Each limit
        // is an int flag, followed by a double only when the flag is 1. For example, if only
        // limiteDiarioCajeros is 300.0, the output is 0, then 1 and 300.0, then 22 zeros.
        nullableLimits.forEach { limit ->
            if (limit != null) {
                parcel.writeInt(1)
                parcel.writeDouble(limit)
            } else {
                // A null limit writes only the flag, with no placeholder double. The reader must
                // therefore skip readDouble when the flag is 0.
                parcel.writeInt(0)
            }
        }
    }

    // Zero means the parcel contains no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardFullInfo> {
            override fun createFromParcel(parcel: Parcel) = CardFullInfo(parcel)
            // This returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<CardFullInfo>(size)
        }
    }
}
