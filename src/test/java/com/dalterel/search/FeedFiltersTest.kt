/*
 * Walks from the Browse landing to Ganni's designer feed, into the advanced filters activity and
 * back, against a local shop server that records each request. The landing and feed run in the
 * hosted app. The filters activity is seen only as a started-for-result intent, so the test builds
 * it from that intent and hands its result back to the home activity. A request count taken before
 * that hand-back lets the assertions look only at the reload it causes.
 */
package com.dalterel.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed3.FeedItem
import app.ui.fragment.GenericAdvancedFilterFragment
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.landing.view.ValroToFragment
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

/** Advanced filters, opened from a designer's feed reached on the Browse tab: a chosen colour is counted, applying reloads the feed. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class FeedFiltersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // Listens on the port of the app's configured API base URL, so the app's requests reach
        // this server; tearDown stops it after each test.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenColourIsCountedAndApplyingReloadsTheFeed() {
        val tab = BrowseTab()
        val landing = tab.await<ValroToFragment>()
        val list = landing.requireView().findViewById<RecyclerView>(R.id.fragmentSearchRecycler)
        // Waits for designer items in the adapter and more than three laid-out rows before looking
        // up Ganni's view holder to click.
        idleUntil { landing.adapter.currentList.any { it is FeedItem.BrandsItem.BrandItem } && list.childCount > 3 }
        val ganni = landing.adapter.currentList.indexOfFirst { (it as? FeedItem.BrandsItem.BrandItem)?.entityTag?.id == "ganni" }
        list.findViewHolderForAdapterPosition(ganni)!!.itemView.performClick()
        val screen = tab.await<SearchBrandFeedFragment>()
        val feed = screen.requireView()
        idleUntil { viewWithText(feed, app.getString(R.string.feed_filters_title)) != null }
        tap(feed, app.getString(R.string.feed_filters_title))

        // (the home screen may have asked for other results first)
        idleUntil {
            // Discards each queued started-for-result intent aimed at another activity. The loop
            // stops on an empty queue (null class name) or at the filters activity, and the wait
            // ends only when the latter is next.
            while (shadowOf(tab.home).peekNextStartedActivityForResult()?.intent?.component?.className.let { it != null && it != AdvancedFilterActivity::class.java.name }) {
                shadowOf(tab.home).nextStartedActivityForResult
            }
            shadowOf(tab.home).peekNextStartedActivityForResult() != null
        }
        val opened = shadowOf(tab.home).nextStartedActivityForResult
        // Under Robolectric a started activity is only recorded, so the test builds and sets up
        // the filters activity itself from the captured intent.
        val filters = Robolectric.buildActivity(AdvancedFilterActivity::class.java, opened.intent).setup().get()
        val rows = filters.findViewById<RecyclerView>(R.id.advancedFiltersRecyclerView)
        idleUntil { viewWithText(rows, "Colours") != null }
        tap(rows, "Colours")
        idleUntil { filters.supportFragmentManager.fragments.any { it is GenericAdvancedFilterFragment && it.view?.let { v -> viewWithText(v, "Green") } != null } }
        tap(filters.supportFragmentManager.fragments.first { it is GenericAdvancedFilterFragment }.requireView(), "Green")
        val apply = filters.findViewById<android.widget.TextView>(R.id.applyFilterButton)
        // The apply button's text is formatted with the number of chosen values, 1 here after
        // Green.
        idleUntil { apply.text.toString() == app.getString(R.string.advanced_filter_applied, 1) }
        // Back here pops only the colour list fragment, as the next wait checks; the activity
        // itself is closed later through the toolbar.
        filters.onBackPressedDispatcher.onBackPressed()
        idleUntil { filters.supportFragmentManager.fragments.none { it is GenericAdvancedFilterFragment } }

        // the toolbar's back arrow closes the screen with the chosen values
        val toolbar = filters.findViewById<androidx.appcompat.widget.Toolbar>(R.id.filterToolbar)
        allViews(toolbar).first { it is android.widget.ImageButton }.performClick()
        // Waits for finish, after which the shadow holds the result code and intent read below.
        idleUntil { filters.isFinishing }
        // Requests made before the result is delivered are counted, so the reload check looks only
        // at later ones.
        val loads = server.received.size
        // Delivers the filters activity's result to the home activity against the original intent,
        // as the system would on return.
        shadowOf(tab.home).receiveResult(opened.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        // the answer to the reload that carries the colour (given back as applied), and the feed drawn from it
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        // Waits for the feed state that gives "green" back as an active filter value, and for the
        // list to show exactly that state's products.
        awaitFeed(screen.feedViewModel, products, "green")
        assertTrue(server.received.drop(loads).contains("POST /rest_api/components/screens/browse_by/shopco.commercial/designer/ganni/"))
        // After the colour applies, the feed shows one card: designer, product name and price.
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
    }
}
