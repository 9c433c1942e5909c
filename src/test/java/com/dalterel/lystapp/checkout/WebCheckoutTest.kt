package com.dalterel.lystapp.checkout

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import com.dalterel.checkout.view.checkout.CheckoutActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import shopserver.ShopServer
import shopserver.carts
import java.net.URI

/**
 * The retailer's web checkout: where the shop has native checkout off, a UK user's buy button with
 * a size picked opens the checkout screen on the retailer's page for a cart holding that offer.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class], qualifiers = "en-rGB")
class WebCheckoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        server.data.getAsJsonObject("countries").getAsJsonObject("GB").getAsJsonArray("feature_toggles")
            .map { it.asJsonObject }.first { it["toggle_name"].asString == "and_native_checkout_enabled_gb" }
            .addProperty("enabled", false)
        // the device is online: its network reaches the internet
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun buyNowWithNativeCheckoutOffOpensTheRetailersCheckoutPage() {
        val intent = CheckoutSteps.buyInSize(server, "acne-studios-oversized-wool-coat", "38")
        assertEquals(CheckoutActivity::class.java.name, intent.component!!.className)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        val page = checkout.findViewById<WebView>(R.id.checkoutWebView)
        idleUntil { shadowOf(page).lastLoadedUrl != null }
        val cart = server.carts().entrySet().single().value.asJsonObject
        assertEquals("http://127.0.0.1:${URI(app.getString(R.string.api_base_url)).port}/checkout/web/${cart["uid"].asString}/",
            shadowOf(page).lastLoadedUrl)
        // the cart holds the coat's own retailer's offer in the size picked
        val item = cart.getAsJsonObject("item")
        assertEquals(listOf("1001", "shop-one", "38"), listOf(item["product"].asString, item["retailer"].asString, item["size"].asString))
    }
}
