/*
 * Checks the newer colour sheet, behind the and_new_filter_ui server flag, from a designer feed
 * against a local ShopServer. The test taps a swatch, clears it, taps it again and applies it
 * through the CTA. It confirms the choice through the header counter, the swatch label's
 * isSelected state and the narrowed product list, and checks that the sheet has closed. In this
 * sheet the clear action and the apply action are on different views than in the older sheet.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1.ColorV1FiltersBottomSheetFragment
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

/** The colour sheet of the new filter UI (flag and_new_filter_ui) from a designer's feed: a chosen colour narrows the feed. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class ColourV1SheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenSwatchNarrowsTheFeed() {
        // Turned on before BrowseTab is created, so the newer sheet is the one the pill opens.
        server.turnOn("and_new_filter_ui")
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        idleUntil { viewWithText(products, "Chunky ankle boots") != null }
        tapPill(feed, app.getString(R.string.color_filters_title))

        val sheet = tab.awaitSheet<ColorV1FiltersBottomSheetFragment>()
        val swatches = sheet.binding.colorValueList
        val header = sheet.binding.header
        idleUntil { viewWithText(swatches, "Green") != null }
        assertEquals(app.getString(R.string.color_filters_title), header.title.text.toString())
        assertTrue(shownTexts(swatches).containsAll(listOf("Green", "Black")))
        tap(swatches, "Green")
        idleUntil { header.headerCounter.isShown && header.headerCounter.text.toString() == "1" }
        // In this sheet the choice shows as isSelected on the swatch's own label.
        idleUntil { viewWithText(swatches, "Green")?.isSelected == true }
        // clear unchecks every colour and hides the counter; the sheet stays open
        sheet.binding.toolbar.toolbar.performClick()
        idleUntil { !header.headerCounter.isShown }
        // With nothing chosen, the header's button is disabled.
        assertTrue(!header.button.isEnabled)
        tap(swatches, "Green")
        idleUntil { header.headerCounter.text.toString() == "1" }
        val loads = server.received.size
        // Apply is the CTA's secondary button; the primary one is not used here.
        sheet.binding.cta.btCtaSecondaryCta.performClick()

        idleUntil { server.received.size > loads && viewWithText(products, "Chunky ankle boots") == null && viewWithText(products, "Floral midi dress") != null }
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is ColorV1FiltersBottomSheetFragment })
    }
}
