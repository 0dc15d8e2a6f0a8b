@file:JvmName("FinancialInstrumentsResponseDTOKt")

package es.lorravio.momo.data.model.response

import es.lorravio.momo.features.transfers.model.Beneficiary

/**
 * Keeps server order and drops entries in other situations or without an IBAN, so the result may
 * be empty even when totalRegistros is positive.
 */
fun FinancialInstrumentsResponseDTO.getBeneficiaries(): List<Beneficiary> {
    return datos.instrumentosFinancieros
        .filter { (it.situacion == "A" || it.situacion == "S") && it.iban != null }  // Filtrar instrumentos en situación "A" o "S" con iban
        .map {
            // The filter above already removed null ibans, so this !! cannot throw.
            Beneficiary(
                it.alias,
                it.iban!!,
                it.beneficiarioConfianza == "S"  // Convertir "S" a true y el resto a false
            )
        }
}
