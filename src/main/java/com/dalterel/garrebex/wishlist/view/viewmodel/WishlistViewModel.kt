/*
 * Drives a wishlist screen by keeping one WishlistState in a state flow and sending one-off
 * UiEvents, such as snackbars and filter screens, through a shared flow. Wishlist pages come from
 * GetWishlistUseCase with a WishlistQuery built from the saved sort view and the active filters.
 * When the wishlist has no next page or returns no items, related products are fetched and
 * appended after a WishlistHeader separator. Each fetch sets loading to Disabled, or to a given
 * state, before the call, then sets it back to Loading and clears blockClicks before the result is
 * applied. A successful first page also rebuilds quick filter pills, active filters and product
 * ids, and empty results pick an error or empty view depending on whether any filters stay active.
 */
package com.dalterel.garrebex.wishlist.view.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import app.filters3.Destination
import app.feed.listeners.toFeedPills
import app.feed.listeners.toSaleFilterResponse
import app.feed.listeners.toggleSelection
import app.filters2.isCategory
import app.filters2.isSizeCategory
import app.filters2.toFilterModel
import app.support.checks.mapToViewItems
import app.filters2.AdvancedFilterResponseResult
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters2.PritaToResult
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.support.checks.CommonUtils
import app.wishlist.usecase.PinToWishlistUseCase
import app.feed.listeners.FeedPillUI
import app.feed.listeners.QuickFilterAction
import app.feed.listeners.QuickFilterItems
import app.util2.StringResolver
import wishlist.presenter.WishlistView
import wishlist5.GetWishlistRelatedProductsUseCase
import wishlist5.GetWishlistUseCase
import app.wishlist5.FilteredResult
import app.wishlist5.PagedResult
import app.wishlist5.WishlistQuery
import wishlist.WishlistUiEntry as WishlistUiItem
import app.ui.state.ButtonState
import app.ui.state.UiEvent
import app.ui.state.ViewEffect
import app.ui.state.WishlistState

/**
 * Collaborators are injected; scope is the dispatcher passed to every viewModelScope.launch here,
 * and fensalorConfiguration answers the feature flag checks that steer size filtering.
 */
