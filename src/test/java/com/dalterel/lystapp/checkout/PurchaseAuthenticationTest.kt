/*
 * Checks a challenged card from the product link to the outcome screen. The server is set to
 * challenge and approve charges before the checkout starts. Placing the order opens
 * PurchaseAuthenticationFragment, whose web view must load the challenge URL stored on the
 * server's order. The test then fetches that page over HTTP and posts the confirm answer, as the
 * page's form would. Only then is the outcome screen expected, with exactly one order placed.
 */
package com.dalterel.lystapp.checkout

import android.view.View
import android.webkit.WebView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationFragment
import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import shopserver.approvePayments
import shopserver.challengePayments
import shopserver.placedOrders
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * Placing an order whose card the issuer challenges, from the app's start: the review opens the
 * purchase authentication step on the issuer's page (served by the backend stand-in); once the
 * buyer confirms there, the step ends and the order's outcome shows.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class], qualifiers = "en-rGB")
class PurchaseAuthenticationTest {
    /**
     * A getter, so every read returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server listens on the port of api_base_url.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Yields null while another step is on screen, so it can be polled.
     */
    private fun webView(activity: BelreZaActivity): WebView? =
        (CheckoutTestHelper.currentFragment(activity) as? PurchaseAuthenticationFragment)?.view?.findViewById(R.id.webView)

    @Test
    fun challengedPurchaseIsConfirmedOnTheIssuersPageAndReachesTheOutcome() {
        // Both switches are set before any checkout request, so the first charge is challenged and
        // then allowed once confirmed.
        server.challengePayments()
        server.approvePayments()
        val activity = CheckoutSteps.buyToCheckout(server, "acne-studios-oversized-wool-coat", "38")
        AddressSteps.open(activity)
        AddressSteps.enterAddress(activity)
        PaymentSteps.chooseDelivery(activity, "Standard delivery")
        PaymentSteps.enterCard(activity, "5555 5555 5555 4444", "08/38", "321", "Ann Lee")
        PaymentSteps.save(activity)
        idleUntil { activity.findViewById<View>(R.id.reviewOrderContinueCta)?.isShown == true &&
            CheckoutSteps.reviewRow(activity, app.getString(R.string.review_order_section_title_payment_info)) != null }
        // With the challenge switched on, this click leads to the authentication step rather than
        // straight to the outcome.
        activity.findViewById<View>(R.id.reviewOrderContinueCta).performClick()

        // the authentication step shows the issuer's page for this order
        idleUntil { webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        // Robolectric's shadow records the URL the web view was last asked to load; no page is
        // actually rendered.
        val page = shadowOf(webView(activity)!!).lastLoadedUrl
        // The page shown must be the one on the server's order.
        assertEquals(CheckoutSteps.order(server, activity).getAsJsonObject("three_ds_challenge")["url"].asString, page)
        // While the challenge is open, nothing is placed.
        assertTrue(server.placedOrders().isEmpty())

        // the buyer confirms on the page: its form posts the answer to the page's address
        val html = URL(page).readText()
        // The page must show the order's amount and offer a confirm value.
        assertTrue(html, "Confirm the payment of £595.00" in html && "value=\"confirm\"" in html)
        (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write("answer=confirm".toByteArray()) }
            // A 200 only means the server took the answer; the app still has to notice it.
            assertEquals(200, responseCode)
        }

        idleUntil { (CheckoutTestHelper.currentFragment(activity) as? OrderOutcomeFragment)?.view
            ?.let { CheckoutTestHelper.texts(it).contains("Thank you for your order") } == true }
        assertTrue(CheckoutTestHelper.texts(CheckoutTestHelper.currentFragment(activity)!!.view).contains("Thank you for your order"))
        // Exactly one order was placed, and it is the activity's.
        assertEquals(listOf(CheckoutSteps.orderId(activity)), server.placedOrders().map { it["id"].asString })
    }
}
