package com.dalterel.lystapp.links

import android.content.Intent
import android.net.Uri
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.splash.view.SplashActivity
import deeplink.data.DeeplinkAction
import deeplink.data.DeeplinkDestination
import deeplink.data.DeferredDeeplinkStorage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The app opened with one of its web links: the splash resolves it through the backend for the home screen. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class DeepLinkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    /** Opens [link] as Android does (the activity that the manifest gives it), and returns what the home screen gets. */
    private fun open(link: String): Pair<DeeplinkDestination?, String?> {
        take() // what an earlier test's link may have left in the process-wide storage
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, handler.name)
        Robolectric.buildActivity(SplashActivity::class.java, view).setup()
        // The splash's Branch session may start home before the link is resolved; it is resolved all the same.
        repeat(2) { idleUntil { server.received.contains("POST /rest_api/resolver/") } }
        val answered = System.currentTimeMillis()
        var destination: DeeplinkDestination? = null
        var slug: String? = null
        idleUntil {
            take().let { (d, s) -> destination = d ?: destination; slug = s ?: slug }
            destination != null || System.currentTimeMillis() > answered + 1_000
        }
        repeat(2) { idleUntil { shadowOf(app).peekNextStartedActivity() != null } }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        return destination to slug
    }

    /** The stored link's destination and slug, as the screens after the splash take them. */
    private fun take(): Pair<DeeplinkDestination?, String?> = runBlocking {
        val destination = CompletableDeferred<DeeplinkDestination?>()
        val slug = CompletableDeferred<String?>()
        DeferredDeeplinkStorage.storageActor.send(DeeplinkAction.GetDeeplinkSlug(slug))
        DeferredDeeplinkStorage.storageActor.send(DeeplinkAction.GetDeeplink(destination))
        destination.await() to slug.await()
    }

    @Test
    fun aProductLinkNamesTheProduct() {
        val (destination, slug) = open("https://www.shop.example/shop/products/ganni-floral-midi-dress/")
        assertEquals(DeeplinkDestination.ProductDetails("ganni-floral-midi-dress"), destination)
        assertEquals("ganni-floral-midi-dress", slug)
    }

    @Test
    fun aDesignerLinkNamesTheDesignersFeed() {
        val (destination, slug) = open("https://www.shop.example/shop/designers/acne-studios/")
        assertEquals("acne-studios", (destination as DeeplinkDestination.DesignerFeed).designerSlug)
        assertEquals("acne-studios", slug)
    }

    @Test
    fun anUnknownLinkStillOpensHomeWithNothingToShow() {
        val (destination, slug) = open("https://www.shop.example/shop/products/no-such-thing/")
        assertNull(destination)
        assertNull(slug)
    }
}
