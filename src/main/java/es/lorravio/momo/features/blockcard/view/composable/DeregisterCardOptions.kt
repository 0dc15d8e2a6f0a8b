/*
 * Fixed set of deregistration reasons, each pairing a two-digit code, used for selection, with its
 * on-screen Spanish label.
 */
package es.lorravio.momo.features.blockcard.view.composable

enum class DeregisterCardOptions(val id: String, val description: String) {
    PETICION_DEL_CLIENTE("01", "Baja solicitada por el cliente"),
    DENUNCIADO("02", "Baja por denuncia de robo o extravío"),
    DECISION_ENTIDAD("03", "Baja decidida por la entidad emisora"),
    BAJA("04", "Baja general u otros motivos");
}
