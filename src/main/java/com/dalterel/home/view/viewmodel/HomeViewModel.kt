package com.dalterel.home.view.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.analytics2.CompositeAnalyticsTracker
import app.home.prefs.HomeState
import app.prefs.PreferencesStore
import app.toolbar.ToolbarConfigProvider
import app.user2.GetUserUseCase
import com.dalterel.lystapp.R
import deeplink.data.DeferredDeeplinkStorage
import dispatchers.DispatcherProvider
import fensalor.config.FeatureFlagQuery
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import menu.MenuItemAnimationConfig
import notifications.GetNotificationsCountUseCaseDefault
import notifications.ResetDueCheck

class HomeViewModel(
    val showCookieConsentUseCase: GetUserUseCase,
    val deeplinkStorage: DeferredDeeplinkStorage,
    val userSessionProvider: CompositeAnalyticsTracker,
    val dispatcherProvider: DispatcherProvider,
    val fensalorConfiguration: FeatureFlagQuery,
    val remoteConfig: GetNotificationsCountUseCaseDefault,
    val lystSharedPreferences: PreferencesStore,
    val hasDismissedNotificationOverlay: ResetDueCheck,
    val toolbarConfigProvider: ToolbarConfigProvider
) : ViewModel() {

    /**
     * No replay, so an event emitted while nothing collects is not delivered later.
     */
    private val eventFlow = MutableSharedFlow<HomeScreenEvent>()
    val eventFlowShared = eventFlow

    var pendingNavigationUrl: String? = null
    var shouldShowCookieConsent = false
    var isCookieBannerDismissed = false

    private var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    private val cookieBannerState = MutableStateFlow(HomeState())
    val cookieBannerUiState = cookieBannerState

    private val notificationBellState = MutableStateFlow(
        MenuItemAnimationConfig(
            animationRes = R.raw.notification_bell
        )
    )
    val notificationBellUiState = notificationBellState
    /**
     * Recomputed only when this is called; setting shouldShowCookieConsent or
     * isCookieBannerDismissed alone does not change the emitted state. Visible only while consent
     * is needed and the banner is not dismissed.
     */
    fun updateCookieBannerVisibility() {
        cookieBannerState.update {
            it.copy(isNotificationsOverlayVisible = shouldShowCookieConsent && !isCookieBannerDismissed)
        }
    }

    /**
     * Highlighted starts the animation at its last frame (1f); otherwise the start progress is
     * cleared to null.
     */
    private fun setNotificationBellHighlighted(highlighted: Boolean) {
        notificationBellState.update {
            it.copy(startProgress = if (highlighted) 1f else null)
        }
    }

    /**
     * Sets 0f, the first frame, which is not the same as the null used by an unhighlighted bell.
     */
    private fun resetNotificationBellHighlight() {
        notificationBellState.update {
            it.copy(startProgress = 0f)
        }
    }
}
