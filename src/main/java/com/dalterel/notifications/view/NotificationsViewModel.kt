/*
 * Loads notifications through the use case and turns the result into screen state and one-off
 * messages. Each refresh launches a coroutine on the injected dispatcher that marks the state as
 * loading, awaits the use case, clears the loading flag and then branches on the result. A success
 * maps every notification to a UI model, appends a footer and marks notifications as seen in the
 * counter and preferences. An empty result shows the empty layout, and both error kinds emit a
 * localized message on the event flow.
 */
package com.dalterel.notifications.view

import app.analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import counters.NotificationsCounter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.notifications5.NotificationsNavigator.NotificationsArgs
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.notifications3.GetNotificationsUseCase
import app.notifications3.NotificationsResult
import notificationsui.AnalyticsData
import app.notifications2.NotificationsListItem
import app.notifications2.NotificationsMessage
import app.notifications2.NotificationsState
import app.notifications2.UiNotification
import app.prefs.PreferencesStore as LystSharedPreferences
import app.util2.StringResolver

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val getNotifications: GetNotificationsUseCase,
    private val strings: StringResolver,
    private val analyticsTracker: AnalyticsTracker,
    private val notificationsCounter: NotificationsCounter,
    private val lystSharedPreferences: LystSharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Requires saved-state arguments under "KEY_ARGS"; if they are absent, the !! throws when the
     * view model is created. Their originFeedType is attached to every mapped notification.
     */
    private val args = savedStateHandle.get<NotificationsArgs>("KEY_ARGS")!!

    private val uiStateFlow =
        MutableStateFlow(NotificationsState(notifications = listOf(), showEmptyState = false, isLoading = false))
    /**
     * With no replay, a message emitted while nothing collects, such as while the fragment is
     * stopped, is dropped rather than shown later.
     */
    private val eventsFlow = MutableSharedFlow<NotificationsMessage>()
    val uiState = uiStateFlow
    val events = eventsFlow

    fun refreshNotifications() {
        viewModelScope.launch(coroutineDispatcher) {
            loadNotifications()
        }
    }

    private suspend fun loadNotifications() {
        uiStateFlow.value = uiStateFlow.value.copy(isLoading = true)

        val result = getNotifications()

        // Cleared before branching, so the spinner stops for every result, including errors and
        // empty lists.
        uiStateFlow.value = uiStateFlow.value.copy(isLoading = false)

        when (result) {
            is NotificationsResult.Success -> {
                val notifications = result.notifications.map {
                    // The sale price shows only when priceOld has text: null, "" or "  " all give
                    // salePriceVisible = false.
                    UiNotification(
                        typeLabel = it.typeLabel,
                        productSlug = it.productSlug,
                        designerSlug = it.designerSlug,
                        productImage = it.productImage,
                        price = it.price,
                        priceOld = it.priceOld,
                        title = it.title,
                        buyNowUrl = it.buyNowUrl,
                        creationDateLabel = it.creationDateLabel,
                        seen = it.seen,
                        salePriceVisible = !it.priceOld.isNullOrBlank(),
                        productCategory = it.productCategory,
                        productId = it.productId,
                        analyticsData = AnalyticsData(args.originFeedType),
                        isCheckOutAvailable = it.isCheckOutAvailable
                    )
                }

                // Notifications are always followed by a footer item
                uiStateFlow.value = uiStateFlow.value.copy(
                    notifications = notifications.map(NotificationsListItem::Notification)
                        .plus(NotificationsListItem.Footer),
                    showEmptyState = false
                )
                // Runs only on success, so an empty or failed load leaves the unseen counter and
                // the page-seen flag unchanged.
                notificationsCounter.resetNotificationUnseenCounter()
                lystSharedPreferences.setNotificationsPageSeen(true)
            }
            NotificationsResult.Empty -> {
                uiStateFlow.value = uiStateFlow.value.copy(showEmptyState = true)
            }
            // Errors go out as events rather than state, so each is shown once; this result maps
            // to the no-internet text and GenericError to the generic one.
            NotificationsResult.Error -> {
                eventsFlow.emit(
                    NotificationsMessage.ErrorMessage(
                        strings.getString(R.string.error_no_internet)
                    )
                )
            }
            NotificationsResult.GenericError -> {
                eventsFlow.emit(
                    NotificationsMessage.ErrorMessage(
                        strings.getString(R.string.error_generic)
                    )
                )
            }
        }
    }

}
