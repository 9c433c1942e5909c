/*
 * Tests the size picker bottom sheet over product details. sheet finds the sheet among the
 * NavHostFragment's child fragments. pick waits for the sheet and for a row showing the size text,
 * then clicks that row. The first test taps the price card's button, picks a size and checks the
 * size section. It then checks that a second tap starts native checkout, with an order on the
 * server for that size. The second test opens the sheet from the size row, closes it and checks
 * that the section is unchanged.
 */
package com.dalterel.lystapp.productdetails

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.native_checkout.activity.BelreZaActivity
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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

/** The size picker sheet over product details: the size picked shows in the details and goes into what buying sends. */
@RunWith(AppHostRunner::class)
class ProductSizePickerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        ProductDetailsScreen.signIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The sheet is a child of the details fragment's parent NavHostFragment. A sheet whose view is
     * null (not yet created or already gone) counts as not shown, so null means closed.
     */
    private fun sheet(fragment: Fragment): BottomSheetDialogFragment? =
        (fragment.parentFragment as NavHostFragment).childFragmentManager.fragments
            .filterIsInstance<BottomSheetDialogFragment>().firstOrNull { it.view != null }

    /** Picks [size] in the open sheet. */
    private fun pick(fragment: ProductDetailsFragment, size: String) {
        idleUntil { sheet(fragment) != null }
        val list = sheet(fragment)!!.requireView().findViewById<RecyclerView>(R.id.productDetailsSizePickerRecycler)
        // Rows bind after the sheet appears, so the wait comes before the click; the first call
        // below throws if no row holds the size.
        idleUntil { (0 until list.childCount).any { size in ProductDetailsScreen.texts(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { size in ProductDetailsScreen.texts(it) }.performClick()
    }

    /**
     * The text of every view under the size section, compared as a whole list before and after
     * picking.
     */
    private fun sizeShown(fragment: ProductDetailsFragment) =
        ProductDetailsScreen.texts(fragment.requireView().findViewById(R.id.productDetailsSizeSectionView))

    @Test
    fun buyingAsksForASizeAndCheckoutGetsThePickedOne() {
        val (_, fragment) = ProductDetailsScreen.open(server, "acne-studios-oversized-wool-coat")
        val cta = fragment.requireView().findViewById<TextView>(R.id.priceCardCtaButton)
        // The button's text is set once the details load; a click before that is not relied on.
        idleUntil { cta.text.isNotEmpty() }
        // No size is picked yet, so this first tap is expected to open the picker sheet.
        cta.performClick()
        pick(fragment, "38")
        // The section shows the picked size through this formatted string.
        val shown = app.getString(R.string.product_details_selected_size, "38")
        // Both the new text and the sheet's closing are awaited before the second tap.
        idleUntil { shown in sizeShown(fragment) && sheet(fragment) == null }
        assertTrue(sizeShown(fragment).toString(), shown in sizeShown(fragment))

        // With a size now picked, the same button is expected to start checkout.
        cta.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val checkout = shadowOf(app).nextStartedActivity
        // native checkout, with an order for the size picked
        assertEquals(BelreZaActivity::class.java.name, checkout.component!!.className)
        // The order is looked up on the server by the id that the checkout intent carries.
        val order = server.data.getAsJsonObject("checkout_orders").getAsJsonObject(checkout.getStringExtra("checkoutOrderId"))
        assertEquals("38", order["size"].asString)
    }

    @Test
    fun theSizeRowOpensThePickerAndClosingItPicksNothing() {
        val (_, fragment) = ProductDetailsScreen.open(server, "nike-air-running-sneakers")
        // The size data must be in the view model before the row is tapped.
        idleUntil { fragment.viewModel.state.value.productSizePickerData != null }
        val before = sizeShown(fragment)
        fragment.requireView().findViewById<View>(R.id.productSizeSelectionContainer).performClick()
        idleUntil { sheet(fragment) != null }
        val list = sheet(fragment)!!.requireView().findViewById<RecyclerView>(R.id.productDetailsSizePickerRecycler)
        // The list must be fully bound (five rows for this product) before the sheet is closed.
        idleUntil { list.childCount == 5 }
        sheet(fragment)!!.requireView().findViewById<View>(R.id.sizePickerCloseIcon).performClick()
        idleUntil { sheet(fragment) == null }
        // Closing without a pick leaves the section's texts exactly as they were.
        assertEquals(before, sizeShown(fragment))
    }
}
