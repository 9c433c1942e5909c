/*
 * Drives the New In and Sales screens end to end under Robolectric, against a local ShopServer
 * started for each test. Setup makes user 101 follow three brand slugs, which gives the rail tiles
 * to show. Each test opens its screen from a Browse tab banner through openFromBrowse and waits
 * for the first followed brand's products. It then taps another brand's tile and waits for that
 * brand's products instead.
 */
package com.dalterel.lystapp.sales

import com.dalterel.bralafen.sales.new_in.view.NewInFragment
import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.BrowseTab
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** New In and Sales from the Browse tab: the rail of the brands Ann follows, and the chosen brand's new or discounted products. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class NewInAndSalesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // Listens on the port of the app's configured API base URL, so the app's own requests
        // reach this server.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // Takes the first user whose id is 101 (first throws if there is none) and gives it a
        // follows array of three slugs.
        server.users().first { it["id"].asLong == 101L }.add("follows", JsonArray().apply { add("acne-studios"); add("nike"); add("toteme") })
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun newInShowsTheChosenBrandsNewProducts() {
        // The fragment itself goes unused; tile finds a rail tile by its text or content
        // description, and products reads the feed's card descriptions in sorted order.
        val (_, tile, products) = BrowseTab().openFromBrowse<NewInFragment>("New in", R.id.newInBrandsRecycler)
        // The first followed brand is chosen: its new products, the others' not.
        idleUntil { tile("Nike") != null && products() == listOf("Oversized wool coat", "Padded bomber jacket") }
        tile("Nike")!!.performClick()
        // The expected lists are alphabetical because products sorts them, not because of the
        // feed's order.
        idleUntil { products() == listOf("Air running sneakers", "Knit sneakers") }
        assertEquals(listOf("Air running sneakers", "Knit sneakers"), products())
    }

    @Test
    fun salesShowTheChosenBrandsProductsOnSale() {
        val (_, tile, products) = BrowseTab().openFromBrowse<SalesFragment>("Sale", R.id.salesBrandsRecycler)
        // On Sale the first brand shows a single discounted product.
        idleUntil { tile("Toteme") != null && products() == listOf("Oversized wool coat") }
        tile("Toteme")!!.performClick()
        idleUntil { products() == listOf("Wrap dress") }
        assertEquals(listOf("Wrap dress"), products())
    }
}
