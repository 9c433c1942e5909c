/*
 * Each test drives AuthRepositoryDefault through Retrofit against a ShopServer started on the port
 * of the app's API base URL. The clock is moved by hand through the now field. Login, token
 * refresh, guest registration and network failures are judged by what login, guestLogin and
 * getToken return, and once by the requests the server recorded. Tokens live in AuthTokenStore's
 * preferences, so a second repository, or a direct edit of those preferences, sees and changes the
 * same session.
 */
package app.auth2

import android.app.Application
import app.util2.TimeSource
import auth.AuthTokenStore
import com.sun.net.httpserver.HttpServer
import com.dalterel.lystapp.R
import config.AuthConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shopserver.ShopServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.Locale

/** Sign-in and token rules of the auth repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {
    private lateinit var server: ShopServer
    private lateinit var repository: AuthRepositoryDefault
    /**
     * Seconds on the test clock. Tests add to it to push the stored token past its expiry.
     */
    private var now = 1_000L

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val baseUrl = app.getString(R.string.api_base_url)
        // The server listens on the port taken from the base URL, so the Retrofit client built
        // from that same URL reaches it.
        server = ShopServer().start(URI(baseUrl).port)
        val api = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthApi::class.java)
        // Both readings derive from now, with millis being seconds times 1000, so the repository
        // sees one consistent time whichever it asks for.
        val clock = object : TimeSource {
            override fun currentTimeMillis() = now * 1000
            override fun currentTimeSeconds() = now
        }
        repository = AuthRepositoryDefault(api, AuthTokenStore(app), AuthConfig(), clock, Locale.UK)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun passwordLoginKeepsTheTokenUntilLogout() = runBlocking {
        assertEquals(LoginResult.InvalidCredentials, repository.login("ann@example.com", "wrong"))
        assertFalse(repository.isLoggedIn())

        assertEquals(LoginResult.Success, repository.login("ann@example.com", "secret1"))
        assertTrue(repository.isLoggedIn())
        assertTrue(repository.getToken() is TokenResult.Success)

        repository.logout()
        assertEquals(TokenResult.NoToken, repository.getToken())
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheOldRefreshTokenIsSpent() = runBlocking {
        repository.login("ann@example.com", "secret1")
        val first = repository.getToken() as TokenResult.Success

        // After 36_001 more seconds, the assertions below treat the token as expired, so the next
        // getToken has to refresh it.
        now += 36_001
        val refreshed = repository.getToken() as TokenResult.Success
        assertNotEquals(first.authToken, refreshed.authToken)
        // A second call right after the refresh returns the same result, so no further refresh
        // request goes out.
        assertEquals(refreshed, repository.getToken())
        assertEquals(2, server.received.count { it == "POST /rest_api/oauth2/token/" }) // the login and one refresh
    }

    @Test
    fun anOutageDuringRefreshIsAFailedRefreshButARefusedRefreshTokenIsRejected() = runBlocking {
        repository.login("ann@example.com", "secret1")
        val app = RuntimeEnvironment.getApplication()
        // The refresh token issued at login is kept aside, to be written back after the real
        // refresh has spent it.
        val spent = AuthTokenStore(app).prefs.getString("KEY_REFRESH", null)
        now += 36_001
        // Port 0 lets the system pick a free port, and every path answers 503 with no body.
        val down = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        try {
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${down.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
            val clock = object : TimeSource {
                override fun currentTimeMillis() = now * 1000
                override fun currentTimeSeconds() = now
            }
            // This repository shares the token preferences with the main one but talks to the
            // failing server. Its refresh fails, and the main repository's next getToken still
            // succeeds.
            val duringOutage = AuthRepositoryDefault(api, AuthTokenStore(app), AuthConfig(), clock, Locale.UK)
            assertTrue(duringOutage.getToken() is TokenResult.RefreshFailed)
        } finally {
            down.stop(0)
        }

        assertTrue(repository.getToken() is TokenResult.Success) // spends the stored refresh token
        // Writing back the spent refresh token with expiry 0 forces the next getToken to refresh
        // with a token the server has already used, and the server refuses it.
        AuthTokenStore(app).prefs.edit().putString("KEY_REFRESH", spent).putLong("KEY_EXPIRY", 0).commit()
        assertEquals(TokenResult.Rejected, repository.getToken())
    }

    @Test
    fun guestRegistrationUsesTheDeviceCountryAndNeverExpires() = runBlocking {
        val guest = repository.guestLogin() as GuestLoginResult.Success
        assertEquals("GB", guest.country)
        assertEquals(3, guest.gender)
        // Even at the largest clock value a token is returned, so the guest token is not treated
        // as expiring.
        now = Long.MAX_VALUE - 1
        assertEquals("Token", (repository.getToken() as TokenResult.Success).type)
    }

    @Test
    fun unreachableServerIsANetworkError() = runBlocking {
        // With nothing listening, both sign-in paths fail to connect and report NetworkError
        // rather than a credentials result.
        server.stop()
        assertEquals(LoginResult.NetworkError, repository.login("ann@example.com", "secret1"))
        assertEquals(GuestLoginResult.NetworkError, repository.guestLogin())
    }
}
