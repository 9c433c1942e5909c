/*
 * Checks the best price card's button on product details. With a browser activity registered for
 * https links, tapping the button starts a VIEW intent for the lead tracking link that wraps the
 * cheapest retailer's page, and the app asks the server for the predicted revenue per lead. tapBuy
 * opens the product, waits for the button's label, checks that it reads the visit-store text, then
 * clicks it.
 */
package com.dalterel.lystapp.productdetails

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.net.URI

/** The best price card's button on a product sold by retailers: the retailer's page opens. */
@RunWith(AppHostRunner::class)
class ProductBuyTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        ProductDetailsScreen.signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun tapBuy(): TextView {
        val (_, fragment) = ProductDetailsScreen.open(server, "nike-air-running-sneakers")
        val cta = fragment.requireView().findViewById<TextView>(R.id.priceCardCtaButton)
        // The label stays empty until the product loads, so asserting any earlier would compare
        // against an empty string.
        idleUntil { cta.text.isNotEmpty() }
        assertEquals(app.getString(R.string.product_details_best_price_card_cta_visit_store), cta.text.toString())
        cta.performClick()
        return cta
    }

    @Test
    fun visitStoreOpensTheCheapestRetailersPage() {
        // a browser on the device
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("browser", "browser.Main"))
        // An implicit https link resolves only to an activity whose filter has VIEW, the default
        // category and the https scheme.
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("browser", "browser.Main"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        tapBuy()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val url = intent.dataString!!
        assertTrue(url, url.startsWith("https://www.shop.example/track/lead/?url=https://shop-three.example/p/1003"))
        // server.received holds each request as "METHOD path", so this checks that the call was
        // made during the tap.
        assertTrue(server.received.contains("GET /rest_api/bidding/predicted-revenue-per-lead/"))
    }
}
