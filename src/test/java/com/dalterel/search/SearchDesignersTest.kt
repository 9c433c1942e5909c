/*
 * Opens designer search from the Browse landing's search bar against a local shop server and
 * checks what the screen shows as the field's text changes. The first test reads the recent
 * searches and types a prefix. It then expects the autosuggest request and a single top result,
 * and follows that result to the designer's feed. The second test types a term with no match, then
 * clears the field.
 */
package com.dalterel.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.search.landing.view.ValroToFragment
import com.dalterel.search.searchbrands.view.SearchBrandsFragment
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

/** Search designers, from the Browse tab's search bar: recent searches, results as the user types, a result's feed. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class SearchDesignersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Clicks the overlay on the landing's search bar and waits for the search fragment; the type
     * awaited comes from the return type.
     */
    private fun openSearch(tab: BrowseTab): SearchBrandsFragment {
        tab.await<ValroToFragment>().requireView().findViewById<android.view.View>(R.id.searchBarOverlay).performClick()
        return tab.await()
    }

    @Test
    fun typingShowsMatchingDesignersAndATopResultOpensItsFeed() {
        val tab = BrowseTab()
        val search = openSearch(tab)
        val recent = search.requireView().findViewById<RecyclerView>(R.id.recentSearchesRecyclerView)
        idleUntil { viewWithText(recent, "Ganni") != null }
        // The recent list holds its header, a designer and a plain search term.
        assertTrue(shownTexts(recent).containsAll(listOf("Recent searches", "Ganni", "dress")))

        // Setting the field's text is enough to start the search for "gan".
        search.requireView().findViewById<EditText>(R.id.searchBarEditText).setText("gan")
        val results = search.requireView().findViewById<RecyclerView>(R.id.searchBrandRecycler)
        idleUntil { viewWithText(results, "Ganni") != null }
        // Results come from the autosuggest screen endpoint.
        assertTrue(server.received.contains("GET /rest_api/components/screens/autosuggest_screen/"))
        // Every shown text in the results: the section header, the designer's name and its kind
        // label.
        assertEquals(listOf("Top results", "Ganni", "Designer"), shownTexts(results))

        // The name's parent row takes the click, not the text view itself.
        viewWithText(results, "Ganni")!!.let { (it.parent as android.view.View).performClick() }
        tab.await<SearchBrandFeedFragment>()
        idleUntil { server.received.any { it.contains("ganni") } }
        // The request list is the failure message, so a miss shows what was sent.
        assertTrue(server.received.toString(), server.received.any { it.contains("ganni") })
    }

    @Test
    fun aTermWithNoMatchSaysSoAndClearingBringsBackRecentSearches() {
        val search = openSearch(BrowseTab())
        val recent = search.requireView().findViewById<RecyclerView>(R.id.recentSearchesRecyclerView)
        idleUntil { viewWithText(recent, "Ganni") != null }
        val field = search.requireView().findViewById<EditText>(R.id.searchBarEditText)
        field.setText("zzz")
        val message = search.requireView().findViewById<android.widget.TextView>(R.id.recentSearchesHeader)
        idleUntil { message.isShown }
        // The recent searches header is reused for the no-match message, which embeds the typed
        // term.
        assertEquals(app.getString(R.string.search_brand_empty_state_query, "zzz"), message.text.toString())

        field.setText("")
        idleUntil { recent.isShown && !message.isShown }
        assertTrue(recent.isShown)
        // A cleared field shows recent searches again and hides the results container.
        assertEquals(false, search.requireView().findViewById<android.view.View>(R.id.searchContainer).isShown)
    }
}
