/*
 * Checks the colour quick-filter sheet from a designer feed against a local ShopServer, which
 * setUp starts and tearDown stops. The test picks a colour, clears the choice, picks it again and
 * applies it. It then checks the narrowed product list, the colour pill's counter on the feed's
 * quick-filter rail, that the sheet has closed, and that the feed POST was among the requests made
 * after apply. The header counter is the signal used throughout that a tap has taken effect.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.TorlaViaBottomSheetFragment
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

/** The colour sheet from a designer's feed quick filters: a chosen colour narrows the feed to it. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ColourSheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenColourNarrowsTheFeed() {
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        val colour = app.getString(R.string.color_filters_title)
        idleUntil { viewWithText(products, "Chunky ankle boots") != null }
        tapPill(feed, colour)

        val sheet = tab.awaitSheet<TorlaViaBottomSheetFragment>()
        val rows = sheet.binding.recyclerView
        idleUntil { viewWithText(rows, "Green") != null }
        // containsAll instead of equality: only these two colours matter, whatever other colours
        // the list shows and in whatever order.
        assertTrue(shownTexts(rows).containsAll(listOf("Green", "Black")))
        tap(rows, "Green")
        idleUntil { sheet.binding.header.headerCounter.text.toString() == "1" }
        // clear unchecks every colour and hides the counter; the sheet stays open
        sheet.binding.header.clearButton.performClick()
        idleUntil { !sheet.binding.header.headerCounter.isShown }
        // Read straight from the view model's stateFlow, so the colour list itself is cleared and
        // not only the counter.
        assertTrue(sheet.viewModel.stateFlow.value.colors.none { it.isChecked })
        tap(rows, "Green")
        idleUntil { sheet.binding.header.headerCounter.text.toString() == "1" }
        val loads = server.received.size
        // In this sheet apply is selectButton's inner button.
        sheet.binding.selectButton.button.performClick()

        idleUntil { server.received.size > loads && viewWithText(products, "Chunky ankle boots") == null && viewWithText(products, "Floral midi dress") != null }
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
        // the feed's colour pill counts the chosen colour the server gives back as applied
        val rail = feed.findViewById<RecyclerView>(R.id.quickFilterRecyclerView)
        // The counter is a sibling of the pill's label inside the label's parent; the ?. keeps the
        // wait polling while no pill label is found yet.
        idleUntil { viewWithText(rail, colour)?.let { (it.parent as android.view.View).findViewById<android.widget.TextView>(R.id.quickFilterCounter).text.toString() == "1" } == true }
        assertEquals("1", (viewWithText(rail, colour)!!.parent as android.view.View).findViewById<android.widget.TextView>(R.id.quickFilterCounter).text.toString())
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is TorlaViaBottomSheetFragment })
        // drop(loads) keeps only the requests made after apply, and these must include the POST
        // for the designer's browse_by screen.
        assertTrue(server.received.drop(loads).contains("POST /rest_api/components/screens/browse_by/shopco.commercial/designer/ganni/"))
    }
}
