/*
 * Drives the welcome screen's Google button through a whole sign-in under Robolectric, against a
 * local shop server. Play services are installed first. The sign-in client's hub activity is then
 * built by hand from the intent the welcome screen started. The picker's answer is fed to the hub,
 * and the hub's result is relayed back to the welcome screen. Each test checks where the app goes
 * next: home for a known email, onboarding for a new one, or a failure snackbar when the picker is
 * cancelled. tearDown stops the server and clears the account the sign-in client keeps for the
 * process.
 */
package com.dalterel.lystapp.auth

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.welcome.view.WelcomeActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The welcome screen's Google button, where Play services are present: the sign-in client, its picker, the token exchange. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class GoogleSignInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server listens on the port of the app's own API base URL, so the app's requests
        // reach it; a base URL on port 8080 would start it on 8080.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() {
        server.stop()
        // Without this, the account chosen in one test would still be held by the sign-in client
        // in the next test in the same process.
        forgetGoogleAccount()
    }

    /** Taps the Google button and runs the sign-in client's activity, whose picker answers [resultCode] and [answer]. */
    private fun signInWithGoogle(resultCode: Int, answer: android.content.Intent?): WelcomeActivity {
        // Play services must be installed before the welcome screen is built, so that the screen
        // finds them when it sets up.
        installPlayServices()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val google = welcome.findViewById<TextView>(R.id.welcomeGoogleSignup)
        idleUntil { google.hasOnClickListeners() && google.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, google.visibility)
        google.performClick()
        // Peeking leaves the started intent queued, so the next line can still take it.
        idleUntil { shadowOf(welcome).peekNextStartedActivityForResult() != null }
        val signInIntent = shadowOf(welcome).nextStartedActivityForResult.intent
        assertEquals(SignInHubActivity::class.java.name, signInIntent.component!!.className)
        // Robolectric does not run a started activity on its own, so the hub is built from that
        // very intent; on setup it starts the picker.
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, signInIntent).setup().get()
        val picker = shadowOf(hub).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms", picker.`package`)
        // Given the picker's answer, the hub sets its own result and finishes, which the wait
        // below observes.
        shadowOf(hub).receiveResult(picker, resultCode, answer)
        idleUntil { hub.isFinishing }
        // Drops activities started on the way here, so the tests' checks of the next started
        // activity see only what follows the result.
        shadowOf(app).clearNextStartedActivities()
        // The hub's result code and data are handed to the welcome screen as the answer to its own
        // request.
        shadowOf(welcome).receiveResult(signInIntent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        return welcome
    }

    @Test
    fun aKnownEmailSignsInAndOpensHome() {
        val welcome = signInWithGoogle(Activity.RESULT_OK, googlePickerAnswer("g-201", "ann@example.com"))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
        // The token exchange stored the picker's Google id on the server's user with that email.
        assertEquals("g-201", server.users().first { it["email"].asString == "ann@example.com" }["google_id"].asString)
    }

    @Test
    fun aNewGoogleUserSignsUpAndStartsOnboarding() {
        signInWithGoogle(Activity.RESULT_OK, googlePickerAnswer("g-202", "dee@example.com"))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.dalterel.onboarding.activity.view.OnboardingActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("US", server.users().first { it["email"].asString == "dee@example.com" }["country"].asString)
    }

    @Test
    fun aCancelledPickerSaysSignInFailed() {
        val welcome = signInWithGoogle(Activity.RESULT_CANCELED, null)
        val snackbar = { welcome.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snackbar() != null }
        assertEquals(app.getString(R.string.sign_up_login_failed), snackbar())
        // Neither home nor onboarding was started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
