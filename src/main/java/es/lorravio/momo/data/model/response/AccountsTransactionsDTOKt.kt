/*
 * Maps a transaction DTO either to a compact HomeMovement or to a fuller DetailMovement. The
 * detail path sends integer dates and times through parseDateTime, keeps only the date part, and
 * writes it back as a yyyyMMdd string. Nullable text fields become empty strings, and the icon is
 * looked up from the mcc code.
 */
@file:JvmName("AccountsTransactionsDTOKt")

package es.lorravio.momo.data.model.response

import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.core.util.getIconResourceByMcc
import es.lorravio.momo.features.home.model.HomeMovement

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Copies fields unchanged and keeps nulls, unlike toDetailMovement.
 */
fun AccountTransactionDTO.toHomeMovement(): HomeMovement = HomeMovement(
    numeroEvento = numeroEvento,
    numeroOperacion = numeroOperacion,
    concepto = concepto,
    divisa = divisa,
    tipoEvento = tipoEvento,
    subtipoEvento = subtipoEvento,
    importe = importe
)

fun AccountTransactionDTO.toDetailMovement(): DetailMovement {

    // The time half is dropped, but it is still parsed, so an out-of-range hora throws even though
    // only the date is used.
    val (fechaLocal, _) = parseDateTime(fechaOperacionLocal, horaOperacionLocal)
    val (fechaServidor, _) = parseDateTime(fechaOperacionServidor, horaOperacionServidor)
    return DetailMovement(
        numeroEvento = numeroEvento,
        numeroOperacion = numeroOperacion,
        concepto = concepto ?: "",
        divisa = divisa ?: "",
        tipoEvento = tipoEvento ?: "",
        subtipoEvento = subtipoEvento ?: "",
        movementIcon = getIconResourceByMcc(mcc ?: ""),
        importe = importe,
        fecha = fechaLocal.format(DateTimeFormatter.ofPattern("yyyyMMdd")),
        fechaValor = fechaServidor.format(DateTimeFormatter.ofPattern("yyyyMMdd")),
        saldoDisponible = saldoDisponible,
        cuentaRelacionada = cuentaRelacionada ?: "",
        textoAdicional = textoAdicional ?: "",
        idWallet = idWallet
    )
}

private fun parseDateTime(fecha: Int, hora: Int): Pair<LocalDate, LocalTime> {
    // Padding to six digits lets early times parse: 93015 becomes 093015, which is 09:30:15.
    val paddedHora = hora.toString().padStart(6, '0')
    // fecha must read as eight digits in yyyyMMdd form, or parse throws DateTimeParseException.
    val lc = LocalDate.parse(fecha.toString(), DateTimeFormatter.ofPattern("yyyyMMdd"))
    val lt = LocalTime.parse(paddedHora, DateTimeFormatter.ofPattern("HHmmss"))

    return Pair(lc, lt)
}
