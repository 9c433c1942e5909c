package com.dalterel.lystapp.hometab

import android.view.View
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.design.feeds.ProductCardView
import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment
import com.dalterel.home_tab.master.view.HomeTabFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** A story on the home tab opens its discovery details: the story's products, then related ones. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class DiscoveryDetailsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aStoryOpensItsDetails() {
        val (texts, _, list) = openStory("The coat edit")
        idleUntil { "The coat edit" in texts() }
        assertTrue(texts().toString(), "Long, warm and oversized: the coats and jackets of the season." in texts())

        // Scrolled down to its end: the details header first, the story's jackets, then the related
        // products below their header, page after page in order.
        val rows = list()!!
        val row = { i: Int -> rows.findViewHolderForAdapterPosition(i)?.itemView?.let { viewsOf<ProductCardView>(it).firstOrNull()?.description?.toString() ?: shownTexts(it).joinToString("|") } }
        idleUntil { rows.scrollToPosition(rows.adapter!!.itemCount - 1); row(rows.adapter!!.itemCount - 1) == "Relaxed jeans" }
        val shown = (0 until rows.adapter!!.itemCount).map { i -> rows.scrollToPosition(i); idleUntil { row(i) != null }; row(i)!! }
        assertTrue(shown.toString(), "The coat edit" in shown.first().split("|"))
        assertEquals(listOf("Oversized wool coat", "Padded bomber jacket", "Related products|More like these", "Floral midi dress", "Air running sneakers",
            "Leather loafers", "Straight leg jeans", "Canvas tote bag", "Chunky ankle boots", "Knit sneakers", "Logo shoulder bag", "Wrap dress",
            "Relaxed jeans"), shown.drop(1))
    }

    @Test
    fun aCardsHeartSavesItsProductAndASecondTapRemovesIt() {
        val (_, products, list) = openStory("The coat edit")
        val coat = { products().firstOrNull { it.description == "Oversized wool coat" } }
        // (below the details header)
        idleUntil { list()?.scrollToPosition(1); coat() != null }
        saveThenUnsave(server, "acne-studios-oversized-wool-coat", list, coat)
    }

    @Test
    fun theNextRelatedPageIsTheOneTheStateHolds() {
        val (_, _, list) = openStory("The coat edit")
        idleUntil { list() != null }
        val model = list()!!.findFragment<DiscoveryDetailsFragment>().viewModel
        idleUntil { model.state.value.page == 2 }
        runBlocking { discovery.loadNextRelatedProductsPage(model) }
        // The second page is the last of the related products.
        assertEquals(null, model.state.value.page)
    }

    /** Opens the home tab's story titled [title]; gives the texts its details show, their product cards and the list. */
    private fun openStory(title: String): Triple<() -> List<String>, () -> List<ProductCardView>, () -> RecyclerView?> {
        val host = openHomeSignedIn(app)
        val home = { (host.shown as? HomeTabFragment)?.view?.findViewById<RecyclerView>(R.id.home_tab_recycler) }
        // The story's row: the home list's child that shows its title.
        val story = { home()?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { title in shownTexts(it) } } }
        idleUntil { story() != null }
        story()!!.performClick()
        idleUntil { host.shown is DiscoveryDetailsFragment }
        val list = { host.shown!!.view?.findViewById<RecyclerView>(R.id.discoveryDetailsRecycler) }
        return Triple({ list()?.let(::shownTexts).orEmpty() }, { list()?.let { viewsOf<ProductCardView>(it) }.orEmpty() }, list)
    }
}
