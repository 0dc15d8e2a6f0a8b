package es.lorravio.momo.data.model.response

import es.lorravio.momo.core.model.DetailMovement
import es.lorravio.momo.core.util.getIconResourceByMcc
import es.lorravio.momo.features.home.model.HomeMovement
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * A null mcc is passed on as "".
 */
fun CardTransactionDTO.toHomeMovement() : HomeMovement {
    return  HomeMovement (
        numeroEvento = numeroEvento,
        numeroOperacion = numeroOperacion,
        concepto = concepto,
        divisa = divisa,
        tipoEvento = tipoEvento,
        subtipoEvento = subtipoEvento,
        mcc = mcc ?: "",
        importe = importe,
    )
}

/**
 * Both dates are parsed and then written back as yyyyMMdd, so the time of day is dropped. A
 * malformed time still throws.
 */
fun CardTransactionDTO.toDetailMovement() : DetailMovement {
        return DetailMovement(
            numeroEvento, // movementNumber
            numeroOperacion, // operationNumber
            concepto, // movementType
            divisa, // currency
            tipoEvento, // typeOfMovement
            subtipoEvento, // subtypeOfMovement
            getIconResourceByMcc(mcc ?: ""), // iconResource
            importe, // amount
            parseDateTime(fechaOperacionLocal, horaOperacionLocal).first.format(DateTimeFormatter.ofPattern("yyyyMMdd")), // paymentDateTime
            parseDateTime(fechaOperacionServidor, horaOperacionServidor).first.format(DateTimeFormatter.ofPattern("yyyyMMdd")), // operationDateTime
            saldoDisponible, // realCurrencyBalance
            idWallet = idWallet
        )

}
    /**
     * fecha is a yyyyMMdd integer and hora an HHmmss integer. The result pairs the parsed date
     * with the parsed time.
     */
    private fun parseDateTime(fecha: Int, hora: Int): Pair<LocalDate, LocalTime> {
        // Convertir los números a cadenas con el formato adecuado
        val fechaStr = fecha.toString()
        // Leading zeros are lost in an Int, so 93005 is padded to "093005", which reads as
        // 09:30:05.
        val horaStr = hora.toString().padStart(6, '0') // Asegurar que la hora tenga 6 dígitos

        // Convertir la cadena de fecha a LocalDate
        val fechaFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        // fecha is not padded, so fewer than eight digits throws a DateTimeParseException.
        val date = LocalDate.parse(fechaStr, fechaFormatter)

        // Convertir la cadena de hora a LocalTime
        val horaFormatter = DateTimeFormatter.ofPattern("HHmmss")
        val time = LocalTime.parse(horaStr, horaFormatter)

        return Pair(date, time)
    }
