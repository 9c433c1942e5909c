/*
 * Opens Nike's designer feed from the Browse tab against a local shop server, opens the price
 * sheet from the quick filter rail and moves its range slider in code. It checks the header
 * counter and range text for a narrowed range. It then checks that clear returns the slider to its
 * full range. Finally, apply must send a new request, narrow the list and dismiss the sheet.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment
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

/** The price slider sheet from a designer's feed quick filters: a chosen range narrows the feed to it. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class PriceSheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenPriceRangeNarrowsTheFeed() {
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("nike").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        // Knit sneakers showing marks the unfiltered feed; the chosen range later drops them.
        idleUntil { viewWithText(products, "Knit sneakers") != null }
        tapPill(feed, app.getString(R.string.price_filters_title))

        val sheet = tab.awaitSheet<PriceFiltersBottomSheetFragment>()
        val header = sheet.binding.priceFilterHeader
        idleUntil { header.title.text.toString() == app.getString(R.string.price_filters_title) }
        // The slider opens on its whole range, 0 to 1000.
        assertEquals(listOf(0f, 1000f), sheet.binding.priceRangeSlider.values)
        sheet.binding.priceRangeSlider.setValues(0f, 100f)
        // A narrowed range counts as one filter in the sheet header.
        idleUntil { header.headerCounter.text.toString() == "1" }
        // Only the end of the text is checked; the text is passed as the failure message, so a
        // mismatch shows it.
        assertTrue(sheet.binding.priceRangeText.text.toString(), sheet.binding.priceRangeText.text.endsWith("0 - £100"))
        // clearing goes back to the whole range, the top of which has no upper limit
        sheet.binding.priceFilterFooter.btCtaSecondaryCta.performClick()
        idleUntil { !header.headerCounter.isShown }
        assertEquals("£0 - £1000+", sheet.binding.priceRangeText.text.toString())
        assertEquals(listOf(0f, 1000f), sheet.binding.priceRangeSlider.values)
        // the user drags again until the range holds: the clear's own state may still be arriving
        idleUntil {
            // Sets the range again on each poll while the counter is not 1, and stops once it
            // reads 1.
            if (header.headerCounter.text.toString() != "1") sheet.binding.priceRangeSlider.setValues(0f, 100f)
            header.headerCounter.text.toString() == "1"
        }
        // Requests so far, so the wait below needs a new one.
        val loads = server.received.size
        sheet.binding.priceFilterFooter.btCtaMainCta.performClick()

        idleUntil { server.received.size > loads && viewWithText(products, "Knit sneakers") == null }
        // One card is left: designer, name, then two prices, £120 and £84.
        assertEquals(listOf("Nike", "Air running sneakers", "£120", "£84"), shownTexts(products))
        // Applying also closes the sheet.
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is PriceFiltersBottomSheetFragment })
    }
}
