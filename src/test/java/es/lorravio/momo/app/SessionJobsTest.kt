/*
 * Robolectric tests of the session work that runs once a remembered user logs in to Home: the
 * session data, the expired-token refresh, push-token registration, notification taps, logout and
 * a refused refresh. Most tests log in through logInToHome, wait for Home's "Cuenta principal"
 * text, drive the screens by their texts, and then check app.session against the Backend object's
 * state. The app's own threads also read and write Backend, so the tests read it under
 * synchronized(backend).
 */
package es.lorravio.momo.app

import android.app.Notification
import es.lorravio.momo.core.base.view.MyFirebaseMessagingService
import es.lorravio.momo.features.accounts.view.AccountsActivity
import es.lorravio.momo.features.home.view.HomeActivity
import es.lorravio.momo.features.login.view.LoginActivity
import es.lorravio.momo.stubs.backend.Backend
import es.lorravio.momo.stubs.backend.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The session jobs that go on into Home (L2, L10–L13), and the failed token refresh. */
class SessionJobsTest : LoginAppTest() {

    @Test
    fun l2LoginAsTheRememberedUser() {
        open(logInToHome())
        waitFor("Cuenta principal", 20_000)
        // The session's user id must match the idClienteSefide that the backend holds for the
        // customer.
        assertEquals(backend.customer().data.s("idClienteSefide"), app.session.getUserId())
        assertEquals("Lucía", app.session.customerData.value!!.datos.nombre)
    }

    @Test
    fun l10ExpiredSessionTokenIsRefreshed() {
        // A 6 s access token expires well within the 20 s wait below, so the next backend call has
        // to refresh it.
        backend.accessTokenLifetimeMs = 6_000
        open(logInToHome())
        waitFor("Cuenta principal", 20_000)
        val first = app.session.getSessionToken()!!
        // Waiting for the session to report expiry makes sure the Accounts screen's request goes
        // through the refresh.
        waitUntil(20_000) { app.session.isTokenExpired() }
        click("Cuenta principal")
        assertStarted(AccountsActivity::class.java)
        open(followStartedActivity())
        waitFor("Nómina", 20_000)
        val now = app.session.getSessionToken()!!
        assertNotEquals(first.accessToken, now.accessToken)
        assertNotEquals(first.refreshToken, now.refreshToken)
        // The new access token is accepted and the old one gets a 401, so the refresh also revoked
        // the old token on the server.
        assertEquals(200, getCustomer(now.accessToken!!))
        assertEquals(401, getCustomer(first.accessToken!!))
    }

    @Test
    fun l11PushTokenRegisteredWithTheBackendAfterLogin() {
        // Firebase's part: the token it hands the app's messaging service.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-test-1")
        open(logInToHome())
        // Registration is done once the backend records this token for the customer with the value
        // "A".
        waitUntil { synchronized(backend) { backend.customer().devices["fcm-token-test-1"] } == "A" }
    }

    @Test
    fun l12PushNotificationShownAndItsTapOpensLoginOrHome() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(push("Transferencia recibida", "Has recibido 50,00 €"))
        // single() fails unless exactly one notification is posted.
        val shown = notifications().single()
        assertEquals("Transferencia recibida", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Has recibido 50,00 €", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        shown.contentIntent.send()
        assertStarted(LoginActivity::class.java)
        // Clearing the started activities makes the next assertStarted check only the tap made
        // after login.
        shadowOf(app).clearNextStartedActivities()

        open(logInToHome())
        service.onMessageReceived(push("Tarjeta activada", "Ya puedes usar tu tarjeta"))
        val second = notifications().single()
        assertEquals("Tarjeta activada", second.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        second.contentIntent.send()
        assertStarted(HomeActivity::class.java)
    }

    @Test
    fun l13LogOutFromProfile() {
        open(logInToHome())
        waitFor("Cuenta principal", 20_000)
        val token = app.session.getSessionToken()!!.accessToken!!
        click("Perfil")
        click("Salir")
        assertStarted(LoginActivity::class.java)
        assertNull(app.session.getSessionToken())
        // Logout clears the local token and also revokes it on the server, so the old token now
        // gets a 401.
        assertEquals(401, getCustomer(token))
    }


    /** When the refresh token is refused too, the session-expired modal leads back to login. */
    @Test
    fun failedTokenRefreshShowsTheSessionExpiredModalAndLogsOut() {
        backend.accessTokenLifetimeMs = 6_000
        open(logInToHome())
        waitFor("Cuenta principal", 20_000)
        waitUntil(20_000) { app.session.isTokenExpired() }
        // With every token revoked, the refresh token is refused too, so the refresh fails.
        synchronized(backend) { backend.revokeAll(backend.customer()) }
        click("Cuenta principal")
        assertStarted(AccountsActivity::class.java)
        open(followStartedActivity())
        waitFor("Hemos cerrado tu sesión por tu seguridad.", 20_000)
        clickDescription("Cerrar")
        assertStarted(LoginActivity::class.java)
    }
}
