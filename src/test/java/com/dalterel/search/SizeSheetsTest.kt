package com.dalterel.search

import androidx.recyclerview.widget.RecyclerView
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizes.PritaToBottomSheetFragment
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
        idleUntil { viewWithText(products, "Chunky ankle boots") != null }
        tapPill(feed, app.getString(R.string.size_filters_title))

        val sheet = tab.awaitSheet<PritaToBottomSheetFragment>()
        val rows = sheet.binding.recyclerView
        idleUntil { viewWithText(rows, "38") != null }
        // the sizes of the designer's products, clothes and shoes
        assertTrue(shownTexts(rows).containsAll(listOf("36", "38", "42", "6", "10")))
        tap(rows, "38")
        idleUntil { sheet.viewModel.sizeStateFlow.value.counterLabel == "1" }
        val loads = server.received.size
        sheet.binding.footer.doneButton.performClick()

        idleUntil { server.received.size > loads && viewWithText(products, "Chunky ankle boots") == null && viewWithText(products, "Floral midi dress") != null }
        assertEquals(listOf("Ganni", "Floral midi dress", "£295"), shownTexts(products))
        assertEquals(0, tab.host.childFragmentManager.fragments.count { it is PritaToBottomSheetFragment })
    }
}
