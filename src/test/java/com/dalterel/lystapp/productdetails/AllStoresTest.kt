/*
 * Drives the all-stores comparison reached from product details, against a ShopServer. The first
 * test checks the two rows' order and prices. It then taps a store's button with no browser
 * installed and expects an error dialog, registers a browser activity, and expects a VIEW intent
 * carrying the tracked lead URL. The second test taps a checkout store, picks size 40 in a bottom
 * sheet, and checks that BelreZaActivity starts and that the server stored an order for that size.
 * The third test builds the multi-buy use case by hand and checks which stores remain for no size,
 * size 8 and size 12.
 */
package com.dalterel.lystapp.productdetails

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.comparison.multibuy.GetMultiBuyOptionsUseCaseDefault
import app.di.AppComponent
import app.productdetails.ProductDetailsMapper2
import app.productdetails.ProductDetailsRepositoryDefault
import app.productdetails.ProductDetailsStoreImpl
import app.shopping.BuyOptionsState
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.lystapp.SavedTabScreen
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import java.net.URI

/** All stores, from product details' compare-stores button: every retailer's offer, cheapest first. */
@RunWith(AppHostRunner::class)
class AllStoresTest {
    /**
     * Cast to App so the third test can reach generatedComponent().
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        ProductDetailsScreen.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun compareStoresListsTheRetailersCheapestFirstAndOpensThePickedOne() {
        // open gives a pair; only the product details fragment is used here.
        val (_, details) = ProductDetailsScreen.open(server, "nike-knit-sneakers")
        val compare = details.requireView().findViewById<View>(R.id.buyOptionsComparePricesButton)
        idleUntil { compare.isShown }
        compare.performClick()

        val home = details.requireActivity() as HomeActivity
        // The list is re-read on each poll, because the fragment and its view may not exist yet;
        // the wait ends only when exactly two rows are attached.
        var list: RecyclerView? = null
        idleUntil {
            list = (SavedTabScreen.shown(home) as? AllStoresFragment)?.view?.findViewById(R.id.allStoreBuyOptions)
            list?.isShown == true && list!!.childCount == 2
        }
        // Rows are the recycler's attached children in layout order, so index 0 is the cheapest
        // store.
        val rows = (0 until list!!.childCount).map { list!!.getChildAt(it) }
        assertTrue(ProductDetailsScreen.texts(rows[0]).toString(), "Shop Three" in ProductDetailsScreen.texts(rows[0]))
        assertTrue(ProductDetailsScreen.texts(rows[1]).toString(), "Shop One" in ProductDetailsScreen.texts(rows[1]))
        // each store at its own price: Shop One's offer is above the product's £110.00
        assertTrue(ProductDetailsScreen.texts(rows[1]).toString(), "£121.00" in ProductDetailsScreen.texts(rows[1]) && "£110.00" !in ProductDetailsScreen.texts(rows[1]))

        // with no browser on the device the store's page can't open: the screen says so
        rows[1].findViewById<View>(R.id.priceCardCtaButton).performClick()
        // getLatestDialog is null until a dialog has been made, hence the safe call.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.product_details_open_link_failed_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.dismiss()

        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("browser", "browser.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("browser", "browser.Main"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        rows[1].findViewById<View>(R.id.priceCardCtaButton).performClick()
        // peek waits without consuming the intent; nextStartedActivity then takes it off the
        // queue.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString, intent.dataString!!.startsWith("https://www.shop.example/track/lead/?url=https://shop-one.example/p/1009"))
    }

    /** A store that sells through native checkout asks for a size first, then opens checkout with an order for it. */
    @Test
    fun aCheckoutStoreAsksForASizeThenChecksOut() {
        val (_, details) = ProductDetailsScreen.open(server, "acne-studios-oversized-wool-coat")
        val compare = details.requireView().findViewById<View>(R.id.buyOptionsComparePricesButton)
        idleUntil { compare.isShown }
        compare.performClick()
        val home = details.requireActivity() as HomeActivity
        var stores: AllStoresFragment? = null
        // The fragment is kept in stores for later use; a missing view makes the let chain null,
        // and null == true is false, so the wait goes on.
        idleUntil {
            stores = SavedTabScreen.shown(home) as? AllStoresFragment
            stores?.view?.findViewById<RecyclerView>(R.id.allStoreBuyOptions)?.let { it.isShown && it.childCount == 2 } == true
        }
        val list = stores!!.requireView().findViewById<RecyclerView>(R.id.allStoreBuyOptions)
        // For this product the checkout store, Shop One, is the first row.
        assertTrue("Shop One" in ProductDetailsScreen.texts(list.getChildAt(0)))
        list.getChildAt(0).findViewById<View>(R.id.priceCardCtaButton).performClick()

        var sheet: BottomSheetDialogFragment? = null
        idleUntil {
            // The size sheet is searched for among the nav host's child fragments, and only one
            // whose view exists is accepted.
            sheet = (stores!!.parentFragment as NavHostFragment).childFragmentManager.fragments
                .filterIsInstance<BottomSheetDialogFragment>().firstOrNull { it.view != null }
            sheet != null
        }
        val sizes = sheet!!.requireView().findViewById<RecyclerView>(R.id.productDetailsSizePickerRecycler)
        // Sizes load after the sheet appears, so the test waits for a row reading 40 before
        // tapping it.
        idleUntil { (0 until sizes.childCount).any { "40" in ProductDetailsScreen.texts(sizes.getChildAt(it)) } }
        (0 until sizes.childCount).map { sizes.getChildAt(it) }.first { "40" in ProductDetailsScreen.texts(it) }.performClick()

        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val checkout = shadowOf(app).nextStartedActivity
        assertEquals(BelreZaActivity::class.java.name, checkout.component!!.className)
        // The intent's checkoutOrderId extra is the key of the order that the server stored under
        // checkout_orders.
        val order = server.data.getAsJsonObject("checkout_orders").getAsJsonObject(checkout.getStringExtra("checkoutOrderId"))
        assertEquals("40", order["size"].asString)
    }

    /** The stores for a size already chosen are those that sell it; a size no store sells leaves none. */
    @Test
    fun aChosenSizeKeepsTheStoresThatSellIt() {
        val component = app.generatedComponent() as AppComponent
        // Built from the component's own dependencies, so the use case calls the real API against
        // ShopServer.
        val useCase = GetMultiBuyOptionsUseCaseDefault(ProductDetailsRepositoryDefault(
            component.productDetailsApi.get(), component.userProfileCacheActor.get(),
            ProductDetailsMapper2(component.sharedPreferences.get()), ProductDetailsStoreImpl(),
        ))
        // With no size, product 1003 yields both stores, shop-three first.
        val all = runBlocking { useCase("1003") } as BuyOptionsState.Success
        assertEquals(listOf("shop-three", "shop-one"), all.buyOptions.map { it.retailerSlug })
        // Size "8" keeps only shop-three.
        val forSize = runBlocking { useCase("1003", "8") } as BuyOptionsState.Success
        assertEquals(listOf("shop-three"), forSize.buyOptions.map { it.retailerSlug })
        // A size no store sells gives IdleState rather than a Success with an empty list.
        assertEquals(BuyOptionsState.IdleState, runBlocking { useCase("1003", "12") })
    }
}
