package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersBottomSheetFragment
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

/** The designers sheet from a category feed's quick filters: the feed's designers by letter, a chosen designer narrows the feed and shows checked when the sheet opens again. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class DesignerSheetTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenDesignerNarrowsTheFeed() {
        val tab = BrowseTab()
        val feedScreen = tab.openCategoryFeed("Clothing")
        val feed = feedScreen.requireView()
        val products = feed.findViewById<RecyclerView>(R.id.feedViewRecycler)
        idleUntil { viewWithText(products, "Floral midi dress") != null }
        tapPill(feed, app.getString(R.string.designers_filters_title))

        val sheet = tab.awaitSheet<BrandFiltersBottomSheetFragment>()
        val rows = sheet.binding.brandFiltersList
        val counter = sheet.binding.brandFiltersHeader.headerCounter
        idleUntil { viewWithText(rows, "Toteme") != null }
        // the designers of the feed's products, each letter heading its designers
        assertEquals(listOf("A", "Acne Studios", "G", "Ganni", "T", "Toteme"), shownTexts(rows).filter { it.isNotEmpty() })
        assertEquals(app.getString(R.string.designers_filters_title), sheet.binding.brandFiltersHeader.title.text.toString())
        tap(rows, "Toteme")
        idleUntil { counter.isShown && counter.text.toString() == "1" }
        idleUntil { viewWithText(rows, "Ganni") != null }
        tap(rows, "Ganni")
        idleUntil { counter.text.toString() == "2" }
        // clear unchecks them all and hides the counter; the sheet stays open
        sheet.binding.brandFiltersFooter.secondaryButton.performClick()
        idleUntil { !counter.isShown }
        idleUntil { viewWithText(rows, "Ganni") != null }
        tap(rows, "Ganni")
        idleUntil { counter.isShown && counter.text.toString() == "1" }
        sheet.binding.brandFiltersFooter.primaryButton.performClick()

        // the server's answer to the feed request that names Ganni (given back as an applied filter), and the list drawn from it
        awaitFeed(feedScreen.viewModel, products, "ganni")
        assertTrue(shownTexts(products).containsAll(listOf("Ganni", "Floral midi dress")))
        assertTrue(shownTexts(products).none { it == "Toteme" || it == "Acne Studios" })
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is BrandFiltersBottomSheetFragment })

        // opened again, the sheet shows the applied designer checked and counted
        tapPill(feed, app.getString(R.string.designers_filters_title))
        val again = tab.awaitSheet<BrandFiltersBottomSheetFragment>()
        idleUntil { viewWithText(again.binding.brandFiltersList, "Ganni") != null && again.binding.brandFiltersHeader.headerCounter.isShown }
        assertEquals("1", again.binding.brandFiltersHeader.headerCounter.text.toString())
        val checked = allViews(again.binding.brandFiltersList).filterIsInstance<android.widget.CheckBox>().filter { it.isChecked }
        assertEquals(listOf("Ganni"), checked.map { ((it.parent as android.view.View).findViewById<android.widget.TextView>(R.id.brandName)).text.toString() })
    }
}
