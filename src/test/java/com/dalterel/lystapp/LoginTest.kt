package com.dalterel.lystapp

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.dalterel.home.view.HomeActivity
import com.dalterel.login.home.view.LoginActivity
import com.dalterel.welcome.view.WelcomeActivity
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

/** Signing in from the welcome screen's "Log in", against the backend stand-in. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(email: String, password: String): LoginActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val logIn = welcome.findViewById<TextView>(R.id.welcomeButtonLogin)
        idleUntil { logIn.hasOnClickListeners() }
        logIn.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val cta = login.findViewById<TextView>(R.id.signInCta)
        login.findViewById<EditText>(R.id.signInEditEmail).setText(email)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cta.isEnabled)
        login.findViewById<EditText>(R.id.signInEditPassword).setText(password)
        idleUntil { cta.isEnabled }
        assertTrue(cta.isEnabled)
        cta.performClick()
        return login
    }

    @Test
    fun rightPasswordOpensHome() {
        val login = signIn("ann@example.com", "secret1")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordStaysWithAMessage() {
        val login = signIn("ann@example.com", "wrong")
        idleUntil { snackbarText(login) != null }
        assertEquals(app.getString(R.string.sign_in_wrong_credentials), snackbarText(login))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    private fun snackbarText(login: LoginActivity): String? =
        login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
