/*
 * Drives sign-up through Robolectric, from the welcome screen to the sign-up screen, against a
 * ShopServer started fresh for each test and stopped after it. signUp taps the welcome button and
 * takes the intent that was started. It builds the sign-up activity from that intent, fills in the
 * email and password, and taps the call to action. Each test then waits for what follows. A new
 * account should open onboarding after exactly two POSTs. A taken email should show its error on
 * the email field and start nothing.
 */
package com.dalterel.lystapp

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.dalterel.signup.view.SignupActivity
import com.dalterel.welcome.view.WelcomeActivity
import com.google.android.material.textfield.TextInputLayout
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

/** Signing up from the welcome screen's "Sign up with email", against the backend stand-in. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class SignupTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The port comes from the app's own API base URL, so the app's HTTP client reaches this
        // server with no extra wiring.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun signUp(email: String, password: String): SignupActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val signUp = welcome.findViewById<TextView>(R.id.welcomeButtonSignup)
        // The click listener may not be attached yet when setup returns, and a click before then
        // would do nothing.
        idleUntil { signUp.hasOnClickListeners() }
        signUp.performClick()
        // Peeking leaves the intent queued, so the next line can pop it and assert on it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SignupActivity::class.java.name, intent.component!!.className)
        // Building from the captured intent hands the sign-up activity whatever extras the welcome
        // screen put in.
        val signup = Robolectric.buildActivity(SignupActivity::class.java, intent).setup().get()
        signup.findViewById<EditText>(R.id.signUpEditEmail).setText(email)
        signup.findViewById<EditText>(R.id.signUpEditPassword).setText(password)
        // Runs the main-looper work queued by the text changes before the button's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val cta = signup.findViewById<TextView>(R.id.signUpCta)
        idleUntil { cta.isEnabled }
        cta.performClick()
        return signup
    }

    @Test
    fun newAccountIsSignedInAndOnboarded() {
        val signup = signUp("cy@example.com", "secret3")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.dalterel.onboarding.activity.view.OnboardingActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(signup.isFinishing)
        // Filtering to POSTs ignores any other traffic, and the list pins both the count and the
        // order: registration first, then the token request.
        assertEquals(listOf("POST /rest_api/account/registration/", "POST /rest_api/oauth2/token/"),
            server.received.filter { it.startsWith("POST") })
    }

    @Test
    fun takenEmailIsShownOnTheEmailField() {
        val signup = signUp("ann@example.com", "secret9")
        val emailLayout = signup.findViewById<TextInputLayout>(R.id.signUpEditLayoutEmail)
        // The error only appears once the server's answer is back, so the test waits for it
        // instead of reading it at once.
        idleUntil { emailLayout.error != null }
        assertEquals("A user with that email already exists.", emailLayout.error.toString())
        // A null here means the screen started nothing and stayed on sign-up.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
