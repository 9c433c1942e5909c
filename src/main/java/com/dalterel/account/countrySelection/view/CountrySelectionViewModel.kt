/*
 * Holds the country screen's state and one-shot events for its view. Its dependencies and both
 * flows are public. The first-launch work is delegated to onFirstLaunch, which is called from
 * doOnCountrySelectionFirstLaunch.
 */
package com.dalterel.account.countrySelection.view

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics2.AnalyticsTracker
import app.countryselection.GetCountryListUseCase
import app.countryselection.SetCountryUseCase
import app.countryselection2.CountriesState
import app.countryselection2.CountrySelectionEvent
import app.countryselection2.onFirstLaunch
import com.dalterel.lystapp.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The country screen: the list of countries, and the one the user picks saved on the profile
 * (OnCountrySelectedCoroutine); the screen then closes.
 */
class CountrySelectionViewModel(
    val context: Context,
    val getCountryListUseCase: GetCountryListUseCase,
    val setCountryUseCase: SetCountryUseCase,
    val analyticsTracker: AnalyticsTracker,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts with loading off, no countries and the title read from resources, so the view has a
     * value before any list arrives.
     */
    val _state = MutableStateFlow(CountriesState(false, emptyList(), context.getString(R.string.account_item_country)))
    val state = _state

    /**
     * One extra buffer slot lets a single event be emitted without suspending while no collector
     * is ready. Further events suspend the emitter until that slot is taken.
     */
    val _events = MutableSharedFlow<CountrySelectionEvent>(extraBufferCapacity = 1)
    val events = _events

    suspend fun doOnCountrySelectionFirstLaunch() = onFirstLaunch()
}
