package com.dalterel.home.view.viewmodel

import android.content.SharedPreferences
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDestination
import app.home.prefs.DismissPrefsListener
import app.home.prefs.HomeEvent
import app.home.prefs.OnCreateCollector
import app.home.prefs.OnDestinationChangedCollector
import app.home.prefs.OnNotificationsClickedCollector
import deeplink.data.DeeplinkAction
import app.analytics2.CompositeAnalyticsTracker
import app.home.prefs.HomeState
import app.prefs.PreferencesStore
import app.toolbar.ToolbarConfigProvider
import app.user2.GetUserUseCase
import com.dalterel.lystapp.R
import deeplink.data.DeferredDeeplinkStorage
import deeplink.data.DeeplinkDestination
import kotlinx.coroutines.CompletableDeferred
import fensalor.config.FeatureFlagQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import menu.MenuItemAnimationConfig
import notifications.GetNotificationsCountUseCaseDefault
import notifications.ResetDueCheck

class HomeViewModel(
    val showCookieConsentUseCase: GetUserUseCase,
    val deeplinkStorage: DeferredDeeplinkStorage,
    val analytics: CompositeAnalyticsTracker,
    val dispatcher: CoroutineDispatcher,
    val fensalorConfiguration: FeatureFlagQuery,
    val remoteConfig: GetNotificationsCountUseCaseDefault,
    val lystSharedPreferences: PreferencesStore,
    val hasDismissedNotificationOverlay: ResetDueCheck,
    val toolbarConfigProvider: ToolbarConfigProvider
) : ViewModel() {

    /**
     * No replay, so an event emitted while nothing collects is not delivered later.
     */
    val eventFlow = MutableSharedFlow<HomeEvent>()
    val eventFlowShared = eventFlow
    val actions = eventFlow

    var pendingNavigationUrl: String? = null
    @JvmField
    var shouldShowCookieConsent = false
    var isCookieBannerDismissed = false

    /** Set on every destination change; the overlay only shows on the home tabs. */
    var isOffHomeTabs = false
    var lastDestinationRoute: String? = null

    /** True after a count of zero; a later destination change on a home tab resets the bell. */
    var notificationsCleared = false

    /**
     * The activity registers it on the preferences while started: a dismissal of the overlay
     * (stored in the shared file) updates the overlay and the bell.
     */
    var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = DismissPrefsListener(this)

    val mutableState = MutableStateFlow(HomeState(isNotificationsOverlayVisible = false, toolbarConfig = null))
    val state = mutableState
    val cookieBannerUiState = mutableState

    private val notificationBellState = MutableStateFlow(
        MenuItemAnimationConfig(
            animationRes = R.raw.notification_bell,
            loop = false,
            animationProgress = null
        )
    )
    val notificationBellUiState = notificationBellState
    val notificationsMenuState = notificationBellState

    suspend fun onCreateCollect(isInitialCreate: Boolean) = OnCreateCollector(isInitialCreate, this).invoke()

    suspend fun onDestination(destination: NavDestination) = OnDestinationChangedCollector(this, destination).invoke()

    suspend fun loadNotifications(tabName: String) = OnNotificationsClickedCollector(this, tabName).invoke()

    /**
     * A link the app was opened with is kept for the home screen to resolve, as a deferred
     * (install-time) link is.
     */
    suspend fun onNewIntent(intent: Intent) {
        val link = intent.data?.toString() ?: return
        pendingNavigationUrl = link
        deeplinkStorage.storageActor.send(DeeplinkAction.SetDeepLinkSlug(link))
    }
    /** The destination that the splash resolved the app's link to, taken once (null when none is stored). */
    suspend fun takeDeeplink(): DeeplinkDestination? {
        val destination = CompletableDeferred<DeeplinkDestination?>()
        deeplinkStorage.storageActor.send(DeeplinkAction.GetDeeplink(destination))
        return destination.await()
    }

    /**
     * Recomputed only when this is called; setting shouldShowCookieConsent or
     * isCookieBannerDismissed alone does not change the emitted state. Visible only while consent
     * is needed, the banner is not dismissed and a home tab is shown.
     */
    fun updateCookieBannerVisibility() {
        mutableState.update {
            it.copy(isNotificationsOverlayVisible = shouldShowCookieConsent && !isCookieBannerDismissed && !isOffHomeTabs)
        }
    }

    /**
     * Highlighted starts the animation at its last frame (1f); otherwise the start progress is
     * cleared to null.
     */
    fun setNotificationBellHighlighted(highlighted: Boolean) {
        notificationBellState.update {
            it.copy(animationProgress = if (highlighted) 1f else null)
        }
    }

    /**
     * Sets 0f, the first frame, which is not the same as the null used by an unhighlighted bell.
     */
    fun resetNotificationBellHighlight() {
        notificationBellState.update {
            it.copy(animationProgress = 0f)
        }
    }
}
