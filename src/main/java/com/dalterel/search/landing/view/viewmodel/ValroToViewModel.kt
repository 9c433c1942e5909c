/*
 * Holds search landing state in a StateFlow that starts with an empty list and false, and sends
 * one-off events through a SharedFlow. Every public method launches a coroutine in viewModelScope
 * on the injected dispatcher and hands the work to code from search.landing.interaction. Six of
 * these calls pass this view model explicitly, so that code can read and update the flows. All
 * launched work is cancelled when the view model is cleared.
 */
package com.dalterel.search.landing.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.search.landing2.GetValroToSectionsUseCase
import search.landing.interaction.ValroToEvent
import search.landing.interaction.OnBrandDiscoverClicked
import search.landing.interaction.OnCategorySelected
import search.landing.interaction.OnHeaderClicked
import search.landing.interaction.OnNewInClicked
import search.landing.interaction.OnSaleClicked
import search.landing.interaction.OnSearchBarClicked
import search.landing.interaction.loadContent
import search.landing.interaction.onBrandClicked as onBrandClickedContinuation
import app.feed3.FeedItem
import search.landing.interaction.ValroToState
import app.util2.StringResolver
import app.analytics2.AnalyticsTracker

@HiltViewModel
class ValroToViewModel @Inject constructor(
    val loadSections: GetValroToSectionsUseCase,
    val strings: StringResolver,
    val tracker: AnalyticsTracker,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The mutable flows stay internal, and collectors see them only through the read-only state
     * and events properties below.
     */
    internal val stateFlow = MutableStateFlow(ValroToState(emptyList(), false))
    /**
     * This flow has no replay and no buffer. If no collector is subscribed, an emitted event is
     * lost. Otherwise emit suspends until the collectors have received the event.
     */
    internal val eventFlow = MutableSharedFlow<ValroToEvent>()

    val state: StateFlow<ValroToState> = stateFlow
    val events: SharedFlow<ValroToEvent> = eventFlow

    fun load() {
        // Each call starts a new coroutine, so repeated refreshes can overlap.
        viewModelScope.launch(dispatcher) {
            loadContent()
        }
    }

    fun onHeaderClicked(header: FeedItem.Header) {
        viewModelScope.launch(dispatcher) { OnHeaderClicked(header, this@ValroToViewModel)() }
    }

    fun onSaleClicked() {
        viewModelScope.launch(dispatcher) { OnSaleClicked(this@ValroToViewModel)() }
    }

    fun onNewInClicked() {
        viewModelScope.launch(dispatcher) { OnNewInClicked(this@ValroToViewModel)() }
    }

    fun onBrandClicked(brand: FeedItem.BrandsItem.BrandItem) {
        // The import alias is needed here. A bare onBrandClicked(brand) would resolve to this
        // member method and call itself.
        viewModelScope.launch(dispatcher) { onBrandClickedContinuation(brand) }
    }

    fun onBrandDiscoverClicked() {
        viewModelScope.launch(dispatcher) { OnBrandDiscoverClicked(this@ValroToViewModel)() }
    }

    fun onCategoryClicked(category: FeedItem.Category) {
        viewModelScope.launch(dispatcher) { OnCategorySelected(this@ValroToViewModel, category)() }
    }

    fun onSearchBarClicked() {
        viewModelScope.launch(dispatcher) { OnSearchBarClicked(this@ValroToViewModel)() }
    }
}
