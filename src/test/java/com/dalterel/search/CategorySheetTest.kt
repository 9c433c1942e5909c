/*
 * Drives the categories quick-filter sheet end to end under Robolectric against a local
 * ShopServer. The test opens a designer feed through BrowseTab, taps the categories pill, walks
 * the sheet's levels, applies a sub-category and then reopens the sheet. setUp starts the server
 * and tearDown stops it, so each test gets a fresh server. Every wait is an idleUntil on shown
 * text, check states or a request count rather than a fixed delay, so each step begins only after
 * the UI has settled.
 */
package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersBottomSheetFragment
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

/** The categories sheet from a designer's feed quick filters: walking the feed's category tree, a chosen sub-category narrows the feed and shows checked when the sheet opens again. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class CategorySheetTest {
    /**
     * A getter, so each use asks Robolectric for the current application instead of holding one
     * from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The port comes from the app's api_base_url string, so the requests the app makes land on
        // this server with no other setup.
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenSubCategoryNarrowsTheFeed() {
        val tab = BrowseTab()
        val feed = tab.openDesignerFeed("ganni").requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        // Waiting for a shown product first means the feed and its quick-filter pills have loaded
        // before the pill is tapped.
        idleUntil { viewWithText(products, "Chunky ankle boots") != null }
        tapPill(feed, app.getString(R.string.categories_filters_title))

        // Ganni's products are in two top categories: each opens its own level, back goes up again
        val sheet = tab.awaitSheet<CategoryFiltersBottomSheetFragment>()
        val rows = sheet.binding.recyclerView
        val header = sheet.binding.header
        idleUntil { viewWithText(rows, "Shoes") != null }
        // Empty texts are dropped so that only row labels are compared; the list can hold text
        // views with no text.
        assertEquals(listOf("Clothing", "Shoes", "View all all categories"), shownTexts(rows).filter { it.isNotEmpty() })
        assertEquals(app.getString(R.string.categories_filters_title), header.title.text.toString())
        assertTrue(!header.headerBack.isShown && !header.headerCounter.isShown)
        tap(rows, "Shoes")
        idleUntil { viewWithText(rows, "Boots") != null }
        assertEquals(listOf("Boots", "View all shoes"), shownTexts(rows).filter { it.isNotEmpty() })
        // Inside a category level the counter reads 1 although nothing has been checked yet; back
        // at the top it hides again, as the next lines check.
        assertEquals("1", header.headerCounter.text.toString())
        header.headerBack.performClick()
        idleUntil { viewWithText(rows, "Clothing") != null && !header.headerBack.isShown }
        assertTrue(!header.headerCounter.isShown)

        tap(rows, "Clothing")
        idleUntil { viewWithText(rows, "Dresses") != null }
        tap(rows, "Dresses")
        // checks gives the shown check boxes in row order, so [true, false] means the sub-category
        // row is checked and the "View all" row is not.
        idleUntil { checks(rows) == listOf(true, false) }
        assertEquals("1", header.headerCounter.text.toString())
        // The count taken before apply lets the wait below require at least one new request, so a
        // list left over from before cannot satisfy it.
        val loads = server.received.size
        sheet.binding.footer.applyButton.performClick()

        // All three conditions must hold together: a new request went out, the boots are gone and
        // the dress is shown.
        idleUntil { server.received.size > loads && viewWithText(products, "Chunky ankle boots") == null && viewWithText(products, "Floral midi dress") != null }
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
        // Apply also closes the sheet: no categories sheet fragment is left in the host's child
        // fragment manager.
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is CategoryFiltersBottomSheetFragment })

        // opened again, the sheet shows the applied sub-category's level with it checked; unchecking
        // the last one falls back to the whole category
        tapPill(feed, app.getString(R.string.categories_filters_title))
        val again = tab.awaitSheet<CategoryFiltersBottomSheetFragment>()
        val list = again.binding.recyclerView
        idleUntil { viewWithText(list, "Dresses") != null && again.binding.header.headerBack.isShown }
        assertEquals(listOf("Dresses", "View all clothing"), shownTexts(list).filter { it.isNotEmpty() })
        assertEquals(listOf(true, false), checks(list))
        assertEquals("1", again.binding.header.headerCounter.text.toString())
        tap(list, "Dresses")
        idleUntil { checks(list) == listOf(false, true) }
        // The counter stays at 1 after the uncheck because the choice falls back to the whole
        // category, which is the second check box in [false, true].
        assertEquals("1", again.binding.header.headerCounter.text.toString())
    }

    /**
     * Only shown check boxes count, so hidden views held in the list don't shift the positions the
     * test compares.
     */
    private fun checks(list: RecyclerView) =
        allViews(list).filterIsInstance<android.widget.CheckBox>().filter { it.isShown }.map { it.isChecked }
}
