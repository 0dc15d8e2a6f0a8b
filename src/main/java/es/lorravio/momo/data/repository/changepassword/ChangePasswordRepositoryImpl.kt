package es.lorravio.momo.data.repository.changepassword

import android.content.Context
import com.nimbusds.jose.JOSEException
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.JWTUtil
import es.lorravio.momo.core.util.log
import es.lorravio.momo.data.model.response.ChangePasswordResponseDTO
import es.lorravio.momo.data.source.remote.ApiService
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.UUID
import javax.inject.Inject
import okhttp3.FormBody

class ChangePasswordRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val context: Context,
    private val session: Session
) : ChangePasswordRepository {

    @Throws(JOSEException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        deviceUUID: String
    ): ChangePasswordResponseDTO {
        // This one millisecond timestamp string goes into the JWT (as iat) and into the
        // API call, so both must use this same value.
        val timestamp = System.currentTimeMillis().toString()

        //Generamos jwt
        val newJwt = JWTUtil.generateEncryptedChangePasswordJWT(
            context = context,
            password = currentPassword,
            newPassword = newPassword,
            confirmPassword = confirmPassword,
            deviceUUID = deviceUUID,
            iss = "YOUR_JWT_ISSUER",
            sub = "app-2.0-android",
            iat = timestamp,
            jti = UUID.randomUUID().toString()
        )
        // Only a fixed message is logged. The token is then stored in the session before the
        // request is sent, so it stays there even if the call fails or throws.
        log("JWT - Generated JWT")
        // Guardar el nuevo JWT en la sesión
        session.setJwtToken(newJwt)

        //Preparamos el cuerpo de la peticion
        val requestBody = FormBody.Builder()
            .add("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer")
            .add("assertion", newJwt)
            .build()

        //testeo cuerpo de la petición (sin mostrar el JWT)
        val bodyString = StringBuilder()
        // Rebuilds the form body as name=value pairs for the log, replacing the assertion with
        // "***" so the JWT never reaches the log.
        for (i in 0 until requestBody.size) {
            bodyString.append(requestBody.name(i)).append("=")
                .append(if (requestBody.name(i) == "assertion") "***" else requestBody.value(i))
                .append("&")
        }
        // Drops the trailing "&". The check keeps setLength from getting -1 when the body has no
        // fields.
        if (bodyString.isNotEmpty()) {
            bodyString.setLength(bodyString.length - 1)
        }
        log("RequestBody: $bodyString")

        // Realizar la llamada a la API
        return apiService.changePassword(requestBody, timestamp)
    }

}
