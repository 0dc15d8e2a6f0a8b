/*
 * Declares the registration calls. Account creation takes the customer data together with PIN,
 * password and device ID. Sending the verification email takes no arguments.
 */
package es.lorravio.momo.data.repository.register

import es.lorravio.momo.data.model.request.CustomerDTO
import es.lorravio.momo.data.model.response.ApiResponseDTO
import es.lorravio.momo.data.model.response.CustomerResponseDTO
import es.lorravio.momo.data.model.response.VerifyEmailResponseDTO

interface RegisterRepository {
    suspend fun createAccount(
        customer: CustomerDTO,
        pin: String,
        password: String,
        deviceUID: String
    ): CustomerResponseDTO

    suspend fun sendVerificationEmail(): ApiResponseDTO<VerifyEmailResponseDTO>
}
