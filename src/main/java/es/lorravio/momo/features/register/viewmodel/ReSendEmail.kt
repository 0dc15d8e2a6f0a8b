/*
 * Calls sendVerificationEmailUseCase directly; its Result may carry a null response.
 */
package es.lorravio.momo.features.register.viewmodel

import es.lorravio.momo.data.model.response.VerifyEmailResponseDTO

suspend fun RegisterViewModel.reSendEmail(): Result<VerifyEmailResponseDTO?> {
    return sendVerificationEmailUseCase()
}
