/*
 * Drives the brand search screen: a debounced query flow chooses between showing recent searches
 * and running a brand search, and each lookup writes its loading, items and empty-state fields
 * into one state flow. One-off outcomes, such as error messages and which feed to open, go out on
 * a shared events flow, while onAction sends navigation and suggestion picks to analytics.
 * Selections from results, recent searches or the keyboard all end in an OpenBrandFeed or
 * OpenQueryFeed event. Lookups run on the injected dispatcher inside viewModelScope, so they stop
 * when the view model is cleared.
 */
package com.dalterel.search.searchbrands.view.viewmodel

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import app.search.result.RecentSearchResult
import app.search.result.RecentSearchesState
import app.search.result.SearchBrandsState
import app.analytics.events.AnalyticsEvent
import app.filters2.toFilterModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.util2.StringResolver
import searchbrands.SearchBrandsEvent
import searchbrands.SearchBrandsUiState
import search.SearchBrandType
import search.SearchBrandsAction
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
    ioScheduler: CoroutineDispatcher,
    analyticsTracker: CompositeAnalyticsTracker
) : ViewModel() {

    val dispatcher: CoroutineDispatcher = ioScheduler

    val analytics: AnalyticsTracker = analyticsTracker

    /**
     * source of truth for [SearchBrandsUiState] used by the view (Fragment)
     * to update the UI accordingly
     */
    private val _uiState = MutableStateFlow(
        SearchBrandsUiState(emptyList(), emptyList(), false, "", false, "", true)
    )
    val state = _uiState

    /**
     * Created with no replay or buffer, so emit suspends until every current collector has taken
     * the event, and events emitted while nothing collects are lost.
     */
    private val _events = MutableSharedFlow<SearchBrandsEvent>()
    val events = _events

    /** The text in the search box: results follow it as it is typed, and clearing it brings back the recent searches. */
    val queryState = MutableStateFlow("")

    init {
        // Started once in init on the given dispatcher. drop(1) skips the empty text the state
        // flow hands to a new collector, so nothing runs at start. debounce(300) waits for a 300
        // ms pause, and collectLatest cancels a search still running when newer text arrives.
        // Typing n, ni, nik with short gaps searches only nik, and text that turns blank,
        // whitespace included, triggers Cleared instead.
        viewModelScope.launch(dispatcher) {
            @OptIn(FlowPreview::class)
            queryState.drop(1).debounce(300).collectLatest { query ->
                if (query.isBlank()) onAction(SearchBrandsAction.Cleared) else performSearch(query)
            }
        }
    }

    /**
     * Marks loading and switches to the recent-searches view, awaits the use case, then clears
     * loading before branching, so every outcome ends with isLoading false. The caller provides
     * the coroutine.
     */
    suspend fun loadRecentSearches() {
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            showRecentSearches = true
        )

        val result = getRecentSearchesUseCase.invoke()

        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        // Empty and Loading results leave the list unchanged and become ShowError events, with the
        // no-internet and generic messages respectively.
        when (result) {
            RecentSearchesState.RecentSearchesEmpty -> {
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_no_internet)
                    )
                )
            }
            RecentSearchesState.RecentSearchesLoading -> {
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_generic)
                    )
                )
            }
            is RecentSearchesState.Success -> {
                val headerTitle = strings.getString(R.string.recently_searches_header_title)
                // Kinds map one to one: brand searches become designer entries, profile searches
                // become store entries, and term searches become EmptyBrandType, which
                // onRecentSearchClicked opens as a query feed.
                val recentSearches = result.recentSearches.map { recentSearch ->
                    val type = when (recentSearch.type) {
                        RecentSearchResult.RecentSearchKind.BrandSearchKind -> SearchBrandType.DesignerBrandType
                        RecentSearchResult.RecentSearchKind.ProfileSearchKind -> SearchBrandType.StoreBrandType
                        RecentSearchResult.RecentSearchKind.TermSearchKind -> SearchBrandType.EmptyBrandType
                    }
                    SearchItem.Item(
                        recentSearch.title,
                        recentSearch.query,
                        type,
                        recentSearch.subtitle,
                        recentSearch.filters.map { it.toFilterModel() }
                    )
                }
                // The header is added even when there are no recent searches, so this list is
                // never empty.
                val recentSearchesList = buildList<SearchItem> {
                    add(SearchItem.Header(headerTitle))
                    addAll(recentSearches)
                }

                _uiState.value = _uiState.value.copy(
                    items = recentSearchesList,
                    isEmpty = false
                )
            }
            // Only the empty flag and message change; items from an earlier success stay in the
            // state.
            RecentSearchesState.RecentSearchesError -> {
                _uiState.value = _uiState.value.copy(
                    isEmpty = true,
                    emptyMessage = strings.getString(R.string.recently_searches_empty_state)
                )
            }
        }
    }

    /**
     * Follows the same loading pattern as loadRecentSearches but hides the recent searches, and
     * the Empty and Loading outcomes map to the same error events.
     */
    private suspend fun performSearch(query: String) {
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            showRecentSearches = false
        )

        val result = searchBrandsUseCase(query)

        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        when (result) {
            SearchBrandsState.SearchBrandsEmpty -> {
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_no_internet)
                    )
                )
            }
            SearchBrandsState.SearchBrandsLoading -> {
                _events.emit(
                    SearchBrandsEvent.ShowError(
                        strings.getString(R.string.error_generic)
                    )
                )
            }
            is SearchBrandsState.Success -> {
                // Only the first four designer and store suggestions are kept, after mapping. Each
                // type gets its first character uppercased, so "designer" becomes "Designer". Term
                // suggestions are not capped.
                val items = result.searchBrands.let {
                    it.profileSuggestions.map { suggestion ->
                        SearchBrandsEntry.SearchBrandsTopResults(
                            suggestion.slug,
                            suggestion.image,
                            suggestion.name,
                            suggestion.type.replaceFirstChar { char -> char.uppercaseChar() }
                        )
                    }.take(4) to it.termSuggestions.map { term -> SearchBrandsEntry.SearchBrandsOtherResults(term) }
                }
                val topResults = items.first
                val otherSuggestions = items.second

                // Each group gets its header only if it has entries: two profiles and no terms
                // give [top-results header, p1, p2]. With neither, searchBrands becomes empty
                // while isEmpty still stays false.
                val searchBrands = buildList<SearchBrandsEntry> {
                    if (topResults.isNotEmpty()) {
                        add(SearchBrandsEntry.SearchBrandsHeader(strings.getString(R.string.search_brand_top_results)))
                        addAll(topResults)
                    }

                    if (otherSuggestions.isNotEmpty()) {
                        add(SearchBrandsEntry.SearchBrandsHeader(strings.getString(R.string.search_brand_other_suggestions)))
                        addAll(otherSuggestions)
                    }
                }

                _uiState.value = _uiState.value.copy(
                    searchBrands = searchBrands,
                    isEmpty = false,
                    showRecentSearches = false
                )
            }
            SearchBrandsState.SearchBrandsError -> {
                // The empty message embeds the query, and searchBrands from the previous search is
                // left in place.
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
        // Back, Close and Search are each tracked once, and SearchFieldClicked changes nothing.
        // Cleared is also sent by the query collector when the text turns blank, and it only
        // resets the state without reloading recent searches.
        when (action) {
            SearchBrandsAction.Back -> analytics.track(AnalyticsEvent.Back)
            SearchBrandsAction.Close -> analytics.track(AnalyticsEvent.Close)
            is SearchBrandsAction.Search -> analytics.track(AnalyticsEvent.UsedAutoSuggest(action.query, action.type))
            SearchBrandsAction.SearchFieldClicked -> Unit
            // An emptied search box shows the recent searches again.
            SearchBrandsAction.Cleared -> _uiState.value = _uiState.value.copy(
                searchBrands = emptyList(),
                isEmpty = false,
                showRecentSearches = true
            )
        }
    }

    /** A designer or store among the results opens its feed. */
    suspend fun selectTopResult(slug: String, type: String) {
        // Tracking comes before the event, and the emit suspends until collectors receive it.
        onAction(SearchBrandsAction.Search(slug, type))
        _events.emit(SearchBrandsEvent.OpenBrandFeed(slug, type))
    }

    /** A suggested term opens its query's feed. */
    suspend fun selectOtherResult(name: String, type: String) {
        onAction(SearchBrandsAction.Search(name, type))
        // The type reaches analytics only; the feed opens from the name with no filters.
        _events.emit(SearchBrandsEvent.OpenQueryFeed(name, emptyList()))
    }

    /** The typed query, submitted from the keyboard, opens its feed. */
    suspend fun submitQuery(query: String) {
        // Blank input is ignored and the rest is trimmed, so "  boots " opens "boots". Unlike
        // result selections, nothing is tracked.
        if (query.isNotBlank()) _events.emit(SearchBrandsEvent.OpenQueryFeed(query.trim(), emptyList()))
    }

    /** A recent search opens again: a designer's or store's feed, or the query's feed with its filters. */
    fun onRecentSearchClicked(item: SearchItem.Item) {
        // The function does not suspend, so the emit is launched on viewModelScope with the
        // dispatcher. Designer and store entries open a brand feed with the type's value, and term
        // searches reopen the query with its saved filters.
        viewModelScope.launch(dispatcher) {
            _events.emit(
                when (item.type) {
                    SearchBrandType.EmptyBrandType -> SearchBrandsEvent.OpenQueryFeed(item.query, item.filters)
                    else -> SearchBrandsEvent.OpenBrandFeed(item.query, item.type.value)
                }
            )
        }
    }
}
