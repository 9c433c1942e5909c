package com.dalterel.lystapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import com.dalterel.home.view.HomeActivity
import com.dalterel.splash.view.SplashActivity
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The app as the manifest starts it (App, then the launcher), on a first launch, signed out. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun splashHandsOverToTheWelcomeScreen() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val welcome: Activity = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        for ((id, text) in listOf(R.id.welcomeButtonLogin to R.string.welcome_log_in,
                R.id.welcomeButtonSignup to R.string.welcome_sign_up, R.id.welcomeButtonSkip to R.string.welcome_skip)) {
            val button = welcome.findViewById<TextView>(id)
            assertEquals(View.VISIBLE, button.visibility)
            assertEquals(app.getString(text), button.text.toString())
        }
        // the titles rotate: the first carousel title, then another one
        val titles = app.resources.getStringArray(R.array.welcome_carousel)
        val switcher = welcome.findViewById<TextSwitcher>(R.id.welcomeTextSwitcher)
        fun shown() = (switcher.currentView as TextView).text.toString()
        idleUntil { shown().isNotEmpty() }
        assertEquals(titles[0], shown())
        idleUntil { shown() != titles[0] }
        assertNotEquals(titles[0], shown())
        assertTrue(shown() in titles)
    }

    @Test
    fun signedInUserGoesHome() {
        // signed in earlier: the app's own repository keeps the token
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Android ends a finished activity, and its event collector with it (the Branch callback's
        // own routing event then finds no one)
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        // and nothing after it (the welcome screen is for signed-out users)
        val until = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > until }
        // (the Branch callback's own routing event may open home once more, never another screen)
        val after = shadowOf(app).nextStartedActivity
        assertTrue(after == null || after.component!!.className == HomeActivity::class.java.name)
    }
}
