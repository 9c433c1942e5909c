package com.dalterel.lystapp.checkout

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.productdetails.sizepicker.SizeSelection
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.lystapp.productdetails.ProductDetailsScreen
import com.dalterel.native_checkout.activity.BelreZaActivity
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

/** Product details' buy button on a product its own retailer sells through native checkout. */
@RunWith(AppHostRunner::class)
// a UK user's device: the app asks the UK configuration, where native checkout is on
@Config(shadows = [FrameworkViewAnimator::class], qualifiers = "en-rGB")
class BuyToCheckoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        ProductDetailsScreen.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun buyNowWithASizeOpensTheReviewOfANewOrder() {
        // the configuration the app asked for at its start (native checkout on in the UK) is in
        idleUntil { "GET /rest_api/configuration/" in server.received }
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        val (_, fragment) = ProductDetailsScreen.open("acne-studios-oversized-wool-coat")
        val cta = fragment.requireView().findViewById<TextView>(R.id.priceCardCtaButton)
        idleUntil { cta.text.isNotEmpty() }
        assertEquals(app.getString(R.string.product_details_best_price_card_cta_buy_now), cta.text.toString())
        // the size the size picker sheet hands back
        fragment.requireActivity().supportFragmentManager.setFragmentResult("PdpSizePickerNavigator:KEY_REQUEST_CODE",
            bundleOf("PdpSizePickerNavigator:KEY_SIZE_SELECTED" to SizeSelection.SelectedSize("38", "38", "EU", true, false, "38", false)))
        cta.performClick()
        idleUntil { shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null }
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(BelreZaActivity::class.java.name, intent.component!!.className)
        assertTrue(server.received.contains("POST /rest_api/checkout/now/"))

        val activity = Robolectric.buildActivity(BelreZaActivity::class.java, intent).setup().get()
        val list = CheckoutTestHelper.currentFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.sectionsRecyclerView)
        idleUntil { CheckoutTestHelper.texts(list).contains("Oversized wool coat") }
        assertTrue(CheckoutTestHelper.texts(list).toString(), CheckoutTestHelper.texts(list).contains("Oversized wool coat"))
    }
}
