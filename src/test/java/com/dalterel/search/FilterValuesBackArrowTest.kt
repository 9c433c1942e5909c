package com.dalterel.search

import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import app.feed.listeners.QuickFilterAction
import app.filter.navigation.AdvancedFiltersNavigation
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters3.Destination
import app.ui.fragment.GenericAdvancedFilterFragment
import com.dalterel.feature_advanced_filters.view.AdvancedFilterActivity
import com.dalterel.lystapp.App
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.FrameworkViewAnimator
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import com.dalterel.welcome.view.WelcomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import java.net.URI

/** The back arrow of a filter kind's values (ClickDispatcher's kind 1) returns to the list of filter kinds. */
@RunWith(AppHostRunner::class)
@Config(shadows = [FrameworkViewAnimator::class])
class FilterValuesBackArrowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
        runBlocking { (app as App).authRepository.login("ann@example.com", "secret1") }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theBackArrowOfTheColoursGoesBackToTheFilterKinds() {
        val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("filters", ActivityResultContracts.StartActivityForResult()) {}
        val black = AdvancedFilters(1, "black", true, true, FilterType.COLOR, "Black", false, QuickFilterAction.ApplyAction, emptyList())
        AdvancedFiltersNavigation().openAdvancedFilters(host, launcher, listOf(black), Destination.Designer("ganni"), 0)
        val filters = Robolectric.buildActivity(AdvancedFilterActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val list = filters.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.advancedFiltersRecyclerView)
        idleUntil { list.adapter != null && viewWithText(list, "Colours") != null }
        viewWithText(list, "Colours")!!.let { (it.parent as android.view.View).performClick() }
        idleUntil { filters.supportFragmentManager.fragments.any { it is GenericAdvancedFilterFragment && it.view?.let { v -> viewWithText(v, "Green") } != null } }

        val colours = filters.supportFragmentManager.fragments.first { it is GenericAdvancedFilterFragment }.requireView()
        val toolbar = colours.findViewById<Toolbar>(R.id.advancedFilterToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idleUntil { filters.supportFragmentManager.fragments.none { it is GenericAdvancedFilterFragment } }
        assertFalse(filters.isFinishing)
    }
}
