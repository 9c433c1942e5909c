package com.dalterel.lystapp.hometab

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.home_tab.master.view.HomeTabFragment
import com.dalterel.product_details.productDetails.view.ProductDetailsFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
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

/** The home tab's sections, loaded from the server as a signed-in user opens the app. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class HomeSectionsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeTabShowsTheServersSections() {
        val host = openHomeSignedIn(app)
        // The tab's list, looked up anew each time (the home screen may set its tab up again).
        val list = { (host.shown as? HomeTabFragment)?.view?.findViewById<RecyclerView>(R.id.home_tab_recycler) }
        val texts = { list()?.let(::shownTexts).orEmpty() }
        idleUntil { "The coat edit" in texts() }
        assertTrue(texts().toString(), "Oversized wool coat" in texts())
        // Scrolled down row by row: the first page's three sections, then the second page's two,
        // which the list asks for when its last row shows.
        val titles = listOf("The coat edit", "New this week", "Most wanted", "On sale now", "Bags and boots")
        titles.forEachIndexed { position, title ->
            idleUntil {
                val recycler = list()
                recycler != null && recycler.adapter!!.itemCount > position && run { recycler.scrollToPosition(position); title in texts() }
            }
            assertTrue("$title: " + texts(), title in texts())
        }
        assertTrue(list()!!.adapter!!.itemCount == titles.size)
    }

    @Test
    fun aSectionsProductOpensItsDetails() {
        val (host, _, card) = openHomeAtTheCoat()
        card()!!.performClick()
        idleUntil { host.shown is ProductDetailsFragment }
        val details = host.shown!!.requireView()
        val name = { details.findViewById<TextView>(R.id.productInfoTextProductName).text.toString() }
        idleUntil { name().isNotEmpty() }
        assertEquals("Oversized wool coat", name())
    }

    @Test
    fun aSectionsHeartSavesItsProductAndASecondTapRemovesIt() {
        val (_, list, card) = openHomeAtTheCoat()
        saveThenUnsave(server, "acne-studios-oversized-wool-coat", list, card)
    }

    /** Opens the home tab signed in until a section shows the coat; gives the home host, the tab's list and the coat's card. */
    private fun openHomeAtTheCoat(): Triple<NavHostFragment, () -> RecyclerView?, () -> ProductCardView?> {
        val host = openHomeSignedIn(app)
        val list = { (host.shown as? HomeTabFragment)?.view?.findViewById<RecyclerView>(R.id.home_tab_recycler) }
        val card = { list()?.let { viewsOf<ProductCardView>(it) }?.firstOrNull { it.description == "Oversized wool coat" } }
        idleUntil { card() != null }
        return Triple(host, list, card)
    }
}
