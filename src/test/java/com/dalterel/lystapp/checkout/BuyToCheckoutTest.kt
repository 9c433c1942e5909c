package com.dalterel.lystapp.checkout

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.productdetails.sizepicker.SizeSelection
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.dalterel.splash.view.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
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

/**
 * From the app's start to native checkout, as a signed-in UK user goes: splash, home, the Saved
 * tab's wishlist, a product its retailer sells in the app, its buy button and a size, the review of
 * the new order, and its shipping address section.
 *
 * The app fetches its configuration (native checkout on in the UK) when it is created, before a
 * test can start the server; that fetch fails and leaves the flag off. The splash fetches it again
 * before it opens home, so the way in goes through the splash, as the app starts on a device.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class], qualifiers = "en-rGB")
class BuyToCheckoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        server.users().first { it["email"].asString == "ann@example.com" }
            .add("wishlist", JsonArray().apply { add("acne-studios-oversized-wool-coat") })
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the view showing [text] under [root] (the nearest clickable view holding it). */
    private fun tap(root: View, text: String): Boolean {
        var view: View? = find(root, text) ?: return false
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view?.performClick() ?: false
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun buyNowFromTheWishlistReachesTheShippingAddressForm() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment

        home.findViewById<BottomNavigationView>(R.id.homeBottomBar).selectedItemId = R.id.garrebex
        idleUntil { home.findViewById<RecyclerView>(R.id.wishListRecycler)?.let { find(it, "Oversized wool coat") } != null }
        assertTrue(tap(home.findViewById(R.id.wishListRecycler), "Oversized wool coat"))

        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? ProductDetailsFragment)?.view != null }
        val details = host.childFragmentManager.primaryNavigationFragment as ProductDetailsFragment
        val cta = details.requireView().findViewById<TextView>(R.id.priceCardCtaButton)
        idleUntil { cta.text.isNotEmpty() }
        assertEquals(app.getString(R.string.product_details_best_price_card_cta_buy_now), cta.text.toString())
        // the size 38, as the size picker sheet hands it back (the sheet is product details' issue)
        details.requireActivity().supportFragmentManager.setFragmentResult("PdpSizePickerNavigator:KEY_REQUEST_CODE",
            bundleOf("PdpSizePickerNavigator:KEY_SIZE_SELECTED" to SizeSelection.SelectedSize("38", "38", "EU", true, false, "38", false)))
        cta.performClick()

        // (the splash's second routing event may have queued home once more before it)
        var started: Intent? = null
        idleUntil {
            while (started == null) {
                started = (shadowOf(app).nextStartedActivity ?: break).takeIf { it.component?.className == BelreZaActivity::class.java.name }
            }
            started != null
        }
        val checkout = Robolectric.buildActivity(BelreZaActivity::class.java, started).setup().get()
        assertTrue(server.received.contains("POST /rest_api/checkout/now/"))
        val sections = CheckoutTestHelper.currentFragment(checkout)!!.requireView().findViewById<RecyclerView>(R.id.sectionsRecyclerView)
        idleUntil { "Oversized wool coat" in CheckoutTestHelper.texts(sections) }
        assertTrue(CheckoutTestHelper.texts(sections).toString(), "38" in CheckoutTestHelper.texts(sections).joinToString(" "))
    }
}
