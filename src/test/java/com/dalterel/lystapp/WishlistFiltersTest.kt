package com.dalterel.lystapp

import android.view.View
import androidx.core.os.bundleOf
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.SavedTabScreen.itemShowing
import com.dalterel.lystapp.SavedTabScreen.recycler
import com.dalterel.lystapp.SavedTabScreen.texts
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

/** The wishlist page under the filters that a filter sheet hands back. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class WishlistFiltersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        SavedTabScreen.signIn(server, "gucci-leather-loafers", "arket-relaxed-jeans")
    }

    @After
    fun tearDown() = server.stop()

    private fun grid(home: HomeActivity) = recycler(home, R.id.wishListRecycler)

    private fun applyFilter(home: HomeActivity, filter: AdvancedFilters) = home.supportFragmentManager.setFragmentResult(
        "LevelUpFilterConstants:REQUEST_KEY", bundleOf("LevelUpFilterConstants:BUNDLE_FILTERS_KEY" to arrayListOf(filter)))

    /** The rail's Filters pill label: selected while filters are applied. */
    private fun filtersPill(home: HomeActivity): View? = itemShowing(recycler(home, R.id.quickFilterRecyclerView),
        app.getString(R.string.feed_filters_title))?.findViewById(R.id.quickFilterLabelTextView)

    @Test
    fun aColourChosenInAFilterSheetKeepsTheSavedProductsOfThatColour() {
        val home = SavedTabScreen.open()
        idleUntil { itemShowing(grid(home), "Leather loafers") != null && itemShowing(grid(home), "Relaxed jeans") != null }

        // the colour sheet hands its applied filters back to the page as it closes
        applyFilter(home, AdvancedFilters(1, "blue", true, true, FilterType.COLOR, "Blue", false, QuickFilterAction.ApplyAction, emptyList()))

        idleUntil { itemShowing(grid(home), "Leather loafers") == null && itemShowing(grid(home), "Relaxed jeans") != null }
        assertEquals(0, grid(home)!!.getChildAdapterPosition(itemShowing(grid(home), "Relaxed jeans")!!))
        assertTrue("Leather loafers" !in texts(grid(home)))
        // the colour stays chosen once the page has loaded under it
        idleUntil { filtersPill(home)?.isSelected == true }
        assertTrue(filtersPill(home)!!.isSelected)

        // a colour that no saved product has: the filtered empty view, and the rail stays to change it
        applyFilter(home, AdvancedFilters(1, "green", true, true, FilterType.COLOR, "Green", false, QuickFilterAction.ApplyAction, emptyList()))
        idleUntil { SavedTabScreen.shown(home)?.view?.findViewById<View>(R.id.emptyFilterWishListLayout)?.isShown == true }
        assertTrue(SavedTabScreen.shown(home)!!.requireView().findViewById<View>(R.id.quickFilterView).isShown)
    }
}
