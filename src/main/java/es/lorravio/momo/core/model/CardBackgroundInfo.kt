package es.lorravio.momo.core.model

/**
 * Modelo común de información de tarjeta para los fondos personalizados
 * Puede ser construido desde CardFullInfo o CardBasicInfo
 */
data class CardBackgroundInfo(
    val maskedPan: String,
    val cardType: String,
    val cardStatus: String,
    val isBlocked: Boolean = false,
)
