/*
 * Keeps a product feed screen's state and one-off UI actions. Search results become a FeedState,
 * and filter taps become navigation actions or reloads. All screen data lives in one
 * MutableStateFlow that is replaced through copy(), while navigation and dialogs go through a
 * separate SharedFlow. Filter handlers and refresh set nextPage back to 1 before a reload, and
 * each successful result raises it by one. Most methods read the feed kind from savedState under
 * "FEED_TYPE_KEY", so that entry has to be present before any of them runs.
 */
package com.dalterel.core_feeds.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import app.feed4.ClearFiltersCoroutine
import app.feed4.UpdateFiltersCoroutine
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.listeners.FeedPillUI
import app.feed.listeners.QuickFilterItems
import app.feed.listeners.toFilterResponse
import app.feed.listeners.toSaleFilterResponse
import app.feed.listeners.toggleSelection
import app.feeds.LoadFeedProductsUseCase
import app.feeds.PinToWishListUseCase
import app.feeds.PreferencesAction
import app.feeds.RankingInfoVisibility
import app.feeds.ResetAction
import app.feeds.ShouldDisplayProductRankingInfoUseCase
import app.filters2.AdvancedFilterResponseResult
import app.filters2.FilterType
import app.filters2.SearchTarget
import app.filters2.PritaToResult
import app.filters2.isCategory
import app.filters2.isSizeCategory
import app.feed4.LoadFeedCoroutine
import app.filters2.AdvancedFilters
import app.support.checks.CommonUtils
import app.support.checks.buildFilteredList
import app.filters2.toFilterModel
import app.filters3.AdvancedPreFilters
import app.logging.LogRegistry
import app.navigation.Action
import app.navigation.Brand
import app.navigation.FeedItem
import app.navigation.FeedState
import app.navigation.PriceInfo
import app.navigation.SalePriceInfo
import app.navigation.Signal
import app.navigation.UiPriceInfo
import app.search.SearchResult
import app.util.AppHelpers
import app.util.getFeedViewType
import app.util2.StringResolver
import com.dalterel.lystapp.R
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import feed.FeedActions

/**
 * The savedState handle must already hold a SearchTarget under "FEED_TYPE_KEY"; otherwise
 * searchTarget(), and every method that calls it, throws.
 */
