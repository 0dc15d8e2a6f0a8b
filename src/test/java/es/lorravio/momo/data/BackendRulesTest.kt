/*
 * Exercises the backend stub through the app's real OkHttp client, interceptors and repositories,
 * each built from the DI modules by hand. Each test starts a fresh backend, logs in, and stores
 * the issued tokens in the same session object that AuthInterceptor was given. errorOf turns an
 * HTTP failure into its status and parsed error body, and it fails the test when the call
 * succeeds.
 */
package es.lorravio.momo.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import es.lorravio.momo.core.base.viewmodel.BaseLoggedViewModel
import es.lorravio.momo.core.di.ApplicationModule
import es.lorravio.momo.core.di.NetworkModule
import es.lorravio.momo.core.di.RepositoryModule
import es.lorravio.momo.core.model.SessionToken
import es.lorravio.momo.core.network.interceptor.AuthInterceptor
import es.lorravio.momo.core.network.interceptor.NetworkInterceptor
import es.lorravio.momo.data.model.response.ErrorResponseDTO
import es.lorravio.momo.data.usecase.TokenRefreshUseCase
import es.lorravio.momo.stubs.backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The backend replacement's rules, through the app's own repositories and Retrofit/OkHttp stack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendRulesTest {
    /**
     * A new stub per test, so tokens and issued codes never carry over between tests.
     */
    private lateinit var backend: Backend
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val session = ApplicationModule.provideSession(context)
    private val client by lazy {
        NetworkModule.provideOkHttpClient(NetworkModule.provideLoggingInterceptor(), AuthInterceptor(session, context), NetworkInterceptor())
    }
    private val api by lazy { NetworkModule.provideApiService(client) }
    private val login by lazy { RepositoryModule.provideLoginRepository(NetworkModule.provideOauthService(client), api, context, session) }
    private val accounts by lazy { RepositoryModule.provideHomeAccountRepository(api, context, session) }

    @Before fun start() { backend = Backend.start() }
    @After fun stop() = backend.stop()

    /**
     * Stores the returned tokens in the session so later repository calls go out with that access
     * token.
     */
    private fun logIn(password: String = Backend.SEED_PASSWORD) = runBlocking {
        login.login(Backend.SEED_EMAIL, password, "device-1").also {
            session.updateSessionToken(SessionToken(it.accessToken, it.refreshToken, it.expiration))
        }
    }

    private fun errorOf(block: suspend () -> Unit): Pair<Int, ErrorResponseDTO> = runBlocking {
        // If the block returns, error("no error") throws an IllegalStateException, which is not
        // caught and fails the test. A successful call can therefore never pass as an error.
        try { block(); error("no error") } catch (e: HttpException) {
            // Both the response and its error body must exist. Otherwise the !! throws.
            e.code() to Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponseDTO::class.java)
        }
    }

    @Test
    fun loginChecksThePasswordAndIssuesTokensInMilliseconds() {
        assertEquals(401, errorOf { logIn("wrong-one") }.first)
        val tokens = logIn()
        // An expiry given in seconds would be about a thousandth of currentTimeMillis, so this
        // check fails unless the value is in milliseconds.
        assertTrue(tokens.expiration > System.currentTimeMillis())
        assertEquals(Backend.SEED_EMAIL, runBlocking { login.getCustomerInfo() }.email)
    }

    @Test
    fun anExpiredTokenIsRefusedUntilRefreshed() {
        val first = logIn()
        backend.expireAccessTokens()
        // Once the stub expires access tokens, the stored token gets 401 even though the session
        // still holds it.
        assertEquals(401, errorOf { accounts.getAccounts() }.first)

        // The refresh token from the first login yields a new access token. Only after storing it
        // does getAccounts succeed.
        val refreshed = runBlocking { TokenRefreshUseCase(login).execute(first.refreshToken) }.getOrThrow()!!
        assertNotEquals(first.accessToken, refreshed.accessToken)
        session.updateSessionToken(SessionToken(refreshed.accessToken, refreshed.refreshToken, refreshed.expiration))
        assertTrue(runBlocking { accounts.getAccounts() }.isNotEmpty())
    }

    @Test
    fun anScaGuardedCallNeedsTheIssuedCode() {
        logIn()
        val id = runBlocking { accounts.getAccounts() }.first().idWallet
        // Without a code, the alias change is refused with the SCA status and code constants from
        // BaseLoggedViewModel.
        val (status, body) = errorOf { accounts.updateAccountAlias(id, "CEDE", "Gastos", null) }
        assertEquals(BaseLoggedViewModel.SCA_REQUIRED_STATUS, status)
        assertEquals(BaseLoggedViewModel.SCA_REQUIRED_CODE, body.codigo)

        // A wrong code is refused with error code 06010.
        assertEquals("06010", errorOf { accounts.updateAccountAlias(id, "CEDE", "Gastos", "0000x") }.second.codigo)
        // The code the stub issued on the refused call is accepted, and the alias is then visible
        // on the next fetch.
        runBlocking { accounts.updateAccountAlias(id, "CEDE", "Gastos", backend.lastScaCode) }
        assertEquals("Gastos", runBlocking { accounts.getAccounts() }.first { it.idWallet == id }.alias)
    }
}
