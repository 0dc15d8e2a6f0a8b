package es.lorravio.momo

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import es.lorravio.momo.core.model.Session
import es.lorravio.momo.core.util.log
import es.lorravio.momo.core.util.logError
import javax.inject.Inject

@HiltAndroidApp
class SefideApplication: Hilt_SefideApplication() {

    @Inject
    lateinit var session: Session

    override fun onCreate() {
        super.onCreate()
        log("SefideApplication - Application onCreate called")
        init()

    }

    private fun init() {
        // FirebaseInitProvider normally does this first; a host that starts no content providers
        // before onCreate (Robolectric) needs it here. It returns the existing app when there is one.
        FirebaseApp.initializeApp(this)
        // The token arrives asynchronously, so code running right after onCreate cannot rely on
        // session.fcmToken being set yet.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result

                // Guarda el token FCM en la sesión
                session.setFcmToken(token)
                log("FCM Token guardado en sesion: ${session.getFcmToken()}")
            } else if (task.exception != null) {
                logError("FCM Error fetching token: ${task.exception?.localizedMessage}")
            }
        }
    }

}
