/*
 * Drives product details end to end against a local ShopServer. Each test starts the server, signs
 * in, then uses ProductDetailsScreen.open to reach the details fragment through the launcher, home
 * and the Saved tab. Assertions read the fragment's views by id, its binding and its view model
 * state, and the heart test reads the server's wishlist through ProductDetailsScreen.saved.
 * Loading is asynchronous, so every check on loaded content first waits with idleUntil, and
 * tearDown stops the server so the next test can bind the same port again.
 */
package com.dalterel.lystapp.productdetails

import android.view.View
import android.widget.TextView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.lystapp.R
import com.dalterel.lystapp.hometab.viewsOf
import com.dalterel.lystapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer
import java.net.URI

/** Product details opened from the Saved tab's wishlist: what the screen shows of the product. */
@RunWith(AppHostRunner::class)
class ProductDetailsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server listens on the port of the app's configured API base URL, so the app's
        // requests during the test reach it.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        ProductDetailsScreen.signIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * findViewById returns a platform type here, so a missing id throws on .text instead of giving
     * an empty string.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheProductItsImagesAndItsBestPrice() {
        // Only the fragment is used; the navController half of the pair is dropped.
        val (_, fragment) = ProductDetailsScreen.open(server, "acne-studios-oversized-wool-coat")
        val root = fragment.requireView()
        // Name and price fill in separately, so both are awaited; without this wait the assertions
        // below would race the loading.
        idleUntil { text(root, R.id.productInfoTextProductName).isNotEmpty() && text(root, R.id.priceCardAmount).isNotEmpty() }
        assertEquals("Oversized wool coat", text(root, R.id.productInfoTextProductName))
        assertEquals("Acne Studios", text(root, R.id.productInfoTextBrandName))
        // The carousel's adapter count is the number of images the server gives this product: two.
        assertEquals(2, fragment.binding.productDetailsCarouselView.imagesAdapter.itemCount)
        assertEquals("Shop One", text(root, R.id.priceCardStoreName))
        assertEquals("£850.00", text(root, R.id.priceCardAmount))
        assertEquals("£595.00", text(root, R.id.priceCardAmountDiscount))
        // isShown needs the button and all its parents visible, not just the button's own
        // visibility.
        assertTrue(fragment.binding.productDetailsBuyOptionsView.binding.buyOptionsComparePricesButton.isShown)
    }

    @Test
    fun relatedProductsShowAndOneOfThemCanBeSaved() {
        val (_, fragment) = ProductDetailsScreen.open(server, "acne-studios-oversized-wool-coat")
        val related = fragment.binding.productDetailsRelatedProductsView
        // the other jacket, the one product of the coat's category
        val jacket = { viewsOf<ProductCardView>(related).firstOrNull { it.description == "Padded bomber jacket" } }
        // The related rail fills after the details, so the card is looked up again on each poll
        // through the lambda rather than kept from one lookup.
        idleUntil { jacket() != null }
        assertTrue(related.isShown)
        // The pin view inside the card is tapped, not the card, so the product is saved without
        // opening it.
        jacket()!!.findViewById<View>(R.id.pinView).performClick()
        idleUntil { "acne-studios-padded-bomber-jacket" in ProductDetailsScreen.saved(server) }
        // The card's pinned state updates after the server change, so it gets its own wait;
        // jacket() is re-read because the card may have been rebound.
        idleUntil { jacket()?.pinnedState == true }
    }

    @Test
    fun anotherProductWithoutASaleShowsItsOwnDetails() {
        val (_, fragment) = ProductDetailsScreen.open(server, "ganni-floral-midi-dress")
        val root = fragment.requireView()
        idleUntil { text(root, R.id.productInfoTextProductName).isNotEmpty() && text(root, R.id.priceCardAmount).isNotEmpty() }
        assertEquals("Floral midi dress", text(root, R.id.productInfoTextProductName))
        assertEquals("Ganni", text(root, R.id.productInfoTextBrandName))
        assertEquals("£295.00", text(root, R.id.priceCardAmount))
        assertEquals("Floral midi dress by Ganni, in green.", text(root, R.id.productDetailsDescriptionTextView))
    }

    @Test
    fun theHeartUnsavesThenSavesTheProductOnTheServer() {
        // open puts this slug in the wishlist, so the product starts pinned.
        val (_, fragment) = ProductDetailsScreen.open(server, "gucci-leather-loafers")
        val root = fragment.requireView()
        idleUntil { text(root, R.id.productInfoTextProductName).isNotEmpty() }
        // The pinned flag is read from the view model state, not from the heart's icon.
        assertTrue(fragment.viewModel.state.value.productInfoUiSection!!.isPinned)
        val heart = root.findViewById<View>(R.id.productInfoPinViewButton)
        heart.performClick()
        // Each click toggles: the first removes the slug from the server's wishlist and the second
        // adds it back, and the state is checked only once the server shows the change.
        idleUntil { "gucci-leather-loafers" !in ProductDetailsScreen.saved(server) }
        assertFalse(fragment.viewModel.state.value.productInfoUiSection!!.isPinned)
        heart.performClick()
        idleUntil { "gucci-leather-loafers" in ProductDetailsScreen.saved(server) }
        assertTrue(fragment.viewModel.state.value.productInfoUiSection!!.isPinned)
    }
}
