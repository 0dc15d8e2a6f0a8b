/*
 * Reads the device UUID from DeviceRepository, then sends it with the three password fields to
 * ChangePasswordRepository. An Exception from either step becomes Result.failure, so a failed UUID
 * lookup means no change request is sent.
 */
package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.ChangePasswordResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.changepassword.ChangePasswordRepository
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val changePasswordRepository: ChangePasswordRepository,
    private val deviceRepository: DeviceRepository
) {

    suspend fun execute(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Result<ChangePasswordResponseDTO> {
        return try {
            // The UUID is fetched on every call rather than cached, so each change request carries
            // whatever the repository returns at that moment.
            val deviceUUID = deviceRepository.getDeviceUUID()

            // confirmPassword is forwarded as is. This use case does not check that it matches
            // newPassword.
            val response = changePasswordRepository.changePassword(
                currentPassword = currentPassword,
                newPassword = newPassword,
                confirmPassword = confirmPassword,
                deviceUUID = deviceUUID
            )

            Result.success(response)

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
