/*
 * Holds the state of a brand-picking screen and turns use-case results into that state. Each load
 * or search method sets a loading flag on the state flow and suspends on its use case. It then
 * clears the flag and either replaces the brand list or emits a one-off view event for a dialog or
 * snack bar. Callers collect both flows. performRemoteSearch and loadMoreBrands hand part of their
 * work to helpers imported from the addbrand package.
 */
package com.dalterel.bralafen.sales.add_brand.view

import addbrand.BrandItem
import addbrand.BrandsSelectionState
import addbrand.ViewEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import addbrand.business.AddBrandFollowUseCase
import addbrand.business.GetBrandsResult
import addbrand.business.GetBrandsUseCase
import addbrand.business.GetMoreLikeThisBrandsUseCase
import addbrand.business.GetNestedBrandsUseCase
import addbrand.business.SearchBrandsOutcome as SearchBrandsResult
import addbrand.business.SearchBrandsUseCase
import com.dalterel.lystapp.R
import app.brand.BrandInitials
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import mapping.toBrandItems
import addbrand.onMoreLikeThis
import addbrand.onSearchClicked
import app.util2.StringResolver

class AddBrandViewModel(
    private val searchBrandsUseCase: SearchBrandsUseCase,
    private val getBrandsUseCase: GetBrandsUseCase,
    private val getNestedBrandsUseCase: GetNestedBrandsUseCase,
    internal val getMoreLikeThisBrandsUseCase: GetMoreLikeThisBrandsUseCase,
    internal val followBrandUseCase: AddBrandFollowUseCase,
    internal val brandNameFormatter: BrandInitials,
    analyticsTracker: CompositeAnalyticsTracker,
    internal val strings: StringResolver,
    filterState: kotlinx.coroutines.CoroutineDispatcher
) : ViewModel() {

    internal val analyticsTracker: AnalyticsTracker = analyticsTracker

    val dispatcher: kotlinx.coroutines.CoroutineDispatcher = filterState

    /**
     * Every update assigns a new copy built from the current value. StateFlow only emits when that
     * copy differs from the previous value by equality.
     */
    private val _uiState = MutableStateFlow(BrandsSelectionState(false, false, emptyList(), false))

    val publicUiState: StateFlow<BrandsSelectionState> = _uiState
    /**
     * This is the same mutable flow as publicUiState, exposed to code in this module without the
     * read-only type.
     */
    internal val uiState = _uiState

    /**
     * This flow has no replay and no buffer. emit suspends until every current collector has taken
     * the event, and an event emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _events = MutableSharedFlow<ViewEvent>()
    val publicEvents: SharedFlow<ViewEvent> = _events
    internal val events = _events

    val searchQuery = MutableStateFlow("")

    suspend fun loadBrands() {
        val state = _uiState.value
        _uiState.value = state.copy(isLoading = true)

        // The call suspends here. Afterwards the state is re-read instead of reusing state, so
        // changes made by other calls during the wait are kept.
        val result = getBrandsUseCase()

        // The flag is cleared before branching, so it is off even when the result only produces a
        // dialog.
        _uiState.value = _uiState.value.copy(isLoading = false)
        when (result) {
            is GetBrandsResult.Success -> {
                val aList = result.brands.toBrandItems(brandNameFormatter)
                _uiState.value = _uiState.value.copy(brands = aList)
            }

            // Empty is shown as a connectivity dialog with a retry label, and the previous list
            // stays on screen.
            GetBrandsResult.Empty -> {
                val title = strings.getString(R.string.dialog_no_internet_title)
                val message = strings.getString(R.string.dialog_no_internet_body)
                val postiveText = strings.getString(R.string.dialog_no_internet_retry)
                _events.emit(ViewEvent.LoadingErrorDialog(title, message, postiveText))
            }

            GetBrandsResult.Error -> {
                val title = strings.getString(R.string.dialog_server_error_title)
                val message = strings.getString(R.string.dialog_server_error_body)
                val postiveText = strings.getString(R.string.dialog_server_error_retry)
                _events.emit(ViewEvent.LoadingErrorDialog(title, message, postiveText))
            }

            else -> {}
        }
    }

    suspend fun loadNestedBrands(brand: String) {
        val state = _uiState.value
        // This uses the separate isLoadingFollow flag, so a nested load does not toggle isLoading.
        _uiState.value = state.copy(isLoadingFollow = true)

        val result = getNestedBrandsUseCase(brand)

        _uiState.value = _uiState.value.copy(isLoadingFollow = false)

        when (result) {
            is GetBrandsResult.Success -> {
                val mList = result.brands.toBrandItems(brandNameFormatter)
                // The nested result replaces the whole list rather than being merged into it.
                _uiState.value = _uiState.value.copy(brands = mList)
            }

            GetBrandsResult.Empty -> {
                val title = strings.getString(R.string.dialog_no_internet_title)
                val message = strings.getString(R.string.dialog_no_internet_body)
                val postiveText = strings.getString(R.string.dialog_no_internet_retry)
                _events.emit(ViewEvent.LoadingErrorDialog(title, message, postiveText))
            }

            GetBrandsResult.Error -> {
                val title = strings.getString(R.string.dialog_server_error_title)
                val message = strings.getString(R.string.dialog_server_error_body)
                val postiveText = strings.getString(R.string.dialog_server_error_retry)
                _events.emit(ViewEvent.LoadingErrorDialog(title, message, postiveText))
            }

            else -> {}
        }
    }

    suspend fun searchBrands(query: String) {
        val state = _uiState.value
        _uiState.value = state.copy(isLoading = true)

        val result = searchBrandsUseCase(query)

        _uiState.value = _uiState.value.copy(isLoading = false)

        when (result) {
            is SearchBrandsResult.SearchBrands -> {
                val state = _uiState.value
                // Each suggestion becomes a Brand row tagged with category "search". Its initials
                // come from BrandInitials.initialsOf, not from the injected brandNameFormatter
                // that the other loads use.
                val aList = result.searchBrands.profileSuggestions.map {
                    BrandItem.Brand(
                        categoryName = "search",
                        name = it.name,
                        brandInitials = BrandInitials.initialsOf(it.name),
                        slug = it.slug,
                        imageUrl = it.imageUrl,
                        following = it.following
                    )
                }
                val mList = buildList { addAll(aList) }
                _uiState.value = state.copy(brands = mList)
            }

            // Empty leaves the current list in place and emits nothing.
            SearchBrandsResult.Empty -> {
            }

            // NotFound and Error each show a snack bar with their own string resource and leave
            // the list as it was.
            SearchBrandsResult.NotFound -> {
                val message = strings.getString(R.string.error_no_internet)
                _events.emit(ViewEvent.SnackBarError(message))
            }

            SearchBrandsResult.Error -> {
                val message = strings.getString(R.string.error_generic)
                _events.emit(ViewEvent.SnackBarError(message))
            }
        }
    }

    /**
     * A typed search: the search's first use is tracked, then the designers found replace the list.
     */
    internal suspend fun performRemoteSearch(query: String) {
        onSearchClicked()
        searchBrands(query)
    }

    /**
     * The next page of the last category that has one (its "more like this" row); nothing when no
     * category has more.
     */
    suspend fun loadMoreBrands() {
        // Only the last MoreLikeThis row is examined. With rows [A, more(x, page), B, more(y,
        // null)], the null showMore on y returns early without trying x.
        val next = _uiState.value.brands.filterIsInstance<BrandItem.MoreLikeThis>().lastOrNull() ?: return
        onMoreLikeThis(next.categoryName, next.showMore ?: return)
    }
}
