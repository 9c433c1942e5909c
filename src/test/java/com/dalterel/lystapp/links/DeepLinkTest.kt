package com.dalterel.lystapp.links

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dalterel.bralafen.categories.view.CategoriesFeedFragment
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import app.di.AppComponent
import com.dalterel.home.view.HomeActivity
import com.dalterel.home_tab.master.view.HomeTabFragment
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The app opened with one of its web links: the splash resolves it through the backend, and home opens the screen it names. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class DeepLinkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // The cookie banner is answered: with no answer, home's start-up sends a GB user to the Saved tab.
        ((app as App).generatedComponent() as AppComponent).sharedPreferences.get().setGdprCookieConsentVersion(1)
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Opens [link] as Android does (the activity that the manifest gives it), waits for the splash to
     * resolve it, and opens the home screen that the splash starts; returns the home screen, the
     * destination and slug it was given, and the screen it shows.
     */
    private fun open(link: String): Opened {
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
            // The slug is stored just before the destination; a take may fall between the two.
            (destination != null && slug != null) || System.currentTimeMillis() > answered + 1_000
        }
        repeat(2) { idleUntil { shadowOf(app).peekNextStartedActivity() != null } }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        // Put back as the splash left them, for the home screen to take.
        runBlocking { DeferredDeeplinkStorage.storageActor.send(DeeplinkAction.SetDeeplink(destination)) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return Opened(destination, slug, host.childFragmentManager.primaryNavigationFragment!!)
    }

    /** The stored link's destination and slug, as the screens after the splash take them. */
    private fun take(): Pair<DeeplinkDestination?, String?> = runBlocking {
        val destination = CompletableDeferred<DeeplinkDestination?>()
        val slug = CompletableDeferred<String?>()
        DeferredDeeplinkStorage.storageActor.send(DeeplinkAction.GetDeeplinkSlug(slug))
        DeferredDeeplinkStorage.storageActor.send(DeeplinkAction.GetDeeplink(destination))
        destination.await() to slug.await()
    }

    private data class Opened(val destination: DeeplinkDestination?, val slug: String?, val shown: Fragment)

    @Test
    fun aProductLinkOpensTheProduct() {
        val (destination, slug, shown) = open("https://www.shop.example/shop/products/ganni-floral-midi-dress/")
        assertEquals(DeeplinkDestination.ProductDetails("ganni-floral-midi-dress"), destination)
        assertEquals("ganni-floral-midi-dress", slug)
        val name = (shown as ProductDetailsFragment).requireView().findViewById<TextView>(R.id.productInfoTextProductName)
        idleUntil { name.text.isNotEmpty() }
        assertEquals("Floral midi dress", name.text.toString())
    }

    @Test
    fun aDesignerLinkOpensTheDesignersFeed() {
        val (destination, slug, shown) = open("https://www.shop.example/shop/designers/acne-studios/")
        assertEquals("acne-studios", (destination as DeeplinkDestination.DesignerFeed).designerSlug)
        assertEquals("acne-studios", slug)
        assertTrue(shown is SearchBrandFeedFragment)
    }

    @Test
    fun aCategoryLinkOpensTheCategorysFeed() {
        val (destination, _, shown) = open("https://www.shop.example/shop/clothing/")
        assertTrue(destination.toString(), destination is DeeplinkDestination.CategoryFeed)
        assertTrue(shown is CategoriesFeedFragment)
    }

    /** A Branch link's page with a tracking parameter that has no value still resolves to that page. */
    @Test
    fun aBranchLinkWithAValuelessTrackingParameterStillResolves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val link = "https://www.shop.example/shop/clothing/?utm_source"
        assertEquals(link, runBlocking { splash.viewModel.configRepository.resolveDeeplink(JSONObject().put("\$deeplink_path", link), null) })
    }

    @Test
    fun anUnknownLinkOpensTheHomeTab() {
        val (destination, slug, shown) = open("https://www.shop.example/shop/products/no-such-thing/")
        assertNull(destination)
        assertNull(slug)
        assertTrue(shown is HomeTabFragment)
    }
}
