package es.lorravio.momo.data.usecase

import es.lorravio.momo.data.model.response.ChangePinResponseDTO
import es.lorravio.momo.data.repository.DeviceRepository
import es.lorravio.momo.data.repository.changepin.ChangePinRepository
import javax.inject.Inject

/**
 * Use Case para la funcionalidad de cambio de PIN.
 */
class ChangePinUseCase @Inject constructor(
    private val changePinRepository: ChangePinRepository,
    private val deviceRepository: DeviceRepository
) {

    /**
     * Ejecuta el cambio de PIN.
     *
     * @param currentPassword Contraseña actual del usuario
     * @param currentPin PIN actual del usuario
     * @param newPin Nuevo PIN
     * @param confirmPin Confirmación del nuevo PIN
     * @return Result con ChangePinResponseDTO si es exitoso, Exception si falla
     */
    suspend fun execute(
        currentPassword: String,
        currentPin: String,
        newPin: String,
        confirmPin: String
    ): Result<ChangePinResponseDTO> {
        // Both steps share one try, so a failure while reading the UUID or while changing the PIN
        // gives the same Result.failure. Cancellation is included.
        return try {
            // Obtener el deviceUUID del dispositivo
            val deviceUUID = deviceRepository.getDeviceUUID()

            // Cambiar el PIN
            val response = changePinRepository.changePin(
                currentPassword = currentPassword,
                currentPin = currentPin,
                newPin = newPin,
                confirmPin = confirmPin,
                deviceUUID = deviceUUID
            )

            // newPin and confirmPin are forwarded without being compared, since no match check
            // happens in this use case.
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
