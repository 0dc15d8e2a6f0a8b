/*
 * Forwards the email, mobile phone, identity document fields and captcha token to
 * checkUserPublicDataUseCase in the same order, returning its Result unchanged.
 */
package es.lorravio.momo.features.register.viewmodel

import es.lorravio.momo.data.model.response.NumberOfUsersWithThisDataResponseDTO

suspend fun RegisterViewModel.checkData(
    email: String,
    telefonoMovil: String,
    idenOficial: String,
    tipoIdentificador: String,
    paisDocumentoOficial: String,
    gReCaptcha: String
): Result<NumberOfUsersWithThisDataResponseDTO> {
    return checkUserPublicDataUseCase.execute(
        email,
        telefonoMovil,
        idenOficial,
        tipoIdentificador,
        paisDocumentoOficial,
        gReCaptcha,
    )
}
