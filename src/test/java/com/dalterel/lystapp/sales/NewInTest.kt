package com.dalterel.lystapp.sales

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.bralafen.sales.new_in.view.NewInFragment
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.hometab.shownTexts
import com.dalterel.lystapp.hometab.viewsOf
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

/** New In from the Browse tab: the rail of the brands Ann follows, and the chosen brand's new products. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class NewInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        server.users().first { it["id"].asLong == 101L }.add("follows", JsonArray().apply { add("acne-studios"); add("nike") })
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theRailsBrandsShowTheirNewProducts() {
        val tab = BrowseTab()
        val landing = { tab.shown()!!.requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler) }
        val banner = { landing().let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { "New in" in shownTexts(it) } } }
        idleUntil { banner() != null }
        banner()!!.performClick()

        val newIn = tab.await<NewInFragment>()
        val rail = newIn.requireView().findViewById<RecyclerView>(R.id.newInBrandsRecycler)
        val tile = { name: String -> (0 until rail.childCount).map(rail::getChildAt).firstOrNull { name in shownTexts(it) } }
        val products = { viewsOf<ProductCardView>(newIn.requireView()).map { it.description.toString() }.sorted() }
        // The first followed brand is chosen: its new products, the others' not.
        idleUntil { tile("Nike") != null && products() == listOf("Oversized wool coat", "Padded bomber jacket") }
        tile("Nike")!!.performClick()
        idleUntil { products() == listOf("Air running sneakers", "Knit sneakers") }
        assertEquals(listOf("Air running sneakers", "Knit sneakers"), products())
    }
}
