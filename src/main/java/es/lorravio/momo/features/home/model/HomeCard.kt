/*
 * Holds a card's data plus mutable movement-loading state. The flags default to false and
 * totalRegistros to 0, but movimientos has no default and must be passed, even as null.
 */
package es.lorravio.momo.features.home.model

data class HomeCard(
    val idTarjeta: String,
    val idWallet: String,
    val maskedPan: String,
    val cardType: String,
    val productSituation: String,
    val marca: String?,
    val alias: String?,
    var isLoadingMovimientos: Boolean = false,
    var hasMovementsError: Boolean = false,
    var movimientos: List<HomeMovement>?,
    var totalRegistros: Int = 0,
    var isBlocked: Boolean = false
)
