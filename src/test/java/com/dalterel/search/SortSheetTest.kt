/*
 * Follows the Browse landing to Ganni's feed against a local shop server and opens the sort sheet
 * from the feed's sort-by quick filter. The test picks the highest-price option, which closes the
 * sheet. Since a sort gives no filter value back, the test waits on the feed state for the
 * reordered products instead. It then checks that the feed endpoint was called again and reads the
 * cards in their new order.
 */
package com.dalterel.search

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.landing.view.ValroToFragment
import com.dalterel.sort_filters.view.SortFilterBottomSheetFragment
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

/** The sort sheet, from a designer's feed reached on the Browse tab: a chosen order reloads the feed in that order. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class SortSheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenOrderReloadsTheFeed() {
        val tab = BrowseTab()
        val landing = tab.await<ValroToFragment>()
        val list = landing.requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler)
        // Waits for designer items and more than three laid-out rows before looking up Ganni's
        // view holder.
        idleUntil { landing.adapter.currentList.any { it is FeedItem.BrandsItem.BrandItem } && list.childCount > 3 }
        val ganni = landing.adapter.currentList.indexOfFirst { (it as? FeedItem.BrandsItem.BrandItem)?.entityTag?.id == "ganni" }
        list.findViewHolderForAdapterPosition(ganni)!!.itemView.performClick()
        val feed = tab.await<SearchBrandFeedFragment>()
        val sort = feed.requireView().findViewById<android.widget.TextView>(R.id.quickFilterSortBy)
        idleUntil { sort.isShown }
        // Counted before the sheet opens, so the later check sees only requests from here on.
        val loads = server.received.size

        sort.performClick()
        idleUntil { tab.host.childFragmentManager.fragments.any { it is SortFilterBottomSheetFragment && it.view != null } }
        val sheet = tab.host.childFragmentManager.fragments.first { it is SortFilterBottomSheetFragment }.requireView()
        // Recommended is the checked order when the sheet opens.
        assertTrue(sheet.findViewById<RadioButton>(R.id.recommendedRadioButton).isChecked)
        sheet.findViewById<RadioButton>(R.id.highRadioButton).performClick()
        // Tapping an option closes the sheet without a separate apply.
        idleUntil { tab.host.childFragmentManager.fragments.none { it is SortFilterBottomSheetFragment } }
        // the dearest first: the boots (297 on sale) before the dress (295), in the answer (the order gives no filter back) and the list drawn from it
        val products = feed.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feedViewRecycler)
        // This predicate replaces awaitFeed's default, which waits for a filter value given back;
        // here the answer is told apart by the boots coming first.
        awaitFeed(feed.feedViewModel, products) { (it.products.firstOrNull() as? app.navigation.FeedItem.FeedProduct)?.title == "Chunky ankle boots" }
        assertTrue(server.received.drop(loads).contains("POST /rest_api/components/screens/browse_by/shopco.commercial/designer/ganni/"))
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is SortFilterBottomSheetFragment })
        // Two cards: the boots at £425 and £297, then the dress at £295.
        assertEquals(listOf("Ganni", "Chunky ankle boots", "£425", "£297", "Ganni", "Floral midi dress", "£295"), shownTexts(products))
    }
}
