package com.dalterel.lystapp.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/**
 * From the app's start to native checkout, as a signed-in UK user goes: splash, home, the Saved
 * tab's wishlist, a product its retailer sells in the app, its buy button and a size, and the
 * review of the new order.
 *
 * The app fetches its configuration (native checkout on in the UK) when it is created, before a
 * test can start the server; that fetch fails and leaves the flag off, so a test that opened
 * product details without the splash tapped into the retailer's way (no checkout screen) whenever
 * the fetch won that race. The splash fetches the configuration again before it opens home, so the
 * way in goes through the splash, as the app starts on a device.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class], qualifiers = "en-rGB")
class BuyToCheckoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun buyNowWithASizeOpensTheReviewOfTheNewOrder() {
        val checkout = CheckoutSteps.buyToCheckout(server, "acne-studios-oversized-wool-coat", "38")
        val sections = CheckoutTestHelper.currentFragment(checkout)!!.requireView().findViewById<RecyclerView>(R.id.sectionsRecyclerView)
        idleUntil { "Oversized wool coat" in CheckoutTestHelper.texts(sections) }
        val texts = CheckoutTestHelper.texts(sections)
        assertTrue(texts.toString(), "Oversized wool coat" in texts && texts.any { "38" in it })
        assertTrue(texts.toString(), app.getString(R.string.review_order_section_title_shipping_address) in texts)
    }
}
