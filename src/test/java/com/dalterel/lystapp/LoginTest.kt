/*
 * Signs in through the welcome screen's Log in button against a fresh ShopServer for each test,
 * then checks the two outcomes. The right password starts HomeActivity and finishes the login
 * screen. The wrong password shows a snackbar and starts nothing.
 */
package com.dalterel.lystapp

import android.widget.TextView
import com.dalterel.home.view.HomeActivity
import com.dalterel.login.home.view.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
        // The server takes the port from the app's configured API base URL, so the app's requests
        // reach it; each test starts a new instance and stops it afterwards.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rightPasswordOpensHome() {
        val login = signIn("ann@example.com", "secret1")
        // peekNextStartedActivity leaves the intent queued, so the next line's nextStartedActivity
        // can still take it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordStaysWithAMessage() {
        val login = signIn("ann@example.com", "wrong")
        idleUntil { snackbarText(login) != null }
        assertEquals(app.getString(R.string.sign_in_wrong_credentials), snackbarText(login))
        // nextStartedActivity is null when nothing was started, which proves a failed sign-in
        // never leaves the login screen.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    private fun snackbarText(login: LoginActivity): String? =
        login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
