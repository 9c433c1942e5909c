/*
 * Holds the notifications overlay state for a screen: a StateFlow with the unread count, the
 * grouped items and whether the overlay shows, plus a SharedFlow of one-shot navigation actions
 * for the UI to collect. refreshNotificationsCount fetches the count on the injected dispatcher
 * and updates only the count and visibility. The click handlers hand their work to imported
 * grouped-notification functions, mostly launched in viewModelScope on that dispatcher.
 * onClearAllClick runs on the caller's thread, and load suspends its caller instead of launching.
 */
package com.dalterel.home.notificationsOverlay.view.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fensalor.config.FeatureFlagQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import notifications2.NotificationEvents
import notifications.GetNotificationsCountUseCase
import notifications.NotificationsCountResult
import app.feeds.ResetAction
import notifications.ResetDueCheck
import notifications.overlay.GroupedNotification
import notifications.overlay.UiNotificationOverlayItem
import grouped.notifications.expandGroupedNotifications
import grouped.notifications.getGroupedNotifications
import grouped.notifications.onGroupedNotificationItemClicked
import grouped.notifications.onNotificationsDismissed
import grouped.notifications.onShowAllNotificationsClicked
import notifications4.GetNotificationsOverlayUseCase
import app.prefs.PreferencesStore
import app.util2.StringResolver

class  GroupedNotificationsViewModel  @Inject  constructor(
    val dispatcher:  CoroutineDispatcher,
    internal val getNotificationsOverlay: GetNotificationsOverlayUseCase,
    private val notificationsCountRepository: GetNotificationsCountUseCase,
    internal val notificationsOverlayAnalyticsTracker: NotificationEvents,
    private val lystSharedPreferences: PreferencesStore,
    internal val strings: StringResolver,
    private val fensalorConfiguration: FeatureFlagQuery,
    internal val dismissNotificationOverlay: ResetAction,
    private val hasDismissedNotificationOverlay: ResetDueCheck,
    savedStateHandle: SavedStateHandle
) : ViewModel()  {

    /**
     * A whole-screen snapshot that is replaced by copy and never mutated in place, so collectors
     * always see consistent values.
     */
    data  class  State(
        val  notificationsCount: Int,
        val  items: List<GroupedNotification>,
        val  isNotificationOverlayVisible: Boolean
    )

    /**
     * One-off events, separate from State so that a navigation or scroll runs once and is not
     * replayed when the state is collected again.
     */
    sealed  class  Action()  {
        data  class  OpenNotificationsList(val  originFeedType:  String)  :  Action()
        data  class  OpenProductDetailsFromNotifications(val  slug:  String,
                                                         val  originFeedType:  String,
                                                         val  referrerFeedType:  String)  :  Action()
        data  class ScrollNotificationsList(val position: Int  =  0): Action()
    }

    /**
     * Starts empty and hidden, so the overlay stays off until a successful count refresh turns it
     * on.
     */
    internal  val _state  =  MutableStateFlow(State(0,  emptyList(),  false))
    val state:  StateFlow<State>  =  _state

    /**
     * With no replay and no buffer, an emit while nobody collects is dropped, and an emit while
     * collectors exist suspends until each has received it.
     */
    internal  val _actions  =  MutableSharedFlow<Action>()
    val actions:  SharedFlow<Action>  =  _actions

    internal val pendingNotifications: MutableList<GroupedNotification> = mutableListOf()

    /**
     * Read once at construction; when the argument is absent it falls back to an empty string
     * rather than null.
     */
    internal  val originFeedType:  String  =  savedStateHandle["origin_feed_type_arg"]  ?:  ""


    /**
     * A non-Success result leaves the state as it was, and the items list is kept on success.
     */
    fun refreshNotificationsCount() {
        viewModelScope.launch(dispatcher) {
            val result = notificationsCountRepository()
            if (result is NotificationsCountResult.Success) {
                // The overlay shows only for a positive count that has not been dismissed: count 3
                // and not dismissed gives true, count 0 gives false whatever the dismiss check
                // returns.
                val notificationsOverlayVisible = result.notificationsCount > 0 && !hasDismissedNotificationOverlay()
                _state.value = state.value.copy(
                    notificationsCount = result.notificationsCount,
                    isNotificationOverlayVisible = notificationsOverlayVisible
                )
            }
        }
    }

    /**
     * Suspends the caller rather than launching, so the caller's coroutine and context decide
     * where the loading runs.
     */
    suspend fun load() = getGroupedNotifications()

    fun onNotificationHeaderClick() {
        viewModelScope.launch(dispatcher) { onShowAllNotificationsClicked() }
    }

    /**
     * Unlike the other handlers, this one is not launched on the dispatcher and runs on the
     * caller's thread.
     */
    fun onClearAllClick() = onNotificationsDismissed()

    fun onNotificationClick(item: UiNotificationOverlayItem, position: Int) {
        viewModelScope.launch(dispatcher) { onGroupedNotificationItemClicked(item, position) }
    }

    fun onGroupClick(index: Int, item: GroupedNotification) {
        viewModelScope.launch(dispatcher) { expandGroupedNotifications(index, item) }
    }
}
