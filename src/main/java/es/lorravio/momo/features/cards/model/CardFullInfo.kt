package es.lorravio.momo.features.cards.model

import es.lorravio.momo.core.const_.CardConst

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