class WishlistViewModel(
    val scope: CoroutineDispatcher,
    internal val getWishListUseCase: GetWishlistUseCase,
    private val getWishlistRelatedProductsUseCase: GetWishlistRelatedProductsUseCase,
    internal val pinToWishListUseCase: PinToWishlistUseCase,
    internal val mapper: CommonUtils,
    internal val strings: StringResolver,
    internal val wishListTracker: WishlistView,
    internal val savedStateHandle: SavedStateHandle,
    private val fensalorConfiguration: FeatureFlagQuery
) : ViewModel() {

    /**
     * Starting state shows loading, with an empty list and nextPage 1, until the first fetch
     * replaces it.
     */
    internal val _uiState = MutableStateFlow(
        WishlistState(
            products = listOf(),
            activeFilters = listOf(),
            quickFilterItems = QuickFilterItems(railItems = listOf(), sortByItem = null, productCount = null),
            loading = ButtonState.Loading,
            emptyState = ViewEffect.ShowLoading,
            nextPage = 1,
            lastWishlistPage = 1,
            loadingWishlist = true,
            blockClicks = false,
            feedFilters = listOf(),
            productIds = listOf()
        )
    )
    val uiState: StateFlow<WishlistState> = _uiState

    /**
     * No replay or buffer is set, so emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is not kept.
     */
    internal val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events

    /**
     * Fetches one related products page, passing page as the productId argument, and appends the
     * mapped items to the current list instead of replacing it.
     */
    internal suspend fun loadWishlistPage(page: Int) {
        // loading is Disabled only while the request is in flight and goes back to Loading once
        // any result arrives, whatever its kind.
        _uiState.value = _uiState.value.copy(loading = ButtonState.Disabled)
        val result = getWishlistRelatedProductsUseCase.fetchRelatedProducts(productId = page)
        _uiState.value = _uiState.value.copy(loading = ButtonState.Loading, blockClicks = false)
        when (result) {
            is PagedResult.Success -> {
                _uiState.value = _uiState.value.copy(
                    products = _uiState.value.products + CommonUtils.mapToViewItems(result.items),
                    emptyState = ViewEffect.ShowLoading,
                    nextPage = result.nextPage,
                    loadingWishlist = false
                )

                // Tracked position is offset by the last wishlist page; for example,
                // lastWishlistPage 3 and page 2 report position 5.
                wishListTracker.trackPosition(_uiState.value.lastWishlistPage + page)
                wishListTracker.reportProductCounts(products = _uiState.value.products)
            }

            is PagedResult.Loading -> {
                // A Loading result reaching this point is treated as a generic error rather than
                // awaited.
                emitErrorMessage(stringRes = R.string.error_generic)
            }

            is PagedResult.Failed -> {
                emitErrorMessage(stringRes = R.string.error_no_internet)
            }
        }
    }

    /**
     * Loads a wishlist page with the current sort view and filters; page 1 replaces the product
     * list, and any later page is appended to it.
     */
    internal suspend fun loadSortedPage(page: Int) {
        _uiState.value = _uiState.value.copy(loading = ButtonState.Disabled, loadingWishlist = true)
        val result = getWishListUseCase.fetchWishlist(buildWishlistRequest(page = page))
        _uiState.value = _uiState.value.copy(loading = ButtonState.Loading, blockClicks = false)
        when (result) {
            is FilteredResult.Success -> {
                _uiState.value = _uiState.value.copy(
                    products = if (page == 1) CommonUtils.mapToViewItems(result.items) else _uiState.value.products + CommonUtils.mapToViewItems(result.items),
                    emptyState = ViewEffect.ShowLoading,
                    nextPage = result.nextPage,
                    lastWishlistPage = page,
                    // We know we are always still loading in this branch
                    loadingWishlist = true
                )

                // A successful but item-less page moves straight on to related products, which
                // appends the header and sets loadingWishlist to false.
                if (result.items.isEmpty()) {
                    loadFirstRelatedProductsPage()
                }

                // Unlike the related-products path, the raw page number is tracked here with no
                // offset.
                wishListTracker.trackPosition(position = page)
                wishListTracker.reportProductCounts(products = _uiState.value.products)
            }

            is FilteredResult.Idle -> {
                emitErrorMessage(stringRes = R.string.error_generic)
            }

            is FilteredResult.Failed -> {
                emitErrorMessage(stringRes = R.string.error_no_internet)
            }

            is FilteredResult.Empty -> {
                // Empty clears the products, then shows the empty or error view through
                // showCorrectEmptyState.
                _uiState.value = _uiState.value.copy(products = listOf(), loadingWishlist = false)
                showCorrectEmptyState(result)
            }
        }
    }

    /**
     * Each pill type either opens its filter screen through an event carrying the current active
     * filters, or, for SALE, toggles the filter in place and reloads.
     */
    internal suspend fun handleFilterAction(feedFilter: FeedPillUI.Filter) {

        // Every filter screen opened from here gets Destination.Unfiltered as its view type.
        val clearedFilters = Destination.Unfiltered

        val items = _uiState.value.activeFilters

        when (feedFilter.type) {
            FeedPillUI.Filter.FilterType.CATEGORY ->
                _events.emit(
                    UiEvent.OpenCategoryFilter(
                        filterViewType = clearedFilters,
                        activeFilters = items,
                        fromSizeSelection = false
                    )
                )
            FeedPillUI.Filter.FilterType.BRANDS -> _events.emit(
                UiEvent.OpenBrandsFilter(
                    filterViewType = clearedFilters,
                    activeFilters = items
                )
            )
            FeedPillUI.Filter.FilterType.SALE -> {
                // An inactive sale pill adds one sale filter built from the pill; an active one
                // removes every filter whose type is SALE, so duplicates are dropped together.
                val updatedList = if (!feedFilter.active) {
                    items.plus(element = feedFilter.toSaleFilterResponse().toFilterModel())
                } else {
                    items.filterNot { filter -> filter.type == FilterType.SALE }
                }
                // nextPage is reset to 1 with the new filters so that paging restarts from the
                // first page of the filtered list.
                _uiState.value =
                    _uiState.value.copy(
                        quickFilterItems = _uiState.value.quickFilterItems.copy(
                            railItems = _uiState.value.quickFilterItems.railItems.toggleSelection(
                                pill = feedFilter
                            )
                        ),
                        nextPage = 1,
                        activeFilters = updatedList
                    )
                // Reload uses Disabled as the button state during the request.
                loadFirstWishlistPage(ButtonState.Disabled)
            }

            FeedPillUI.Filter.FilterType.SIZE -> {
                val hasCategories = items.any { it.type.isCategory() }
                val hasSize = items.any { it.type.isSizeCategory() }

                when {
                    // Flags are checked in order: HIGH_LEVEL_SIZE_CATEGORY wins over
                    // UNHAPPY_SIZE_PATH, and with neither enabled the plain size filter opens.
                    fensalorConfiguration.isEnabled(ConsentPurpose.HIGH_LEVEL_SIZE_CATEGORY) -> _events.emit(
                        UiEvent.OpenCategorySizeFilter(
                            filterViewType = clearedFilters,
                            activeFilters = items,
                            productIds = _uiState.value.productIds
                        )
                    )
                    fensalorConfiguration.isEnabled(ConsentPurpose.UNHAPPY_SIZE_PATH) -> when {
                        // With only UNHAPPY_SIZE_PATH on and no category or size filter chosen
                        // yet, the category screen opens first, marked as coming from size
                        // selection.
                        !hasCategories && !hasSize -> _events.emit(
                            UiEvent.OpenCategoryFilter(
                                filterViewType = clearedFilters,
                                activeFilters = items,
                                fromSizeSelection = true
                            )
                        )
                        else -> _events.emit(
                            UiEvent.OpenSizeFilter(
                                filterViewType = clearedFilters,
                                activeFilters = items,
                                fromSizeSelection = false
                            )
                        )
                    }

                    else -> _events.emit(
                        UiEvent.OpenSizeFilter(
                            filterViewType = clearedFilters,
                            activeFilters = items,
                            fromSizeSelection = false
                        )
                    )
                }
            }

            FeedPillUI.Filter.FilterType.PRICE ->
                _events.emit(
                    UiEvent.OpenPriceFilter(
                        filterViewType = clearedFilters,
                        activeFilters = items
                    )
                )

            FeedPillUI.Filter.FilterType.COLOR ->
                _events.emit(
                    UiEvent.OpenColorFilter(
                        filterViewType = clearedFilters,
                        activeFilters = items
                    )
                )

            else -> Unit
        }
    }

    /**
     * Returns the index of the first WishlistHeader, which splits wishlist items from related
     * products, or the list size if no header exists; for example, a header at index 3 gives 3,
     * and five items with no header give 5.
     */
    fun getFirstFilterIndex(): Int {
        val items = _uiState.value.products
        val firstFilterIndex = items.indexOfFirst { it is WishlistUiItem.WishlistHeader }
        return if (firstFilterIndex == -1) {
            items.size
        } else {
            firstFilterIndex
        }
    }

    /**
     * The resource is resolved to text before emitting, so collectors receive a ready message.
     */
    internal suspend fun emitErrorMessage(@StringRes stringRes: Int) {
        _events.emit(UiEvent.ShowSnackBar(message = strings.getString(stringRes)))
    }

    /**
     * With HIGH_LEVEL_SIZE_CATEGORY on and a non-empty pritaTo, every "instock_size" filter is
     * replaced by one entry per localised size across all pritaTo results; otherwise filters are
     * returned unchanged.
     */
    private suspend fun getPritaTo(
        pritaTo: List<PritaToResult>?,
        filters: List<AdvancedFilterResponseResult>
    ): List<AdvancedFilterResponseResult> {
        if (fensalorConfiguration.isEnabled(ConsentPurpose.HIGH_LEVEL_SIZE_CATEGORY) && !pritaTo.isNullOrEmpty()) {
            // Sizes from all results are flattened into one list; for example, two results with 3
            // and 2 sizes give 5 entries.
            val sizeFilterResults = pritaTo.map { sizeFilterResult ->
                sizeFilterResult.localisedSizes.map { localisedSize ->
                    AdvancedFilterResponseResult(
                        localisedSize.tag,
                        "instock_size",
                        localisedSize.displaySize,
                        listOf(),
                        true,
                        true,
                        false
                    )
                }
            }.flatten()

            // Removing the existing size entries before appending keeps size filters from
            // appearing twice.
            return filters
                .filterNot { it.type == "instock_size" }
                .plus(elements = sizeFilterResults)
        }

        return filters
    }

    /**
     * The view comes from the saved state key "SORT_FILTER_TYPE" and falls back to the resolved
     * last_saved string when nothing is stored.
     */
    internal fun buildWishlistRequest(
        sortIndex: Int? = null,
        page: Int = 1
    ): WishlistQuery =
        WishlistQuery(
            page = page,
            view = savedStateHandle.getLiveData("SORT_FILTER_TYPE", strings.getString(R.string.last_saved)).value!!,
            selectedFilters = _uiState.value.activeFilters,
            pageSize = null
        )

    /**
     * Loads the first wishlist page with the current filters, replacing the product list, and
     * rebuilds quick filters from the response.
     */
    internal suspend fun loadFirstWishlistPage(buttonState: ButtonState) {
        _uiState.value = _uiState.value.copy(loading = buttonState, nextPage = 1, loadingWishlist = true)
        val result = getWishListUseCase.fetchWishlist(buildWishlistRequest())
        _uiState.value = _uiState.value.copy(loading = ButtonState.Loading, blockClicks = false)
        when (result) {
            is FilteredResult.Success -> {
                val items = CommonUtils.mapToViewItems(result.items)
                _uiState.value = _uiState.value.copy(
                    products = items,
                    emptyState = ViewEffect.ShowLoading,
                    nextPage = result.nextPage,
                    lastWishlistPage = 1,
                    // We know we are always still loading unless we don't have a next page as we fall back to the Related Items
                    loadingWishlist = true
                )

                wishListTracker.reportProductCounts(products = _uiState.value.products)

                // A null nextPage means the wishlist is exhausted, so related products load in a
                // separate coroutine and quick filters are updated without waiting for them.
                if (_uiState.value.nextPage == null) {
                    viewModelScope.launch(scope) {
                        loadFirstRelatedProductsPage()
                    }
                }

                // Missing filters are treated as an empty list; the mapped items are passed so the
                // sale pill can check them for discounts.
                updateQuickFilters(
                    result.filters ?: listOf(),
                    result.pritaTo, items,
                    result.productCount
                )
            }

            is FilteredResult.Empty -> showCorrectEmptyState(result)

            is FilteredResult.Idle -> {
                emitErrorMessage(stringRes = R.string.error_generic)
            }

            is FilteredResult.Failed -> {
                emitErrorMessage(stringRes = R.string.error_no_internet)
            }
        }
    }

    /**
     * Always requests related products page 1, so it is the entry point after the wishlist runs
     * out, and later pages go through loadWishlistPage.
     */
    internal suspend fun loadFirstRelatedProductsPage() {
        _uiState.value = _uiState.value.copy(loading = ButtonState.Disabled)
        val result = getWishlistRelatedProductsUseCase.fetchRelatedProducts(productId = 1)
        _uiState.value = _uiState.value.copy(loading = ButtonState.Loading, blockClicks = false)
        when (result) {
            is PagedResult.Success -> {
                val fullItems =
                    _uiState.value.products.toMutableList()
                // The header is inserted between the existing wishlist items and the related ones,
                // which is where getFirstFilterIndex finds the boundary.
                fullItems.add(WishlistUiItem.WishlistHeader)

                _uiState.value = _uiState.value.copy(
                    products = fullItems + CommonUtils.mapToViewItems(result.items),
                    emptyState = ViewEffect.ShowLoading,
                    nextPage = result.nextPage,
                    loadingWishlist = false
                )
                // The first related page is tracked as the page after the last wishlist page; for
                // example, lastWishlistPage 2 reports 3.
                wishListTracker.trackPosition(position = _uiState.value.lastWishlistPage + 1)
                wishListTracker.reportProductCounts(products = _uiState.value.products)
            }

            is PagedResult.Loading -> {
                emitErrorMessage(stringRes = R.string.error_generic)
            }

            is PagedResult.Failed -> {
                emitErrorMessage(stringRes = R.string.error_no_internet)
            }
        }
    }

    /**
     * Updates the quick filter items, active filters, feed filters and product ids of the state at once.
     */
    private suspend fun updateQuickFilters(
        filters: List<AdvancedFilterResponseResult>,
        pritaTo: List<PritaToResult>?,
        products: List<WishlistUiItem>,
        itemsCount: Int
    ) {
        // Size entries may be swapped for localised ones before the pills are built.
        val filterResults = getPritaTo(pritaTo = pritaTo, filters = filters)

        // Pre-filters are dropped, and the rest become level-1 AdvancedFilters in the reset state.
        val feedFilters = filterResults
            .filter { !it.preFilter }
            .map {
                AdvancedFilters(
                    level = 1,
                    value = it.value,
                    available = it.available,
                    active = it.active,
                    type = FilterType.fromQueryKey(it.type), // the response type is a string such as "instock_size", mapped to its FilterType
                    label = it.label,
                    preFilter = it.preFilter,
                    state = QuickFilterAction.ResetAction,
                    listOf()
                )
            }

        // Product ids are taken from the labels of "product_id" entries in the full list,
        // pre-filters included.
        val productIds = filterResults
            .filter { it.type == "product_id" }
            .map { it.label }

        // Check if there's any discount sale to add the filter
        val saleFilter = products.any { item ->
            item is WishlistUiItem.WishlistUiItem && item.onSale
        }

        // Pills are built only from active filter types, with the sale flag deciding how
        // toFeedPills treats the sale pill.
        val railItems = feedFilters
            .filter { it.active && !it.preFilter }
            .map { it.type }
            .toFeedPills(strings, saleFilter)
        val sortItem: FeedPillUI.SortBy = FeedPillUI.SortBy(
            strings.getString(R.string.feed_sort_title)
        )

        // Quick filters, active filters, feed filters and product ids are set in one copy, so
        // collectors never see them out of step.
        _uiState.value = _uiState.value.copy(
            quickFilterItems = QuickFilterItems(
                railItems = railItems,
                sortByItem = sortItem,
                productCount = itemsCount
            ),
            activeFilters = feedFilters.filter {
                it.active
            },
            feedFilters = feedFilters,
            productIds = productIds
        )
    }

    /**
     * A reset clears the saved "SELECTED_FILTERS" and the active filters, then reloads page 1;
     * given filters are set inside their own launch before reloading page 1.
     */
    fun applySelectedFilters(filters: ArrayList<AdvancedFilters>?, resetFilters: Boolean) {

        // Reset Filters
        if (resetFilters) {
            savedStateHandle["SELECTED_FILTERS"] = listOf<AdvancedFilters>()
            _uiState.value = _uiState.value.copy(activeFilters = listOf())

            viewModelScope.launch(scope) {
                loadSortedPage(page = 1)
            }
        }

        if (filters != null) {
            // When a reset and a non-null list arrive together, two loads are launched, and this
            // one sets the given filters before loading.
            viewModelScope.launch(scope) {
                _uiState.value = _uiState.value.copy(activeFilters = filters)
                loadSortedPage(page = 1)
            }
        }
    }

    /**
     * Quick filters are rebuilt from the empty response with no products and a count of zero, so
     * activeFilters then reflects what the response marks active.
     */
    internal suspend fun showCorrectEmptyState(result: FilteredResult.Empty) {
        updateQuickFilters(
            filters = result.filters ?: listOf(),
            pritaTo = result.pritaTo,
            products = listOf(),
            itemsCount = 0
        )

        when {
            // Remaining active filters mean the filters hid every item, so the error view is
            // shown; with no filters the plain empty view is shown.
            _uiState.value.activeFilters.isNotEmpty() ->
                _uiState.value = _uiState.value.copy(emptyState = ViewEffect.ShowError)

            else ->
                _uiState.value = _uiState.value.copy(emptyState = ViewEffect.ShowEmpty)
        }
    }
}
