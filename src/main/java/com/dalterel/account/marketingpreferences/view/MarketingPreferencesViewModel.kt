package com.dalterel.account.marketingpreferences.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.util2.StringResolver
import com.dalterel.account.marketingpreferences.domain.GetMarketingPreferencesUseCase
import com.dalterel.account.marketingpreferences.domain.PreferenceItem as PreferenceEntry
import com.dalterel.account.marketingpreferences.domain.PreferenceType
import com.dalterel.account.marketingpreferences.domain.PreferencesUpdater
import com.dalterel.account.marketingpreferences.domain.ToggleResult
import account.marketingpreferences.view.MarketingPreferencesEvent
import account.marketingpreferences.view.MarketingPreferencesState
import account.marketingpreferences.view.PreferencesListener
import account.marketingpreferences.view.PreferencesUiModel
import account.marketingpreferences.view.emailHeaderToggled
import account.marketingpreferences.view.firstLaunch
import account.marketingpreferences.view.onPreferenceToggled
import account.marketingpreferences.view.pushHeaderToggled

class MarketingPreferencesViewModel(
    internal val getMarketingPreferencesUseCase: GetMarketingPreferencesUseCase,
    internal val updateMarketingPreferencesUseCase: PreferencesUpdater,
    internal val analyticsTracker: PreferencesListener,
    internal val strings: StringResolver,
    val dispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Starts with an empty list and not loading, so observers see an empty screen before any data
     * arrives.
     */
    internal val mutableState =  MutableStateFlow(
        MarketingPreferencesState(
            preferences = emptyList(),
            isLoading = false
        ),
    )
    val state = mutableState

    internal val mutableEvents = MutableSharedFlow<MarketingPreferencesEvent>()
    val events = mutableEvents

    /** Whether the system lets the app notify, as the screen last told; push choices show off without it. */
    internal var notificationsEnabled = true

    /** Loads the preferences again, after they could not be loaded or saved. */
    fun loadPreferences() {
        viewModelScope.launch(dispatcher) { firstLaunch(notificationsEnabled) }
    }

    /**
     * A switch toggled on the screen: a choice changes alone, a channel's switch changes all its
     * choices. Push needs the system to let the app notify: true tells the screen to ask for it
     * first, and the toggle then waits for the answer.
     */
    fun requiresPushNotificationsPermission(row: PreferencesUiModel, notificationsEnabled: Boolean): Boolean {
        this.notificationsEnabled = notificationsEnabled
        val type = when (row) {
            is PreferencesUiModel.PreferencesItemUI -> row.type
            is PreferencesUiModel.PreferencesGroupUI -> row.type
        }
        // The screen asks the system first; its answer comes back through the toggle handlers.
        if (type == PreferenceType.PUSH_TYPE && !notificationsEnabled) return true
        viewModelScope.launch(dispatcher) {
            when (row) {
                is PreferencesUiModel.PreferencesItemUI -> onPreferenceToggled(row, notificationsEnabled)
                is PreferencesUiModel.PreferencesGroupUI -> when (row.type) {
                    PreferenceType.PUSH_TYPE -> pushHeaderToggled(notificationsEnabled, !row.enabled, row.type)
                    PreferenceType.EMAIL_TYPE -> emailHeaderToggled(notificationsEnabled, !row.enabled, row.type)
                }
            }
        }
        return false
    }

    /**
     * Converts each domain entry to its UI model one to one, in order. The when is used as a
     * value, so it must cover every entry type; a new type fails to compile until it is mapped
     * here.
     */
    internal fun mapItems(
        result: ToggleResult.Success
    ): List<PreferencesUiModel> = result.items.map { item ->
        when (item) {
            is PreferenceEntry.Option -> PreferencesUiModel.PreferencesItemUI(item.id, item.enabled, item.displayedName, item.type)
            is PreferenceEntry.SelectAll -> PreferencesUiModel.PreferencesGroupUI(item.enabled, item.title, item.type)
        }
    }
}
