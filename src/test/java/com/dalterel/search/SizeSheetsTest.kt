/*
 * Opens Ganni's designer feed from Browse against a local shop server, taps the size quick filter
 * pill and works whichever size sheet the server's flags select. Without flags that is the default
 * sheet, under and_new_filter_ui the V1 sheet, and under and_high_level_size_category the V2
 * sheet. Flags and product data are changed on the server before BrowseTab starts the app. Each
 * apply is checked by a new request, the products that appear and leave, and the sheet's removal
 * from the host's child fragments.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv1.PritaToV1BottomSheetFragment
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment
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

/** The size sheets from a designer's feed quick filters: a chosen size narrows the feed to it. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class SizeSheetsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenSizeNarrowsTheFeed() {
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        // Ankle boots showing marks the unfiltered feed; choosing 38 later drops them.
        idleUntil { viewWithText(products, "Chunky ankle boots") != null }
        tapPill(feed, app.getString(R.string.size_filters_title))

        // Without flags, the pill opens the default size sheet.
        val sheet = tab.awaitSheet<PritaToBottomSheetFragment>()
        val rows = sheet.binding.recyclerView
        idleUntil { viewWithText(rows, "38") != null }
        // the sizes of the designer's products, clothes and shoes
        assertTrue(shownTexts(rows).containsAll(listOf("36", "38", "42", "6", "10")))
        tap(rows, "38")
        // The counter label reads "1" once a size is checked; after reset it is null, as the later
        // step shows.
        idleUntil { sheet.viewModel.sizeStateFlow.value.counterLabel == "1" }
        // Requests before done, so the wait needs a later one.
        val loads = server.received.size
        sheet.binding.footer.doneButton.performClick()

        // Waits for a new request, the boots gone and the dress in view.
        idleUntil { server.received.size > loads && viewWithText(products, "Chunky ankle boots") == null && viewWithText(products, "Floral midi dress") != null }
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
        // Done closes the sheet.
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is PritaToBottomSheetFragment })

        // opened again, the sheet shows the applied size checked; reset and done drop it from the feed
        tapPill(feed, app.getString(R.string.size_filters_title))
        val again = tab.awaitSheet<PritaToBottomSheetFragment>()
        // Waits until the reopened sheet has its sizes before reading them.
        idleUntil { again.viewModel.sizeStateFlow.value.sizes.isNotEmpty() }
        // Only the applied size, 38, comes back checked.
        assertEquals(listOf("38"), again.viewModel.sizeStateFlow.value.sizes.filter { it.isChecked }.map { it.label })
        again.binding.footer.resetButton.performClick()
        // Reset turns the counter label to null.
        idleUntil { again.viewModel.sizeStateFlow.value.counterLabel == null }
        again.binding.footer.doneButton.performClick()
        idleUntil { viewWithText(products, "Chunky ankle boots") != null }
        // With no size chosen, the feed holds both products again.
        assertTrue(shownTexts(products).containsAll(listOf("Floral midi dress", "Chunky ankle boots")))
    }

    @Test
    fun withoutSizesTheNewSheetAsksForACategory() {
        // Flags go into the server's GB configuration before BrowseTab starts the app, as turnOn
        // requires.
        server.turnOn("and_new_filter_ui")
        // the designer's products carry no sizes, so the feed's filters have no size kind
        server.data.getAsJsonArray("products").map { it.asJsonObject }.filter { it["designer"].asString == "ganni" }
            .forEach { it.add("sizes", com.google.gson.JsonArray()) }
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        idleUntil { viewWithText(feed.findViewById(R.id.feedViewRecycler), "Floral midi dress") != null }
        tapPill(feed, app.getString(R.string.size_filters_title))

        // With the new filter UI flag, the pill opens the V1 sheet.
        val sheet = tab.awaitSheet<PritaToV1BottomSheetFragment>()
        idleUntil { sheet.binding.sizeFilterEmptyStateLabel.isShown }
        assertEquals(app.getString(R.string.size_filters_no_category_empty_state_label), sheet.binding.sizeFilterEmptyStateLabel.text.toString())
        assertTrue(sheet.binding.sizeFilterSelectCategoryButton.isShown)
        // With no sizes there is nothing to apply: the apply button is disabled and the grid is
        // empty.
        assertTrue(!sheet.binding.sizeFilterButtons.applyButton.isEnabled)
        assertEquals(0, sheet.binding.sizeFilterRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun theNewFilterUiSizeGridNarrowsTheFeed() {
        server.turnOn("and_new_filter_ui")
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        idleUntil { viewWithText(products, "Floral midi dress") != null }
        tapPill(feed, app.getString(R.string.size_filters_title))

        val sheet = tab.awaitSheet<PritaToV1BottomSheetFragment>()
        val grid = sheet.binding.sizeFilterRecyclerView
        val header = sheet.binding.sizeFilterHeader
        idleUntil { viewWithText(grid, "8") != null }
        assertEquals(app.getString(R.string.size_filters_title), header.headerTitle.text.toString())
        tap(grid, "8")
        // One chosen size shows the header counter, reading 1.
        idleUntil { header.headerCounter.isShown && header.headerCounter.text.toString() == "1" }
        // clear unchecks every size and hides the counter; the sheet stays open
        header.headerClear.performClick()
        idleUntil { !header.headerCounter.isShown }
        // Checks the view model as well as the header: no size is left checked.
        assertTrue(sheet.viewModel.stateFlow.value.sizes.none { it.isChecked })
        // Chooses 8 again, since clear left nothing to apply.
        tap(grid, "8")
        idleUntil { header.headerCounter.text.toString() == "1" }
        val loads = server.received.size
        sheet.binding.sizeFilterButtons.applyButton.performClick()

        // Size 8 keeps the boots and drops the dress.
        idleUntil { server.received.size > loads && viewWithText(products, "Floral midi dress") == null && viewWithText(products, "Chunky ankle boots") != null }
        // One card, priced £425 and £297.
        assertEquals(listOf("Ganni", "Chunky ankle boots", "£425", "£297"), shownTexts(products))
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is PritaToV1BottomSheetFragment })
    }

    @Test
    fun theHighLevelSizeSheetNarrowsTheFeed() {
        // This flag opens the V2 sheet instead.
        server.turnOn("and_high_level_size_category")
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        idleUntil { viewWithText(products, "Floral midi dress") != null }
        tapPill(feed, app.getString(R.string.size_filters_title))

        val sheet = tab.awaitSheet<PritaToV2BottomSheetFragment>()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.sizeFilterList)
        idleUntil { viewWithText(list, "40") != null }
        // Sizes from both ranges are listed together, 36 and 40 with 6 and 9.
        assertTrue(shownTexts(list).containsAll(listOf("36", "40", "6", "9")))
        tap(list, "40")
        idleUntil { sheet.viewModel.state.value.counterLabel == "1" }
        // Also waits for the row holding 40 to be drawn as selected, apart from the state's
        // counter.
        idleUntil { viewWithText(list, "40")?.parent.let { (it as android.view.View?)?.isSelected == true } }
        val loads = server.received.size
        sheet.requireView().findViewById<android.view.View>(R.id.footerApply).performClick()

        // Size 40 keeps the dress and drops the boots.
        idleUntil { server.received.size > loads && viewWithText(products, "Chunky ankle boots") == null && viewWithText(products, "Floral midi dress") != null }
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is PritaToV2BottomSheetFragment })
    }
}
