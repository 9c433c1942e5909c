/*
 * Drives the welcome screen's Facebook button under Robolectric, with FacebookGraphStandIn
 * shadowing Graph requests. continueWithFacebook taps the button and captures the login activity's
 * intent. It checks the requested permissions, then delivers a LoginClient.Result from the caller
 * as that activity's result. token builds an AccessToken that is valid for an hour. The tests
 * check a token exchange that signs in and links the id on the server, an SDK error shown in a
 * snack bar, and a cancel that changes nothing. The last covers a token the backend refuses, shown
 * in a server-error dialog.
 */
package com.dalterel.lystapp.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.welcome.view.WelcomeActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI
import java.util.Date

/** The welcome screen's "Continue with Facebook": the SDK's login, its answer, the token exchange. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class, FacebookGraphStandIn::class])
class FacebookSignInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the Facebook button; the SDK's login activity answers with what [answer] makes of its request. */
    private fun continueWithFacebook(resultCode: Int, answer: (LoginClient.Request) -> LoginClient.Result): WelcomeActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val facebook = welcome.findViewById<TextView>(R.id.welcomeFacebookSignup)
        // The click listener may not be attached yet when setup returns, and a click before then
        // would do nothing.
        idleUntil { facebook.hasOnClickListeners() }
        facebook.performClick()
        // The login is started for a result by the welcome activity, so that activity's shadow
        // records it, not the application's.
        idleUntil { shadowOf(welcome).peekNextStartedActivityForResult() != null }
        val login = shadowOf(welcome).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, login.component!!.className)
        // The request is read from the intent under the SDK's own keys so the answer can be built
        // from it.
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        assertTrue(request.permissions.containsAll(listOf("public_profile", "email")))
        // Clears everything the application has queued so far, so later nextStartedActivity checks
        // only see what follows the login result.
        shadowOf(app).clearNextStartedActivities()
        // The result is wrapped under LoginFragment.RESULT_KEY, the key the result is read back
        // from.
        val result = Intent().putExtras(Bundle().apply { putParcelable(LoginFragment.RESULT_KEY, answer(request)) })
        // Delivers the result to the welcome activity as the answer to the captured login intent.
        shadowOf(welcome).receiveResult(login, resultCode, result)
        return welcome
    }

    /**
     * Expiry is now plus 3,600,000 ms, one hour, so the token is not expired when used; the last
     * refresh is now.
     */
    private fun token(value: String, userId: String, request: LoginClient.Request) = AccessToken(value, FacebookSdk.getApplicationId(),
        userId, request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), Date(), null)

    /**
     * Returns null when no snack bar is showing, which the error and cancel tests rely on.
     */
    private fun snackbarText(welcome: WelcomeActivity): String? =
        welcome.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aTokenIsExchangedAndSignsTheUserIn() {
        // The Graph shadow answers "me" with the token's user id, so fb-501 is what the server
        // should store as facebook_id.
        val welcome = continueWithFacebook(Activity.RESULT_OK) { LoginClient.Result.createTokenResult(it, token("fb-token-ann", "fb-501", it)) }
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
        assertEquals("fb-501", server.users().first { it["email"].asString == "ann@example.com" }["facebook_id"].asString)
    }

    @Test
    fun anErrorShowsItsMessage() {
        val welcome = continueWithFacebook(Activity.RESULT_OK) { LoginClient.Result.createErrorResult(it, "Login failed", "The user could not be logged in") }
        idleUntil { snackbarText(welcome) != null }
        assertEquals(app.getString(R.string.error_facebook_login_error), snackbarText(welcome))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCancelLeavesTheWelcomeScreenAsItWas() {
        val welcome = continueWithFacebook(Activity.RESULT_CANCELED) { LoginClient.Result.createCancelResult(it, "User canceled log in.") }
        // The cancel path has nothing to wait for, so the main looper is run once before checking
        // that nothing happened.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No request path mentioning facebook means the cancel never reached the backend.
        assertTrue(server.received.none { "facebook" in it })
        assertNull(snackbarText(welcome))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(welcome.isFinishing)
    }

    @Test
    fun aTokenTheBackendRefusesShowsTheServerError() {
        val welcome = continueWithFacebook(Activity.RESULT_OK) { LoginClient.Result.createTokenResult(it, token("fb-token-unknown", "fb-999", it)) }
        // First wait until the backend has received the registration request, then wait for the
        // dialog it leads to.
        idleUntil { server.received.any { "registration/facebook" in it } }
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        assertEquals(app.getString(R.string.dialog_server_error_title),
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
