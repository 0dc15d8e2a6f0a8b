package es.lorravio.momo.data.repository.changepin

import android.content.Context
import com.nimbusds.jose.JOSEException
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.core.util.log
import es.lorravio.momo.data.model.response.ChangePinResponseDTO
import es.lorravio.momo.data.source.remote.ApiService
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.UUID
import javax.inject.Inject
import okhttp3.FormBody

class ChangePinRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val context: Context,
    private val session: Session
) : ChangePinRepository {
    /**
     * @param currentPassword La contraseña actual.
     * @param currentPin El PIN actual.
     * @param newPin El nuevo PIN.
     * @param confirmPin La confirmación del nuevo PIN.
     * @param deviceUUID El UUID del dispositivo del usuario.
     * @return El resultado de la operación de cambio de PIN.
     */
    @Throws(JOSEException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    override suspend fun changePin(
        currentPassword: String,
        currentPin: String,
        newPin: String,
        confirmPin: String,
        deviceUUID: String
    ): ChangePinResponseDTO {
        // The same timestamp string is embedded in the JWT as iat and passed to the API
        // call, so both must come from this single value.
        val timestamp = System.currentTimeMillis().toString()

        // Generar el JWT cifrado
        val newJwt = JWTUtil.generateEncryptedChangePinJWT(
            context = context,
            password = currentPassword,
            pin = currentPin,
            newPin = newPin,
            confirmPin = confirmPin,
            deviceUUID = deviceUUID,
            iss = "YOUR_JWT_ISSUER",
            sub = "app-2.0-android",
            iat = timestamp,
            jti = UUID.randomUUID().toString()
        )
        // Only a fixed message is logged, never the token. The token is then saved in the session
        // before the request, so it remains there even if the API call fails or throws.
        log("JWT - Generated JWT")

        // Guardar el nuevo JWT en la sesión
        session.setJwtToken(newJwt)

        // Preparar el cuerpo de la solicitud
        val requestBody = FormBody.Builder()
            .add("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer")
            .add("assertion", newJwt)
            .build()

        // Log para inspeccionar el cuerpo de la solicitud (sin mostrar el JWT)
        val bodyString = StringBuilder()
        // Renders the form fields as name=value pairs joined by "&" for logging. The assertion
        // value is masked as "***" so the encrypted JWT is not written to the log.
        for (i in 0 until requestBody.size) {
            bodyString.append(requestBody.name(i)).append("=")
                .append(if (requestBody.name(i) == "assertion") "***" else requestBody.value(i)).append("&")
        }
        // Removes the final "&". The guard covers an empty body, where setLength would otherwise
        // receive -1.
        if (bodyString.isNotEmpty()) {
            bodyString.setLength(bodyString.length - 1)
        }
        log("RequestBody: $bodyString")

        // Realizar la llamada a la API
        return apiService.changePin(requestBody, timestamp)
    }
}
