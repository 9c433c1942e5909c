package com.dalterel.search.searchbrands.view.viewmodel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import com.dalterel.lystapp.R
import dispatchers.Dispatcher
import domain.RecentSearch
import app.search.result.RecentSearchesState
import app.search.result.SearchBrandsState
import app.analytics.events.AnalyticsEvent
import app.filters2.AdvancedFilterResponseResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import mappers.toActiveFilter
import app.util2.StringResolver
import schedulers.IoScheduler
import searchbrands.SearchBrandsEvent
import searchbrands.SearchBrandsUiState
import searchui.RecentSearchType
import searchui.SearchBrandsAction
import search.SearchBrandsEntry
import search.SearchItem
import search.brands.GetRecentSearchesUseCase
import search.brands.SearchBrandsUseCase

/**
 * ViewModel responsible of the Search -> Brands flow.
 */
class SearchBrandsViewModel(
    private val searchBrandsUseCase: SearchBrandsUseCase,
    private val getRecentSearchesUseCase: GetRecentSearchesUseCase,
    private val strings: StringResolver,
    ioScheduler: IoScheduler,
    analyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    val dispatcher: Dispatcher = ioScheduler

    private val tracker: AnalyticsTracker = analyticsTracker

    /**
     * source of truth for [SearchBrandsUiState] used by the view (Fragment)
     * to update the UI accordingly
     */
    private val _uiState = MutableStateFlow(
        SearchBrandsUiState(emptyList(), emptyList(), false, "", false, "", true)
    )
    val uiState = _uiState

    private val _events = MutableSharedFlow<SearchBrandsEvent>()
    val eventsFlow = _events

    val queryState = MutableStateFlow("")

    suspend fun loadRecentSearches() {
        // The spinner goes on and the recent-searches mode is selected before the fetch, so the
        // view switches modes while the request runs.
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            showRecentSearches = true
        )

        val result = getRecentSearchesUseCase.invoke()

        // Loading is cleared before branching, so the error branches, which only emit events,
        // still leave isLoading false.
        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        when (result) {
            RecentSearchesState.Error -> {
                // Errors are one-shot events, not state: items and isEmpty keep their previous
                // values. A SharedFlow with no replay drops the event if nothing is collecting.
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_no_internet)
                    )
                )
            }
            RecentSearchesState.GenericError -> {
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_generic)
                    )
                )
            }
            is RecentSearchesState.Success -> {
                val headerTitle = strings.getString(R.string.recently_searches_header_title)
                val recentSearches = result.recentSearches.map { recentSearch ->
                    val type = when (recentSearch.type) {
                        RecentSearch.Type.Brand -> RecentSearchType.Brand
                        RecentSearch.Type.Category -> RecentSearchType.Category
                        RecentSearch.Type.Text -> RecentSearchType.Text
                    }
                    SearchItem.RecentSearch(
                        recentSearch.query,
                        recentSearch.id,
                        type,
                        recentSearch.imageUrl,
                        recentSearch.filters.map { it.toActiveFilter() }
                    )
                }
                // The header always comes first, so three recent searches give a list of four
                // items.
                val recentSearchesList = buildList<SearchItem> {
                    add(SearchItem.Header(headerTitle))
                    addAll(recentSearches)
                }

                _uiState.value = _uiState.value.copy(
                    items = recentSearchesList,
                    isEmpty = false
                )
            }
            RecentSearchesState.Empty -> {
                // Empty leaves the previous items in place; only isEmpty and the message change.
                _uiState.value = _uiState.value.copy(
                    isEmpty = true,
                    emptyMessage = strings.getString(R.string.recently_searches_empty_state)
                )
            }
        }
    }

    private suspend fun emitSearchSuggestions(searchTerm: String, brands: List<AdvancedFilterResponseResult>) =
        _events.emit(
            SearchBrandsEvent.ShowSuggestions(searchTerm, brands)
        )

    private suspend fun performSearch(query: String) {
        // Same order as loadRecentSearches: the recent-searches view is hidden as soon as a search
        // starts, and loading is cleared before any outcome is handled.
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            showRecentSearches = false
        )

        val result = searchBrandsUseCase(query)

        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        when (result) {
            SearchBrandsState.Error -> {
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_no_internet)
                    )
                )
            }
            SearchBrandsState.GenericError -> {
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_generic)
                    )
                )
            }
            is SearchBrandsState.Success -> {
                // Only the first four term suggestions are kept, after mapping. Each category gets
                // its first character uppercased, so "shoes" becomes "Shoes". Profile suggestions
                // are not capped.
                val items = result.searchBrands.let {
                    it.termSuggestions.map { suggestion ->
                        SearchBrandsEntry.TopResult(
                            suggestion.id,
                            suggestion.name,
                            suggestion.imageUrl,
                            suggestion.category.replaceFirstChar { char -> char.uppercaseChar() }
                        )
                    }.take(4) to it.profileSuggestions.map { brand -> SearchBrandsEntry.Other(brand) }
                }
                val topResults = items.first
                val otherSuggestions = items.second

                // A section and its header are added only when that section has entries. For
                // example, 3 top results and no others give 4 entries.
                val searchBrands = buildList<SearchBrandsEntry> {
                    if (topResults.isNotEmpty()) {
                        add(SearchBrandsEntry.Header(strings.getString(R.string.search_brand_top_results)))
                        addAll(topResults)
                    }

                    if (otherSuggestions.isNotEmpty()) {
                        add(SearchBrandsEntry.Header(strings.getString(R.string.search_brand_other_suggestions)))
                        addAll(otherSuggestions)
                    }
                }

                // This writes searchBrands, not items, so the recent-search list stays in state
                // alongside the results.
                _uiState.value = _uiState.value.copy(
                    searchBrands = searchBrands,
                    isEmpty = false,
                    showRecentSearches = false
                )
            }
            SearchBrandsState.Empty -> {
                // The empty message includes the query that produced no results.
                _uiState.value = _uiState.value.copy(
                    isEmpty = true,
                    emptyMessage = strings.format(R.string.search_brand_empty_state_query, query)
                )
            }
        }
    }

    /**
     * Manages user navigation events and interactions that should be tracked
     */
    fun onAction(action: SearchBrandsAction) {
        when (action) {
            // Back and Close only send an analytics event; they change no UI state.
            SearchBrandsAction.Back -> tracker.track(AnalyticsEvent.Back)
            SearchBrandsAction.Close -> tracker.track(AnalyticsEvent.Close)
            is SearchBrandsAction.Search -> {
                // The auto-suggest event is built without values and never tracked; the action fails.
                AnalyticsEvent.UsedAutoSuggest(null, null)
                throw NullPointerException()
            }
        }
    }
}
