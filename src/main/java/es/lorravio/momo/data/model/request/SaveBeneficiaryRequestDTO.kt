/*
 * Payload that saves a trusted beneficiary with one account. The property names serialize as they
 * are.
 */
package es.lorravio.momo.data.model.request

/**
 * Only fechaCaducidad may be null.
 */
data class SaveBeneficiaryRequestDTO(
    val beneficiarioConfianza: String,
    val cuenta: Cuenta,
    val fechaCaducidad: String?
) {
    /**
     * All three account fields are required.
     */
    data class Cuenta(
        val tipoInstrCuenta: String,
        val cuenta: String,
        val aliasCuenta: String
    )
}
