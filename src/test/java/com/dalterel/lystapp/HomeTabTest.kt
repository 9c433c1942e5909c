package com.dalterel.lystapp

import androidx.navigation.fragment.NavHostFragment
import com.dalterel.home.view.HomeActivity
import com.dalterel.home_tab.master.view.HomeTabFragment
import com.dalterel.splash.view.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The home screen, reached as a signed-in user reaches it: from the splash. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class HomeTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeOpensOnTheHomeTab() {
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is HomeTabFragment }
        val shown = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(shown is HomeTabFragment)
        val recycler = shown.requireView().findViewById<android.view.View>(R.id.home_tab_recycler)
        idleUntil { recycler.isShown }
        assertTrue(recycler.isShown)
    }
}
