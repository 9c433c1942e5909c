/*
 * Opens the Browse tab from the app's start through BrowseTab, against a local ShopServer and on a
 * 360x640dp screen qualifier. It waits for the landing's section texts and checks that the
 * expected sections appear. It then clicks one designer's brand item and expects the designer feed
 * fragment to be added. It also expects the server to have received a request that mentions that
 * designer's slug.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.landing.view.ValroToFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The bottom bar's Browse tab, from the app's start: the search landing's sections, and a designer opening its feed. */
@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [FrameworkViewAnimator::class])
class BrowseTabTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun browseShowsTheLandingAndADesignerOpensItsFeed() {
        val tab = BrowseTab()
        val landing = tab.await<ValroToFragment>()
        val list = landing.requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler)
        // A Clothing label means the landing's sections have loaded.
        idleUntil { viewWithText(list, "Clothing") != null }
        val texts = shownTexts(list)
        assertTrue(texts.toString(), listOf("New in", "Sale", "Designers", "Clothing", "Shoes").all { it in texts })

        // The designers show as their pictures: Ganni is the second one the server lists.
        val adapter = landing.adapter
        // indexOfFirst gives -1 when no brand item has this slug, and then the view-holder lookup
        // below returns null and !! fails.
        val ganni = adapter.currentList.indexOfFirst { (it as? FeedItem.BrandsItem.BrandItem)?.entityTag?.id == "ganni" }
        // No scrolling happens first, so this item must already be laid out on the 360x640dp
        // screen.
        list.findViewHolderForAdapterPosition(ganni)!!.itemView.performClick()
        val feed = tab.await<SearchBrandFeedFragment>()
        // The feed loads asynchronously, so the test waits for a request that names the slug
        // before asserting.
        idleUntil { server.received.any { it.contains("ganni") } }
        assertTrue(server.received.toString(), server.received.any { it.contains("ganni") })
        assertTrue(feed.isAdded)
    }
}
