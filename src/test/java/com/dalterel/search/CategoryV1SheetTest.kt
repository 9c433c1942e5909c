/*
 * Drives the newer categories sheet, behind the and_new_filter_ui server flag, from a designer
 * feed against a local ShopServer. The test walks the tree, checks a sub-category, clears it,
 * checks it again and applies it, then reopens the sheet, unchecks the sub-category and cancels.
 * It reads both the drawn rows and sheet.viewModel.state, so each step is confirmed both in the
 * selection held by the view model and on screen. server.received counts show that apply sends a
 * feed request and cancel sends none.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1.CategoryV1FiltersBottomSheetFragment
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

/** The categories sheet of the new filter UI (flag and_new_filter_ui) from a designer's feed: walking the tree, clear, cancel, and a checked sub-category that narrows the feed. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class CategoryV1SheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCheckedSubCategoryNarrowsTheFeed() {
        // The flag is set before BrowseTab is created, so it is already on when the app first
        // calls the server.
        server.turnOn("and_new_filter_ui")
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        idleUntil { viewWithText(products, "Chunky ankle boots") != null }
        val categories = app.getString(R.string.categories_filters_title)
        tapPill(feed, categories)

        // the top level: the designer's two categories and "view all"; a category opens its level, back goes up
        val sheet = tab.awaitSheet<CategoryV1FiltersBottomSheetFragment>()
        val rows = sheet.binding.categoryFilterList
        val header = sheet.binding.categoryFilterHeader
        idleUntil { viewWithText(rows, "Shoes") != null }
        // Unlike the older sheet, no empty texts are filtered out: every shown text in this list
        // is a label.
        assertEquals(listOf("Clothing", "Shoes", "View all all categories"), shownTexts(rows))
        assertEquals(categories, header.headerTitle.text.toString())
        assertTrue(!header.headerBack.isShown && !header.headerCounter.isShown)
        tap(rows, "Shoes")
        idleUntil { viewWithText(rows, "Boots") != null }
        assertEquals(listOf("Boots", "View all shoes"), shownTexts(rows))
        assertEquals("1", header.headerCounter.text.toString())
        // The back control shows the path, ending in " > Shoes", so its text tells which level is
        // open.
        assertTrue(header.headerBack.isShown && header.headerBack.text.endsWith(" > Shoes"))
        header.headerBack.performClick()
        idleUntil { viewWithText(rows, "Clothing") != null && !header.headerBack.isShown }
        assertTrue(!header.headerCounter.isShown)

        // a checked sub-category is counted; clear drops it and goes back to the top
        tap(rows, "Clothing")
        idleUntil { viewWithText(rows, "Dresses") != null }
        tap(rows, "Dresses")
        // The first wait checks the view model's selection by value; the second waits for the
        // drawn row, which may update after the state does.
        idleUntil { sheet.viewModel.state.value.selectedFilters.map { it.value } == listOf("dresses") }
        idleUntil { selected(rows) == listOf("Dresses") }
        assertEquals("1", header.headerCounter.text.toString())
        header.headerClear.performClick()
        // Clear both empties the selection and returns to the top level, which is why Shoes is
        // shown again.
        idleUntil { viewWithText(rows, "Shoes") != null && !header.headerCounter.isShown }
        assertTrue(sheet.viewModel.state.value.selectedFilters.isEmpty())

        tap(rows, "Clothing")
        idleUntil { viewWithText(rows, "Dresses") != null }
        tap(rows, "Dresses")
        idleUntil { selected(rows) == listOf("Dresses") }
        // The count before apply; the wait below needs it to grow, which shows a new feed request
        // went out after apply.
        val loads = server.received.size
        sheet.binding.categoryFilterFooter.footerApply.performClick()

        idleUntil { server.received.size > loads && viewWithText(products, "Chunky ankle boots") == null && viewWithText(products, "Floral midi dress") != null }
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is CategoryV1FiltersBottomSheetFragment })

        // opened again, the sheet opens on the applied sub-category's level; unchecking the last one
        // falls back to the whole category; cancel leaves the feed as it is
        tapPill(feed, categories)
        val again = tab.awaitSheet<CategoryV1FiltersBottomSheetFragment>()
        val list = again.binding.categoryFilterList
        // No tap is needed here: the reopened sheet lands on the sub-category's level with that
        // row already selected.
        idleUntil { selected(list) == listOf("Dresses") }
        assertEquals(listOf("Dresses", "View all clothing"), shownTexts(list))
        assertEquals("1", again.binding.categoryFilterHeader.headerCounter.text.toString())
        tap(list, "Dresses")
        // Unchecking the last sub-category leaves the parent value "clothing" selected, so the
        // counter still reads 1.
        idleUntil { again.viewModel.state.value.selectedFilters.map { it.value } == listOf("clothing") }
        // The selected state sits on the label's parent view, not on the TextView, so the parent
        // is cast and read.
        idleUntil { !viewWithText(list, "Dresses")!!.parent.let { (it as android.view.View).isSelected } }
        assertEquals("1", again.binding.categoryFilterHeader.headerCounter.text.toString())
        val before = server.received.size
        again.binding.categoryFilterFooter.footerCancel.performClick()
        idleUntil { tab.host.childFragmentManager.fragments.none { it is CategoryV1FiltersBottomSheetFragment } }
        // Equal counts show that cancel sent no request, and the products list still shows the
        // result applied earlier.
        assertEquals(before, server.received.size)
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
    }

    /** The labels of the rows shown selected. */
    private fun selected(list: RecyclerView) =
        allViews(list).filterIsInstance<com.dalterel.design.filters.CategoryV1ChildFilterItem>()
            .filter { it.isShown && allViews(it).any { v -> v.isSelected } }.map { it.title.toString() }
}
