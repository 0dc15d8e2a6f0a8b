/*
 * Card status values, each paired with a display text; fromDescription maps such a text back to
 * its value.
 */
package es.lorravio.momo.core.const_

class CardConst {

    enum class CardSituation(val description: String) {
        ANULADA("ANULADA"),
        BAJA("BAJA"),
        ACTIVADA("ACTIVADA"),
        BLOQUEADA("BLOQUEADA"),
        PREACTIVA("PREACTIVA"),
        DESACTIVADA_PENDIENTE_CONTRATO("DESACTIVADA - PENDIENTE DE CONTRATO"),
        DESACTIVADA_PENDIENTE_ENVIO("DESACTIVADA - PENDIENTE ENVIO"),
        SOLICITUD_DE_TARJETA("SOLICITUD DE TARJETA"),
        ERROR("ERROR");

        companion object {
            /**
             * Exact, case-sensitive match on description, so "DESACTIVADA - PENDIENTE ENVIO" gives
             * DESACTIVADA_PENDIENTE_ENVIO, while any unlisted or differently spaced text gives
             * null.
             */
            fun fromDescription(description: String): CardSituation? {
                return values().firstOrNull { it.description == description }
            }
        }
    }
}
