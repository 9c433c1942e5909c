package com.dalterel.user_generated_list.feed

import analytics.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import ugl.feed.FeedEvent
import ugl.feed.FeedUi
import ugl.feed.UglFeedState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util2.StringResolver
import app.ugl.feed.ClearLystSharedPreferences
import app.ugl.feed.DeleteUglUseCase
import app.ugl.feed.FetchUglPageUseCase
import app.ugl.feed.GetInformationBannerUseCase
import app.ugl.feed.GetUglFeedDetailResult
import app.ugl.feed.GetUglRelatedProductsFeedDetailResult
import app.ugl.feed.GetUglRelatedProductsFeedDetailUseCase
import ugl.UglFeed
import wishlist.PinToWishListUseCase

/**
 * Screen state for one user-generated list: its pages come first, then related products once the
 * list reports no next page.
 */
class UserGeneratedListFeedViewModel(
    private val getUglFeedDetailUseCase: FetchUglPageUseCase,
    private val getUglRelatedProductsFeedDetailUseCase: GetUglRelatedProductsFeedDetailUseCase,
    val deleteUglUseCase: DeleteUglUseCase,
    val pinToWishListUseCase: PinToWishListUseCase,
    private val shouldDisplayUglInformationBannerUseCase: GetInformationBannerUseCase,
    val saveUserClosedUglInformationBannerUseCase: ClearLystSharedPreferences,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
    fallbackDispatcher: CompositeAnalyticsTracker
) : ViewModel() {

    val fallbackDispatcher: AnalyticsTracker = fallbackDispatcher

    /**
     * Starts at page 1 with loadingUgl set, because the list pages load before any related
     * products.
     */
    private val _uiState = MutableStateFlow(
        UglFeedState(
            title = "",
            isLoading = false,
            productCount = 0,
            items = emptyList(),
            nextPage = 1,
            loadingUgl = true
        )
    )
    val state: StateFlow<UglFeedState> = _uiState

    /**
     * No replay or buffer, so a snackbar event emitted while nothing collects is dropped, and emit
     * waits for any active collectors.
     */
    private val _events = MutableSharedFlow<FeedEvent>()
    val eventFlow: SharedFlow<FeedEvent> = _events

    /**
     * Read once on first use; a missing argument becomes an empty string that is still sent to the
     * use cases.
     */
    val uglSlug by lazy { savedStateHandle.get<String>("slug") ?: "" }

    val uglId by lazy { savedStateHandle.get<String>("id") ?: "" }

    val uglToken by lazy { savedStateHandle.get<String>("token") ?: "" }

    suspend fun loadFeed() {
        _uiState.value = _uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglFeedDetailUseCase.fetchPage(
            slug = getUglSlug(),
            id = getUglId(),
            token = getUglToken(),
            page = 1
        )

        // Cleared before the result is checked, so an error or missing connection also ends the
        // loading state.
        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglFeedDetailResult.Error -> emitGenericError()
            // A Loading result is reported as a missing connection, not shown as progress.
            GetUglFeedDetailResult.Loading -> emitNoInternetError()
            is GetUglFeedDetailResult.Success -> {

                val feed: UglFeed = feedResult.feed

                // The count is passed twice: once to choose the plural form and once as the number
                // in the text.
                val productCountText = strings.formatQuantity(
                    R.plurals.ugl_feed_products_count,
                    feed.productCount,
                    feed.productCount
                )
                // Header rows are added after the page items, so they end up after every page
                // added later.
                val headerList = mutableListOf<FeedUi>(
                    FeedUi.HeaderUi(productCountText)
                )
                // The banner row is included only when the use case says to show it.
                val shouldDisplayUglInformationBanner = shouldDisplayUglInformationBannerUseCase.invoke()
                if (shouldDisplayUglInformationBanner.show) {
                    headerList.add(FeedUi.InformationBannerUi)
                }

                val subscriptionModels = feed.items
                    .map { it.toSubscriptionModel() }

                // Replaces the whole state instead of copying it, so items from any earlier load
                // are discarded and the list restarts at page 1.
                _uiState.value = UglFeedState(
                    title = feed.title,
                    isLoading = false,
                    items = subscriptionModels + headerList,
                    nextPage = feed.nextPage,
                    productCount = feed.productCount,
                    loadingUgl = true
                )

                // With no further pages of the list, continue with the related products.
                if (_uiState.value.nextPage == null) {
                    // Started as a separate coroutine, so loadFeed returns before the related
                    // products arrive.
                    viewModelScope.launch(dispatcher) {
                        loadRelatedProducts()
                    }
                }
            }
        }
    }

    private suspend fun loadRelatedProducts() {
        _uiState.value = _uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglRelatedProductsFeedDetailUseCase.invoke(
            slug = getUglSlug(),
            id = getUglId(),
            token = getUglToken(),
            page = 1
        )

        // Cleared before the branch so failures also end the loading state.
        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglRelatedProductsFeedDetailResult.Error -> emitGenericError()

            GetUglRelatedProductsFeedDetailResult.Loading -> emitNoInternetError()

            is GetUglRelatedProductsFeedDetailResult.Success -> {
                val relatedFeed = feedResult.feed

                val title = listOf<FeedUi>(FeedUi.RelatedProductsHeaderUi)

                val subscriptionModels = relatedFeed.items
                    .map { it.toSubscriptionModel() }

                // The related header sits between related items and the list items. With list
                // items A, B, a banner and related item R, the order becomes [R, related header,
                // A, B, header, banner].
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    items = subscriptionModels + (title + _uiState.value.items),
                    nextPage = relatedFeed.nextPage,
                    loadingUgl = false
                )
            }
        }
    }

    private suspend fun loadFeedPage(page: Int) {
        _uiState.value = _uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglFeedDetailUseCase.fetchPage(
            slug = getUglSlug(),
            id = getUglId(),
            token = getUglToken(),
            page = page
        )

        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglFeedDetailResult.Error -> emitGenericError()
            GetUglFeedDetailResult.Loading -> emitNoInternetError()
            is GetUglFeedDetailResult.Success -> {
                val feed = feedResult.feed

                val oldItems = _uiState.value.items

                val subscriptionModels = feed.items
                    .map { it.toSubscriptionModel() }

                // Each new page goes before the items already held, so later pages always come
                // first in the list.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    items = subscriptionModels + oldItems,
                    nextPage = feed.nextPage,
                    loadingUgl = true
                )
            }
        }
    }

    private suspend fun loadRelatedProductsPage(page: Int) {
        _uiState.value = _uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglRelatedProductsFeedDetailUseCase.invoke(
            slug = getUglSlug(),
            id = getUglId(),
            token = getUglToken(),
            page = page
        )

        _uiState.value = _uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglRelatedProductsFeedDetailResult.Error -> emitGenericError()
            GetUglRelatedProductsFeedDetailResult.Loading -> emitNoInternetError()
            is GetUglRelatedProductsFeedDetailResult.Success -> {
                val relatedFeed = feedResult.feed

                val oldItems = _uiState.value.items

                val subscriptionModels = relatedFeed.items
                    .map { it.toSubscriptionModel() }

                // loadingUgl stays false, since only related product pages follow from here.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    items = subscriptionModels + oldItems,
                    nextPage = relatedFeed.nextPage,
                    productCount = relatedFeed.productCount,
                    loadingUgl = false
                )
            }
        }
    }

    suspend fun emitNoInternetError() {
        _events.emit(
            FeedEvent.SnackBarError(
                message = strings.getString(R.string.error_no_internet)
            )
        )
    }

    suspend fun emitGenericError() {
        _events.emit(
            FeedEvent.SnackBarError(
                message = strings.getString(R.string.error_generic)
            )
        )
    }

    fun getUglSlug(): String = uglSlug

    fun getUglToken(): String = uglToken

    fun getUglId(): String = uglId
}
