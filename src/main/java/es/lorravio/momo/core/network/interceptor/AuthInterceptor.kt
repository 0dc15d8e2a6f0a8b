/*
 * Adds a bearer Authorization header, plus device, app-version and language headers, to each
 * outgoing OkHttp request when the session holds an access token; otherwise the request goes on
 * unchanged. The header values are computed on every call, before the token is checked.
 */
package es.lorravio.momo.core.network.interceptor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import es.lorravio.momo.core.model.Session
import java.util.Locale
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val session: Session,
    private val context: Context,
) : Interceptor {
    @SuppressLint("DefaultLocale")
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val deviceInfo = "OS: ${System.getProperty("os.version")}, " +
                "API: ${Build.VERSION.SDK_INT}, " +
                "Device: ${Build.DEVICE}, " +
                "Model: ${Build.MODEL}, " +
                "Product: ${Build.PRODUCT}"
        val pInfo =
            context.packageManager.getPackageInfo(context.packageName, 0)
        // The package name and version name are joined with no separator, so "a.b" and "1.0" give
        // "a.b1.0".
        val version: String = pInfo.packageName + pInfo.versionName

        val language = Locale.getDefault().language

        // If there is no session token or no access token, none of the extra headers are sent.
        session.getSessionToken()?.let {
            it.accessToken?.let { accessToken ->
                val newRequest = request.newBuilder()
                    .header("Authorization", "Bearer $accessToken")
                    .addHeader("device-info", deviceInfo)
                    .addHeader("app-version", version)
                    .addHeader("app-language", language)
                    .build()

                if (newRequest != null) {
                    request = newRequest
                }
            }
        }

        return chain.proceed(request)
    }
}
