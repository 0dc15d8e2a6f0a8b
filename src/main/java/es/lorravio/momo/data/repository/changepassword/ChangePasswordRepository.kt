package es.lorravio.momo.data.repository.changepassword

import com.nimbusds.jose.JOSEException
import es.lorravio.momo.data.model.response.ChangePasswordResponseDTO
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

/**
 * Contract for changing the user's password. The declared exceptions matter to Java callers;
 * Kotlin callers are not forced to catch the JOSE and key errors, so they must handle them
 * explicitly.
 */
interface ChangePasswordRepository {
    /**
     * @param currentPassword La contraseña actual.
     * @param newPassword La nueva contraseña.
     * @param confirmPassword La confirmación de la nueva contraseña.
     * @param deviceUUID El UUID del dispositivo del usuario.
     * @return El resultado de la operación de cambio de contraseña.
     */
    @Throws(JOSEException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        deviceUUID: String
    ): ChangePasswordResponseDTO
}
