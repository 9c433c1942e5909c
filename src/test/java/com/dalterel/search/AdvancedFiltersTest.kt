/*
 * Opens AdvancedFilterActivity the way a feed does and walks through it against a local
 * ShopServer, with a user signed in during setup. The test registers a result launcher on a
 * WelcomeActivity host. It has AdvancedFiltersNavigation start the screen for a designer
 * destination that already has one colour filter, then builds the activity from the captured
 * intent. It checks the listed filter kinds and the filters POST, opens the colour kind, picks a
 * value and expects the apply button to count one filter. After going back with the toolbar arrow,
 * it taps the toolbar title and expects the activity to finish with RESULT_OK and a true
 * CLEAR_FILTER_RESULT extra.
 */
package com.dalterel.search

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import app.feed.listeners.QuickFilterAction
import app.filter.navigation.AdvancedFiltersNavigation
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters3.Destination
import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The advanced filters screen as a feed opens it: its filter kinds from the backend, the count of applied filters, clear all. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class AdvancedFiltersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    /**
     * Starts a local ShopServer and signs a user in before each test.
     */
    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        // runBlocking makes the sign-in finish before the test body runs.
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFeedsFiltersShowTheirKindsAndClearAllResetsThem() {
        // A designer feed (Ganni) with a colour chosen on it opens the screen through the app's navigator.
        val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Registering without a lifecycle owner is allowed at any time; the callback is empty
        // because the test reads the result from the shadow activity instead.
        val launcher = host.activityResultRegistry.register("filters", ActivityResultContracts.StartActivityForResult()) {}
        // A colour filter built with the constructor's positional arguments; it goes into the call
        // below as the filter already applied.
        val black = AdvancedFilters(1, "black", true, true, FilterType.COLOR, "Black", false, QuickFilterAction.ApplyAction, emptyList())
        AdvancedFiltersNavigation().openAdvancedFilters(host, launcher, listOf(black), Destination.Designer("ganni"), 0)
        // Robolectric holds the intent the navigator started for a result; the activity under test
        // is built from it.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val filters = Robolectric.buildActivity(AdvancedFilterActivity::class.java, intent).setup().get()

        val list = filters.findViewById<RecyclerView>(R.id.advancedFiltersRecyclerView)
        // Waits until the adapter has items and more than one view is laid out, so the texts read
        // next are on screen.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && allViews(list).size > 1 }
        val texts = shownTexts(list)
        // Ganni's products come in two categories, several colours and sizes
        assertTrue(texts.toString(), listOf("Categories", "Designers", "Colours", "Sizes").all { it in texts })
        // server.received holds request lines as method and path, so this checks that the filter
        // kinds came from the backend.
        assertTrue(server.received.contains("POST /rest_api/components/filters/"))

        // Colours opens the colour values of Ganni's products; choosing green makes one filter to apply.
        viewWithText(list, "Colours")!!.let { (it.parent as android.view.View).performClick() }
        // The colour values page is a GenericAdvancedFilterFragment; the test waits until one
        // shows a Green row.
        idleUntil { filters.supportFragmentManager.fragments.any { it is app.ui.fragment.GenericAdvancedFilterFragment && it.view?.let { v -> viewWithText(v, "Green") } != null } }
        val colours = filters.supportFragmentManager.fragments.first { it is app.ui.fragment.GenericAdvancedFilterFragment }.requireView()
        assertTrue(server.received.contains("POST /rest_api/components/filter_options/"))
        viewWithText(colours, "Green")!!.performClick()
        val apply = filters.findViewById<android.widget.TextView>(R.id.applyFilterButton)
        // advanced_filter_applied is formatted with the count, so the button text holds once
        // exactly one filter is applied.
        idleUntil { apply.text.toString() == app.getString(R.string.advanced_filter_applied, 1) }
        assertEquals(app.getString(R.string.advanced_filter_applied, 1), apply.text.toString())
        // The toolbar's back arrow (ClickDispatcher's kind 1) returns to the list of filter kinds.
        val toolbar = colours.findViewById<androidx.appcompat.widget.Toolbar>(R.id.advancedFilterToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // Once no GenericAdvancedFilterFragment remains, the kinds list is showing again.
        idleUntil { filters.supportFragmentManager.fragments.none { it is app.ui.fragment.GenericAdvancedFilterFragment } }

        // Tapping the toolbar title is the clear-all action, and it ends the activity.
        filters.findViewById<android.view.View>(R.id.filterToolbarTitleTextView).performClick()
        idleUntil { filters.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
        // The extra defaults to false, so only an explicit true from the activity passes.
        assertEquals(true, shadowOf(filters).resultIntent.getBooleanExtra("CLEAR_FILTER_RESULT", false))
    }
}
