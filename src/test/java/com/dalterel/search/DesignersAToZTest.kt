/*
 * Tests the designers A to Z against a local ShopServer, through the DesignersAToZ helper, which
 * opens the screen and gives its pages, lists, rows and a scrolled-to row. The first test follows
 * a designer from the all-designers page, checks that the server stored the follow and that the
 * page of followed designers shows it, then opens a designer's feed. The second narrows the list
 * with the search box, empties it and uses the letter index. The third stops the server before a
 * follow and expects the no-connection message.
 */
package com.dalterel.search

import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/**
 * The designers A to Z from the Browse tab: the followed designers (none yet, so it offers all of
 * them), the designers by letter, following one at the server, and a designer's feed; its search
 * box and letter index.
 */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class DesignersAToZTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads the follow slugs of the server's user with id 101; it is empty when that user has no
     * follows array.
     */
    private fun annFollows() = server.users().first { it["id"].asLong == 101L }.getAsJsonArray("follows")?.map { it.asString }.orEmpty()

    @Test
    fun followingADesignerFromTheAToZShowsItInMyDesignersAndADesignerOpensItsFeed() {
        val designers = DesignersAToZ()
        val mine = designers.page(0)
        val message = mine.requireView().findViewById<TextView>(R.id.allBrandsEmptyStateMessage)
        idleUntil { message.isShown }
        assertEquals("No designers to show yet.", message.text.toString())

        // The empty page's button moves the pager to all designers, and page(1) waits until that
        // page is shown.
        mine.requireView().findViewById<Button>(R.id.discoverNewBrandsButton).performClick()
        val all = designers.page(1)
        val list = designers.listShowing(all, "Acne Studios")
        // take(8) is used because shownTexts only covers drawn rows; rows() below checks the whole
        // adapter list.
        assertEquals(listOf("A", "Acne Studios", "Follow", "Arket", "Follow", "G", "Ganni", "Follow"), shownTexts(list).take(8))
        assertEquals(listOf("[A]", "Acne Studios: Follow", "Arket: Follow", "[G]", "Ganni: Follow", "Gucci: Follow", "[N]", "Nike: Follow", "[T]", "Toteme: Follow"),
            designers.rows(list))

        designers.row(list, "Ganni").findViewById<Button>(R.id.brandFollow).performClick()
        // Both the server's follow list and the drawn label must change; row() is looked up again
        // on each poll because the view holder may be rebound.
        idleUntil { annFollows() == listOf("ganni") && viewWithText(designers.row(list, "Ganni"), "Following") != null }
        assertTrue(server.received.contains("PUT /rest_api/users/ganni/follows/"))
        val followed = designers.listShowing(mine, "Ganni")
        // The followed page lists only the followed designer, under its letter, now labelled
        // Following.
        assertEquals(listOf("[G]", "Ganni: Following"), designers.rows(followed))

        // A tap on the row itself, not on its follow button, opens the designer's feed; the wait
        // looks for any request that names the slug.
        designers.row(list, "Gucci").performClick()
        designers.tab.await<SearchBrandFeedFragment>()
        idleUntil { server.received.any { it.contains("gucci") } }
    }

    @Test
    fun theSearchBoxNarrowsTheLettersAndTheIndexScrollsToOne() {
        val designers = DesignersAToZ()
        // Set straight on the ViewPager2 to reach all designers without going through the empty
        // state.
        designers.screen.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.brandViewPager).currentItem = 1
        val all = designers.page(1)
        val list = designers.listShowing(all, "Acne Studios") as IndexFastScrollRecyclerView
        val field = all.requireView().findViewById<EditText>(R.id.searchBarEditText)

        field.setText("g")
        // Waiting on the row count: one letter row and its two designers make 3.
        idleUntil { designers.rows(list).size == 3 }
        assertEquals(listOf("[G]", "Ganni: Follow", "Gucci: Follow"), designers.rows(list))
        assertEquals(listOf("G", "Ganni", "Follow", "Gucci", "Follow"), shownTexts(list))
        // Upper-case "GU" still matches one designer, so the search ignores case.
        field.setText("GU")
        idleUntil { designers.rows(list).size == 2 }
        assertEquals(listOf("[G]", "Gucci: Follow"), designers.rows(list))

        field.setText("zzz")
        val message = all.requireView().findViewById<TextView>(R.id.allBrandsEmptyStateMessage)
        idleUntil { message.isShown }
        assertEquals("No designers match your search.", message.text.toString())
        // With no match, the empty message replaces the list, and the discover button from the
        // followed page's empty state stays hidden.
        assertFalse(list.isShown)
        assertFalse(all.requireView().findViewById<Button>(R.id.discoverNewBrandsButton).isShown)

        field.setText("")
        // An empty query brings back all 10 rows: four letter rows and six designers.
        idleUntil { designers.rows(list).size == 10 && list.isShown }
        assertFalse(message.isShown)

        // The index lists A to Z and #; a touch on G's slot scrolls the list to the G section.
        val bar = list.indexBarBounds
        // 27 slots, one for each letter and one for "#".
        val slot = bar.height() / 27
        // With A in the first slot, G's is the seventh, starting at index 6; 6.5 slots down is its
        // middle.
        val y = bar.top + slot * 6.5f
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.centerX(), y, 0))
        // A down and an up at the same point, 10 ms apart, make a tap on the index bar.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, bar.centerX(), y, 0))
        // A first visible position above 0 shows that the list has scrolled away from the top.
        idleUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0 }
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // The first visible row after the scroll is G's letter header.
        assertEquals("G", (list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<TextView>(R.id.brandLetter)).text.toString())
    }

    @Test
    fun followingWithTheServerGoneSaysThereIsNoInternetAndKeepsTheLabel() {
        val designers = DesignersAToZ()
        designers.screen.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.brandViewPager).currentItem = 1
        val all = designers.page(1)
        val list = designers.listShowing(all, "Acne Studios")
        // Stopping the server before the tap makes the follow request fail for lack of a
        // connection.
        server.stop()
        designers.row(list, "Acne Studios").findViewById<Button>(R.id.brandFollow).performClick()
        idleUntil { viewWithText(all.requireActivity().window.decorView, "No internet connection.") != null }
        // Index 1 is the first designer row after "[A]"; after the failure its label is still
        // Follow.
        assertEquals("Acne Studios: Follow", designers.rows(list)[1])
    }
}
