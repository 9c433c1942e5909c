/*
 * Tests `GroupedNotificationsViewModel` directly, without clicking any views. `overlayModel` opens
 * a signed-in home and takes the view model stored for that activity. Each test then calls `load`,
 * `refreshNotificationsCount` or a click handler and polls the model's state with `idleUntil`. The
 * second test also collects the model's action flow to see navigation requests. A `ShopServer` on
 * the configured port answers the model's requests and is stopped after each test.
 */
package com.dalterel.lystapp.hometab

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel.Action
import com.dalterel.lystapp.AppHostRunner
import com.dalterel.lystapp.R
import com.dalterel.lystapp.idleUntil
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer
import java.net.URI

/** The overlay's rules: its alerts grouped by date (two groups kept), dismissing and "show all". */
@RunWith(AppHostRunner::class)
class GroupedNotificationsRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer().start(URI(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * `ViewModelProvider` on the activity returns the instance kept for that activity and creates
     * one only if none exists yet.
     */
    private fun overlayModel(): GroupedNotificationsViewModel =
        ViewModelProvider(openHomeSignedIn(app).requireActivity())[GroupedNotificationsViewModel::class.java]

    @Test
    fun alertsAreGroupedByDateAndOnlyTheFirstTwoDatesAreKept() {
        val model = overlayModel()
        // `load` runs in the model's own scope and on its own dispatcher, so it ends when the
        // model is cleared.
        model.viewModelScope.launch(model.dispatcher) { model.load() }
        idleUntil { model.state.value.items.isNotEmpty() }
        val groups = model.state.value.items
        // Ann has three alerts on three dates: the third date is left out
        assertEquals(listOf("2 hours ago", "Yesterday"), groups.map { it.groupName })
        // Each kept group has a single alert, and with one alert no group offers to expand.
        assertEquals(listOf("1 notification", "1 notification"), groups.map { it.notificationCount })
        assertEquals(listOf(false, false), groups.map { it.canExpand })
        val coat = groups[0].notifications.single()
        assertEquals("acne-studios-oversized-wool-coat", coat.slug)
        // a sale shows the old price beside the new one
        assertEquals(listOf("£595", "£850", "true"), listOf(coat.price, coat.priceOld, coat.salePriceVisible.toString()))
    }

    @Test
    fun dismissingHidesTheOverlayForTheDayAndShowAllOpensTheList() {
        val model = overlayModel()
        model.refreshNotificationsCount()
        idleUntil { model.state.value.isNotificationOverlayVisible }
        val actions = mutableListOf<Action>()
        // The collector starts before the header click, so it is already running when the action
        // is sent. It lasts until the model's scope is cancelled.
        model.viewModelScope.launch { model.actions.collect { actions.add(it) } }

        model.onNotificationHeaderClick()
        idleUntil { actions.isNotEmpty() }
        // Opening the list from the header carries an empty string.
        assertEquals(Action.OpenNotificationsList(""), actions.single())

        model.onClearAllClick()
        idleUntil { !model.state.value.isNotificationOverlayVisible }
        // a later refresh keeps it hidden, though the unread count stays
        model.refreshNotificationsCount()
        // After the refresh the count is above zero again, but the visibility flag stays false
        // because of the earlier clear.
        idleUntil { model.state.value.notificationsCount > 0 }
        assertTrue(model.state.value.notificationsCount > 0)
        assertFalse(model.state.value.isNotificationOverlayVisible)
    }
}
