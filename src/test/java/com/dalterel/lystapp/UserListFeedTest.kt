/*
 * Runs a user list's feed screen inside HomeActivity, starting a fresh server per test and signing
 * in through SavedTabScreen.signIn. openList opens the Saved tab and moves its pager to the lists
 * page. It then taps the row with the given title and waits until the feed fragment shows a known
 * product title. The SavedTabScreen helpers find recyclers, visible rows and their texts. One test
 * checks the toolbar title, the count header and the product order. The other deletes the list
 * through the toolbar action and its bottom sheet, then checks both the server and the lists page.
 */
package com.dalterel.lystapp

import androidx.viewpager2.widget.ViewPager2
import com.dalterel.home.view.HomeActivity
import com.dalterel.lystapp.SavedTabScreen.itemShowing
import com.dalterel.lystapp.SavedTabScreen.recycler
import com.dalterel.lystapp.SavedTabScreen.shown
import com.dalterel.lystapp.SavedTabScreen.texts
import com.dalterel.garrebex.master.view.GarreBexFragment
import com.dalterel.user_generated_list.feed.UserGeneratedListFeedFragment
import com.dalterel.user_generated_list.feed_delete.DeleteUglBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import ugl.feed.UglFeedUi
import shopserver.userLists
import java.net.URI

/** A user list's feed, opened from the Saved tab's lists page, and deleting the list from it. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class UserListFeedTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        SavedTabScreen.signIn(server, "gucci-leather-loafers")
    }

    @After
    fun tearDown() = server.stop()

    private fun lists(home: HomeActivity) = recycler(home, R.id.fragmentMyListRecycler)

    private fun feed(home: HomeActivity) = recycler(home, R.id.userGeneratedListFeedRecycler)

    /** From the app's start: the Saved tab, its lists page, then a tap on the list named [title]. */
    private fun openList(title: String): HomeActivity {
        val home = SavedTabScreen.open()
        // Page index 1 of the pager holds the lists page that the next lines tap into.
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // The row is looked up again after the wait instead of being held, since rows can be
        // rebound as data arrives.
        idleUntil { itemShowing(lists(home), title) != null }
        itemShowing(lists(home), title)!!.performClick()
        // Waiting for a product title as well as the fragment type makes sure the server's items
        // have arrived, not just an empty screen.
        idleUntil { shown(home) is UserGeneratedListFeedFragment && texts(feed(home)).contains("Air running sneakers") }
        return home
    }

    @Test
    fun tappingAListShowsItsProductsFromTheServer() {
        val home = openList("Weekend shoes")
        assertEquals("Weekend shoes", home.binding.toolbar.title)
        // the count header on top, then the list's products in the order they were put in
        assertEquals("3 items", texts(feed(home)!!.findViewHolderForAdapterPosition(0)?.itemView).last())
        // Reads the adapter's list rather than the views, so rows that aren't laid out still
        // count; filterIsInstance drops header and banner rows, and take(3) ignores anything that
        // follows.
        val products = (shown(home) as UserGeneratedListFeedFragment).adapter.currentList
            .filterIsInstance<UglFeedUi.UglProductCardUI>().map { it.title }
        assertEquals(listOf("Air running sneakers", "Leather loafers", "Chunky ankle boots"), products.take(3))
        assertTrue("Air running sneakers" in texts(feed(home)))
    }

    @Test
    fun theToolbarsDeleteActionDeletesTheListOnTheServer() {
        val home = openList("Weekend shoes")
        assertTrue(home.binding.toolbar.menu.findItem(R.id.menu_extra_action).isVisible)
        home.binding.toolbar.menu.performIdentifierAction(R.id.menu_extra_action, 0)
        // A lambda, so each call searches the fragment manager again, because the sheet is added
        // only after the toolbar action.
        val sheet = { shown(home)?.parentFragmentManager?.fragments.orEmpty().filterIsInstance<DeleteUglBottomSheetFragment>().firstOrNull() }
        idleUntil { sheet()?.view != null }
        sheet()!!.requireView().findViewById<android.view.View>(R.id.delete).performClick()

        // the list goes on the server, and the lists page comes back without it
        idleUntil { shown(home) is GarreBexFragment && shown(home)!!.view != null }
        assertEquals(listOf("Winter coats"), server.userLists(101).map { it["title"].asString })
        // Moves to the lists page again, since the page shown after navigating back is not relied
        // on.
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        idleUntil { texts(lists(home)).contains("Winter coats") }
        // Filtering to the two known titles ignores unrelated rows and checks that only one of the
        // pair remains.
        assertEquals(listOf("Winter coats"), texts(lists(home)).filter { it in listOf("Winter coats", "Weekend shoes") })
    }
}
