/*
 * Checks the given public user data (email, mobile phone, official ID with its type and issuing
 * country, reCAPTCHA token) through the profile repository. It reads this device's UUID first and
 * passes it as the final argument after the six caller values. The response is returned as a
 * Result.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.NumberOfUsersWithThisDataResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.profile.ProfileRepository
import javax.inject.Inject

class CheckUserPublicDataUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val deviceRepository: DeviceRepository
) {

    suspend fun execute(
        email: String? = null,
        telefonoMovil: String? = null,
        idenOficial: String? = null,
        tipoIdentificador: String? = null,
        paisDocumentoOficial: String? = null,
        gReCaptcha: String? = null,
    ): Result<NumberOfUsersWithThisDataResponseDTO> {
        return try {
            val deviceUUID = deviceRepository.getDeviceUUID()
            val response = profileRepository.checkUserPublicData(
                email,
                telefonoMovil,
                idenOficial,
                tipoIdentificador,
                paisDocumentoOficial,
                gReCaptcha,
                deviceUUID
            )
            Result.success(response)
        } catch (e: Exception) {
            // Any exception from reading the device UUID or from the profile call ends here, so
            // the caller gets a failed Result instead of a thrown error.
            Result.failure(e)
        }
    }

}
