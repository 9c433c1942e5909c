/*
 * Checks the delivery step against a local ShopServer. Each test brings the checkout to the review
 * with an address, opens the delivery section and finds rows in the DeliveryMethodFragment's
 * recycler by their title. One test picks express and continues, then checks both the review row
 * and the order the server holds. The other checks that one item's standard row reads as free. A
 * fresh server per test listens on the port of the app's api_base_url, so the app's own requests
 * reach it.
 */
package com.dalterel.lystapp.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodFragment
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The delivery step: the retailer's delivery methods and prices for the order, one chosen and kept. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class DeliveryMethodTest {
    /**
     * A getter, so every read returns the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    /**
     * Each test's server is stopped before the next setUp starts another on the same port.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * Yields null while another step is on screen or the fragment has no view yet, so the waits
     * below can keep asking until the list exists.
     */
    private fun deliveryList(activity: com.dalterel.native_checkout.activity.BelreZaActivity): RecyclerView? =
        (CheckoutTestHelper.currentFragment(activity) as? DeliveryMethodFragment)?.view?.findViewById(R.id.deliveryMethodsRecycler)

    @Test
    fun chosenMethodIsKeptAndShownOnTheReview() {
        val activity = CheckoutSteps.checkoutWithAddress(server, "1012-shop-three", "38")
        CheckoutSteps.openSection(activity, app.getString(R.string.review_order_section_title_delivery_method))
        // The express row showing up is taken as the sign that the list has been filled.
        idleUntil { deliveryList(activity)?.let { CheckoutSteps.row(it, "Express delivery") } != null }
        val list = deliveryList(activity)!!
        val standard = CheckoutTestHelper.texts(CheckoutSteps.row(list, "Standard delivery"))
        // The row must hold both its price and the estimate string formatted with the server's
        // "3-5 days".
        assertTrue(standard.toString(), standard.contains("£5.00") && standard.contains(app.getString(R.string.delivery_method_delivery_estimate, "3-5 days")))
        CheckoutSteps.row(list, "Express delivery")!!.performClick()
        // Continue is pressed only once the row reports itself selected.
        idleUntil { CheckoutSteps.row(list, "Express delivery")?.isSelected == true }
        activity.findViewById<android.view.View>(R.id.deliveryMethodContinueCta).performClick()

        // Back on the review, the delivery row joins the method's title and its price.
        idleUntil { CheckoutTestHelper.currentFragment(activity) is ReviewOrderDetailsFragment && CheckoutSteps.reviewRow(activity, "Express delivery £15.00") != null }
        // The choice must also reach the order the server keeps, not only the screen.
        assertEquals("express", CheckoutSteps.order(server, activity)["shipping_method_id"].asString)
        // The server's log of requests shows the submit call was made.
        assertTrue(server.received.contains("POST /rest_api/checkout/delivery/submit/"))
    }

    @Test
    fun costlyItemShipsFree() {
        // Only this item's standard row is expected to read as free; prices are not checked here.
        val activity = CheckoutSteps.checkoutWithAddress(server, "1001-shop-one", "38")
        CheckoutSteps.openSection(activity, app.getString(R.string.review_order_section_title_delivery_method))
        idleUntil { deliveryList(activity)?.let { CheckoutSteps.row(it, "Standard delivery") } != null }
        val standard = CheckoutSteps.row(deliveryList(activity)!!, "Standard delivery")
        assertTrue(CheckoutTestHelper.texts(standard).toString(), CheckoutTestHelper.texts(standard).contains(app.getString(R.string.delivery_method_free_delivery)))
    }
}