class FeedViewModel(
    val feedTracker: FeedActions,
    val strings: StringResolver,
    val pinToWishListUseCase: PinToWishListUseCase,
    val loadProductsUseCase: LoadFeedProductsUseCase,
    val resetAction: ResetAction,
    val preferencesAction: PreferencesAction,
    private val shouldDisplayProductRankingInfoUseCase: ShouldDisplayProductRankingInfoUseCase,
    private val shouldDisplayDisclaimerInfoBannerUseCase: RankingInfoVisibility,
    val savedState: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
    private val fensalorConfiguration: FeatureFlagQuery
) : ViewModel()  {

    /**
     * The feed starts in Loading with empty lists and nextPage = 1, so the first successful result
     * leaves nextPage at 2.
     */
    private val _state: MutableStateFlow<FeedState> = MutableStateFlow(
        FeedState(
            loadingState = Signal.Loading,
            title = null,
            products = emptyList(),
            feedFilters = emptyList(),
            quickFilterItems = QuickFilterItems(railItems = emptyList(), sortByItem = null, productCount = null),
            brand = null,
            activeFilters = emptyList(),
            nextPage = 1,
            preFilters = null
        )
    )

    /**
     * Created with no replay and no extra buffer. An emit with no collector is dropped, and an
     * emit with collectors suspends until each one has received it.
     */
    private val _actions: MutableSharedFlow<Action> = MutableSharedFlow()

    /**
     * Both public properties are the same flow objects as the private ones, typed as mutable
     * rather than as read-only views.
     */
    val state: MutableStateFlow<FeedState> = _state
    val actions: MutableSharedFlow<Action> = _actions

    /**
     * With no results, the filters still go through getPritaTo and the rail is rebuilt, so
     * filtering stays usable. The products are cleared and the count set to 0, while title, brand,
     * activeFilters and nextPage keep their current values.
     */
    suspend fun handleEmpty(searchResult: SearchResult.Empty) {
        val feedType = searchTarget()
        val filterList = getPritaTo(searchResult.pritaTo, searchResult.filters)
        val filtered2 = CommonUtils.buildFilteredList(feedType, strings, filterList, emptyList())
        val currentState = _state.value
        _state.emit(
            currentState.copy(
                loadingState = Signal.Idle,
                products = emptyList(),
                feedFilters = filterList.map { it.toFilterModel() },
                quickFilterItems = currentState.quickFilterItems.copy(
                    railItems = filtered2,
                    productCount = 0
                )
            )
        )
    }

    suspend fun handleSuccess(
        reloadFilters: Boolean,
        searchResult: SearchResult.Success
    ) {
        // A reload drops everything shown, including earlier Banner and Disclaimer items, so the
        // checks further down can add them again.
        val existingProducts = if (reloadFilters) emptyList() else _state.value.products
        val filters = getPritaTo(searchResult.pritaTo, searchResult.filters)

        // Same result as received, with the filters swapped for the ones adjusted by getPritaTo.
        // The arguments are positional, so they follow the constructor's parameter order.
        val searchSuccess = SearchResult.Success(
            searchResult.title,
            searchResult.products,
            filters,
            searchResult.pritaTo,
            searchResult.quickFilters,
            searchResult.preFilters,
            searchResult.brand,
            searchResult.meta
        )
        val feedFilters = searchSuccess.filters.map { it.toFilterModel() }
        // Pre-filters are hidden and never count as active, even when the response marks them
        // active.
        val activeFilters = feedFilters.filter { filter ->
            !filter.preFilter && filter.active
        }
        val feedType = searchTarget()
        // The rail is built only from this response's filters and this page's products, not from
        // products loaded earlier.
        val filtered = CommonUtils.buildFilteredList(feedType, strings, searchSuccess.filters, searchSuccess.products)
        // The count pill shows the total reported in meta, not the number of products loaded so
        // far.
        val total = searchSuccess.meta.total
        val sortTitle = strings.getString(R.string.feed_sort_title)
        val quickFilterItems = QuickFilterItems(railItems = filtered, sortByItem = FeedPillUI.SortBy(sortTitle), productCount = total)

        val received = searchSuccess.brand
        val brand = if (received != null) {
            // Formatted in the default locale, so 12345 followers becomes "12,345" under US
            // English.
            val formattedFollowers = NumberFormat.getInstance().format(received.followersCount)
            // Initials are the first character of each space-separated word. "Acme Studio Co"
            // gives "ASC", empty pieces from doubled spaces are skipped, and a blank name gives an
            // empty string.
            val brandInitial = if (received.name.isBlank()) {
                ""
            } else {
                received.name.split(" ")
                    .filterNot { it.isBlank() }
                    .map { it.first() }
                    .joinToString(separator = "")
            }
            Brand(
                name = received.name,
                slug = received.slug,
                description = received.description,
                descriptionTitle = strings.format(R.string.brand_feed_description_title, received.name),
                brandType = received.brandType,
                following = received.following,
                followersCount = strings.format(R.string.brand_feed_brand_followers, formattedFollowers),
                profileImage = received.profileImage,
                brandInitials = brandInitial,
                coverImage = received.coverImage,
                shareUrl = received.shareUrl
            )
        } else {
            null
        }

        val rankingInfoItems = ArrayList<FeedItem>()
        // Because of short-circuiting, the ranking use case is only asked when no Banner is
        // already in the list, so later pages never add a second one.
        if (!existingProducts.contains(FeedItem.Banner) &&
            shouldDisplayProductRankingInfoUseCase.shouldDisplay().show
        ) {
            rankingInfoItems.add(FeedItem.Banner)
        }

        val disclaimerItems = ArrayList<FeedItem>()
        // The disclaimer flag and use case are only queried when no Disclaimer is already shown.
        // The flag value is passed to decide(), which makes the final call.
        if (!existingProducts.contains(FeedItem.Disclaimer)) {
            val isDisclaimerEnabled = fensalorConfiguration.isEnabled(ConsentPurpose.DISCLAIMER_BANNER)
            if (shouldDisplayDisclaimerInfoBannerUseCase.decide(isDisclaimerEnabled).show) {
                disclaimerItems.add(FeedItem.Disclaimer)
            }
        }

        // The price types are copied field by field into the navigation types. A missing nudge
        // stays null.
        val resultProducts = searchSuccess.products.map { product ->
            FeedItem.FeedProduct(
                id = product.id,
                linkId = product.linkId,
                designerSlug = product.designerSlug,
                designerName = product.designerName,
                slug = product.slug,
                title = product.title,
                image = product.image,
                price = product.price,
                priceInfoApi = PriceInfo(
                    product.priceInfoApi.amount,
                    product.priceInfoApi.currencyCode
                ),
                onSale = product.onSale,
                salePrice = product.salePrice,
                salePriceInfoApi = SalePriceInfo(
                    product.salePriceInfoApi.amount,
                    product.salePriceInfoApi.currencyCode
                ),
                discount = product.discount,
                isPinned = product.isPinned,
                inStock = product.inStock,
                isIcon = product.isIcon,
                freeShipping = product.freeShipping,
                category = product.category,
                subcategory = product.subcategory,
                retailerSlug = product.retailerSlug,
                widgetType = product.widgetType,
                uiPriceInfo = if (product.discount.isNotEmpty() && product.discount != "0%") {
                    // Any discount text other than empty or "0%" selects Standard (for example
                    // "25%"), and both of those select Alternate.
                    UiPriceInfo.Standard
                } else {
                    UiPriceInfo.Alternate
                },
                nudgeType = product.nudgeType
            )
        }
        // A next page goes below the products already shown.
        var all = existingProducts.plus(resultProducts)
        // The page counter goes up by one per successful result. The filter click handlers and
        // refresh set it back to 1 before loading.
        val nextPage = _state.value.nextPage + 1
        // A null preFilters list stays null; otherwise each entry's type string is turned into a
        // FilterType through its query key.
        val preFilters = searchSuccess.preFilters?.map {
            AdvancedPreFilters(
                value = it.value,
                available = it.available,
                active = it.active,
                type = FilterType.fromQueryKey(it.type)
            )
        }
        val currentState = _state.value
        // New Disclaimer and Banner items go after all products, Disclaimer first. On later pages
        // the existing copies keep their place, and the new products follow them.
        _state.emit(
            currentState.copy(
                loadingState = Signal.Idle,
                title = searchSuccess.title,
                products = all.plus(disclaimerItems.plus(rankingInfoItems)),
                feedFilters = feedFilters,
                quickFilterItems = quickFilterItems,
                brand = brand,
                activeFilters = activeFilters,
                nextPage = nextPage,
                preFilters = preFilters
            )
        )

        // Both counts are the size of the list just emitted, which includes any Banner or
        // Disclaimer items, not only products.
        feedTracker.applyFilters(
            _state.value.products.size, _state.value.products.size, searchSuccess.filters
        )
    }

    /**
     * The tap is tracked first. SALE toggles in place and reloads, five other types open their
     * filter screen with the full feedFilters list, and any other type does nothing.
     */
    suspend fun onFilterClicked(filter: FeedPillUI.Filter) {
        feedTracker.selectFilterType(filter.type, filter.label)
        val feedType = searchTarget()
        val feedViewType = AppHelpers.getFeedViewType(feedType)
        val feedFilters = _state.value.feedFilters

        when (filter.type) {
            FeedPillUI.Filter.FilterType.SALE -> {
                onSaleFilterClicked(filter)
            }
            FeedPillUI.Filter.FilterType.CATEGORY -> {
                _actions.emit(Action.OpenCategoryFilter(filterViewType = feedViewType, activeFilters = feedFilters, fromSizeSelection = false))
            }
            FeedPillUI.Filter.FilterType.BRANDS -> {
                _actions.emit(Action.OpenBrandsFilter(filterViewType = feedViewType, activeFilters = feedFilters))
            }
            FeedPillUI.Filter.FilterType.SIZE -> {
                // Only non-PRODUCT_TYPE categories count here, and the check runs over every
                // filter from the last response, not just activeFilters.
                val isCategorySelected = feedFilters.any { it.type.isCategory() && it.type != FilterType.PRODUCT_TYPE }
                val isSizeCategorySelected = feedFilters.any { it.type.isSizeCategory() }
                // HIGH_LEVEL_SIZE_CATEGORY wins whatever is selected. With both flags off, or with
                // a category already chosen, the plain size screen opens.
                if (fensalorConfiguration.isEnabled(ConsentPurpose.HIGH_LEVEL_SIZE_CATEGORY)) {
                    _actions.emit(Action.OpenCategorySizeFilter(filterViewType = feedViewType, activeFilters = feedFilters))
                } else if (fensalorConfiguration.isEnabled(ConsentPurpose.UNHAPPY_SIZE_PATH) &&
                    !isCategorySelected && !isSizeCategorySelected
                ) {
                    // On the unhappy size path a category has to be picked before sizes can be shown.
                    _actions.emit(Action.OpenCategoryFilter(filterViewType = feedViewType, activeFilters = feedFilters, fromSizeSelection = true))
                } else {
                    _actions.emit(Action.OpenSizeFilter(filterViewType = feedViewType, activeFilters = feedFilters, fromSizeSelection = false))
                }
            }
            FeedPillUI.Filter.FilterType.COLOR -> {
                _actions.emit(Action.OpenColorFilter(filterViewType = feedViewType, activeFilters = feedFilters))
            }
            FeedPillUI.Filter.FilterType.PRICE -> {
                _actions.emit(Action.OpenPriceFilter(filterViewType = feedViewType, activeFilters = feedFilters))
            }
            else -> Unit
        }
    }

    /**
     * An active sale pill removes every SALE-type filter from activeFilters, and an inactive one
     * adds the pill's sale filter. The rail selection is toggled to match, paging restarts and the
     * feed reloads.
     */
    suspend fun onSaleFilterClicked(filter: FeedPillUI.Filter) {
        val currentFilters = if (filter.active) {
            _state.value.activeFilters.filter { it.type != FilterType.SALE }
        } else _state.value.activeFilters.plus(filter.toSaleFilterResponse().toFilterModel())

        val quickFilterItems = _state.value.quickFilterItems
        val resetQuickFilterItems = quickFilterItems.railItems.toggleSelection(filter)

        // Back is emitted before the state change, so with collectors present the state update
        // waits until they have received it.
        actions.emit(Action.Back)

        _state.emit(
            _state.value.copy(
                quickFilterItems = quickFilterItems.copy(railItems = resetQuickFilterItems),
                activeFilters = currentFilters,
                nextPage = 1
            )
        )

        // reload = true is also the default, so this matches the plain call in
        // onQuickFilterClicked.
        loadProducts(reload = true)
    }

    /**
     * The !! throws NullPointerException when no value is stored under the key.
     */
    fun searchTarget(): SearchTarget {
        return savedState.get<SearchTarget>(
            "FEED_TYPE_KEY"
        )!!
    }

    suspend fun getPritaTo(
        pritaTo: List<PritaToResult>?,
        filters: List<AdvancedFilterResponseResult>
    ): List<AdvancedFilterResponseResult> {

        var filterAdvanceResponse = filters
        // instock_size entries are rebuilt only when HIGH_LEVEL_SIZE_CATEGORY is on and
        // pritaTo is non-empty. Otherwise the filters are returned unchanged.
        if (fensalorConfiguration.isEnabled(ConsentPurpose.HIGH_LEVEL_SIZE_CATEGORY) && pritaTo != null && pritaTo.isNotEmpty()) {
            // Each pritaTo entry gives one filter per localised size, with tag as value and
            // displaySize as label. Two entries with 3 and 2 sizes give 5 filters, in that order.
            val instockSizes = pritaTo.map { sizeFilter ->
                sizeFilter.localisedSizes.map {
                    AdvancedFilterResponseResult(
                        value = it.tag,
                        type = "instock_size",
                        label = it.displaySize,
                        children = emptyList(),
                        active = true,
                        available = true,
                        preFilter = false
                    )
                }
            }.flatten()
            // Incoming instock_size entries are replaced, not merged. The rebuilt ones go at the
            // end, each active and available but not a pre-filter.
            filterAdvanceResponse = filterAdvanceResponse.filter { it.type != "instock_size" }.plus(instockSizes)
        }
        return filterAdvanceResponse
    }

    /**
     * The when is an expression with no else, so a new SearchTarget subtype stops this from
     * compiling until it gets a label.
     */
    fun getFeedTypeLabel(): String {
        return when (searchTarget()) {
            is SearchTarget.SearchDesigner -> "designer"
            is SearchTarget.SearchRetailer -> "retailer"
            is SearchTarget.SearchQuery -> "search results"
            is SearchTarget.NewIn -> "new in"
            is SearchTarget.Sales -> "sales"
            is SearchTarget.Categories -> "browse category"
            is SearchTarget.Discount -> "discount"
        }
    }

    /**
     * Every FeedProduct whose slug matches is replaced, while banners and other items are left
     * alone. Nothing reloads, and if nothing matches the new state equals the old one, so the
     * StateFlow emits nothing.
     */
    fun updateProduct(product: FeedItem.FeedProduct) {
        val currentState = _state.value
        val products = _state.value.products.map { item ->
            if (item is FeedItem.FeedProduct && item.slug == product.slug) product else item
        }
        _state.value = currentState.copy(products = products)
    }

    /**
     * Removal matches on label, so every active filter whose label equals the pill value is
     * dropped. The label is tracked before anything changes.
     */
    suspend fun onQuickFilterClicked(quickFilter: FeedPillUI.QuickFilter) {
        feedTracker.setLabel(quickFilter.value)
        val currentFilters = if (quickFilter.active) {
            _state.value.activeFilters.filter { it.label != quickFilter.value }
        } else _state.value.activeFilters.plus(quickFilter.toFilterResponse().toFilterModel())

        val quickFilterItems = _state.value.quickFilterItems
        val resetQuickFilterItems = quickFilterItems.railItems.toggleSelection(quickFilter)

        actions.emit(Action.Back)

        _state.emit(
            _state.value.copy(
                quickFilterItems = quickFilterItems.copy(railItems = resetQuickFilterItems),
                activeFilters = currentFilters,
                nextPage = 1,
            )
        )

        loadProducts()
    }

    /**
     * Filters stay as they are. Because loadProducts defaults to reload, the next result replaces the
     * products instead of appending to them.
     */
    fun refresh() {
        // The value is set directly instead of emitted, so refresh can stay non-suspending.
        _state.value = _state.value.copy(
            nextPage = 1
        )
        loadProducts()
    }

    /**
     * Each call starts a separate coroutine on the injected dispatcher; LoadFeedCoroutine builds
     * the request and hands an Empty or Success result to handleEmpty/handleSuccess. These
     * coroutines are cancelled when the ViewModel is cleared.
     */
    fun loadProducts(
        reload: Boolean = true,
        updateFrom: Signal = Signal.Done,
        filters: List<AdvancedFilters>? = null
    ) {
        // LoadFeedCoroutine receives this ViewModel together with updateFrom, filters and reload,
        // and runs on the injected dispatcher.
        viewModelScope.launch(dispatcher) {
            LoadFeedCoroutine(this@FeedViewModel, updateFrom, filters, reload).execute()
        }
    }


    /**
     * No web view can open the link: the failure is logged and the user sees the open-link error
     * dialog.
     */
    suspend fun openLinkExternally(url: String) {
        // The URL travels inside the logged exception. The three dialog strings are the title, the
        // description and the positive button label, in that order.
        LogRegistry.error("FeedViewModel", OpenLinkException(url))
        _actions.emit(
            Action.ShowOpenLinkError(
                strings.getString(R.string.product_details_open_link_failed_title),
                strings.getString(R.string.product_details_open_link_failed_description),
                strings.getString(R.string.product_details_open_link_failed_positive_button)
            )
        )
    }

    /**
     * The advanced filters screen's answer: the filters it applied, or a clear-all; a cancelled
     * screen changes nothing.
     */
    fun onFiltersResult(result: ActivityResult) {
        // A result without data returns before the result code is checked. After that, only
        // RESULT_OK goes on.
        val data = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        // The clear flag wins over any FILTER_RESULT list, and a missing list leaves everything
        // unchanged.
        if (data.getBooleanExtra("CLEAR_FILTER_RESULT", false)) filters.clear()
        else data.getParcelableArrayListExtra<AdvancedFilters>("FILTER_RESULT")?.let(filters::apply)
    }

    /** The feed's active filters as a screen's result sets them (the category feed's filter result callback). */
    @JvmField val filters = Filters()

    /**
     * Inner, so each method can launch on the enclosing ViewModel's scope and dispatcher. Both
     * return right away, and the work runs later in that scope.
     */
    inner class Filters {
        /** Clear all: the feed reloads without filters. */
        fun clear() { viewModelScope.launch(dispatcher) { ClearFiltersCoroutine() } }

        /** The chosen filters become the feed's active ones and it reloads from its first page. */
        fun apply(filters: List<AdvancedFilters>) { viewModelScope.launch(dispatcher) { UpdateFiltersCoroutine(filters) } }
    }
}
