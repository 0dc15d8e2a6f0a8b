package es.lorravio.momo.data.repository.changepin

import com.nimbusds.jose.JOSEException
import es.lorravio.momo.data.model.response.ChangePinResponseDTO
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

/**
 * Contract for changing the PIN. It needs the current password as well as the current PIN. Kotlin
 * callers are not forced to catch the declared exceptions.
 */
interface ChangePinRepository {
    /**
     * @param currentPassword La contraseña actual.
     * @param currentPin El PIN actual.
     * @param newPin El nuevo PIN.
     * @param confirmPin La confirmación del nuevo PIN.
     * @param deviceUUID El UUID del dispositivo del usuario.
     * @return El resultado de la operación de cambio de PIN.
     */
    @Throws(JOSEException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    suspend fun changePin(
        currentPassword: String,
        currentPin: String,
        newPin: String,
        confirmPin: String,
        deviceUUID: String
    ): ChangePinResponseDTO

}
