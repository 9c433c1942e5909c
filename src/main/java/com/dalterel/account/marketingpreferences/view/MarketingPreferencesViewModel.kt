package com.dalterel.account.marketingpreferences.view

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.StringResolver
import marketingdomain.GetMarketingPreferencesUseCase
import marketingdomain.PreferenceEntry
import marketingdomain.PreferencesUpdater
import marketingdomain.ToggleResult
import account.marketingpreferences.view.MarketingPreferencesState
import account.marketingpreferences.view.PreferencesListener
import account.marketingpreferences.view.PreferencesUiModel

class MarketingPreferencesViewModel(
    private val getMarketingPreferencesUseCase: GetMarketingPreferencesUseCase,
    private val updateMarketingPreferencesUseCase: PreferencesUpdater,
    private val analyticsTracker: PreferencesListener,
    private val strings: StringResolver,
    private val ioDispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Starts with an empty list and not loading, so observers see an empty screen before any data
     * arrives.
     */
    private val _state =  MutableStateFlow(
        MarketingPreferencesState(
            uiModels = emptyList(),
            isLoading = false
        ),
    )
    val state = _state

    private val _events = MutableSharedFlow<Unit>()
    val events = _events

    /**
     * Converts each domain entry to its UI model one to one, in order. The when is used as a
     * value, so it must cover every entry type; a new type fails to compile until it is mapped
     * here.
     */
    private fun mapItems(
        result: ToggleResult.Success
    ): List<PreferencesUiModel> = result.items.map { item ->
        when (item) {
            is PreferenceEntry.Item -> PreferencesUiModel.Item(item.id, item.title, item.isEnabled)
            is PreferenceEntry.Group -> PreferencesUiModel.Group(item.id, item.title, item.description, item.options)
        }
    }
}
