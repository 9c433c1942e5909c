/*
 * Drives a screen that shows a user-generated list of products and then a related-products
 * section, all as one flat list of UI rows. Each loader sets isLoading, calls a use case with the
 * slug, token and id read from saved state, and clears isLoading. It then either folds the result
 * into uiState or emits a snackbar event on events. loadFeed resets the state with header rows and
 * the first page, and loadFeedPage appends later list pages. When nextPage comes back null,
 * loadRelatedProducts adds a related header and the first related page, and
 * loadRelatedProductsPage appends more.
 */
package com.dalterel.user_generated_list.feed

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import ugl.feed.FeedEvent
import ugl.feed.UglFeedUi
import ugl.feed.UglFeedState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util2.StringResolver
import app.ugl.feed.CloseInformationBannerUseCase
import app.ugl.feed.DeleteUglUseCase
import app.ugl.feed.FetchUglPageUseCase
import app.ugl.feed.GetInformationBannerUseCase
import app.ugl.feed.GetUglFeedDetailResult
import app.ugl.feed.GetUglRelatedProductsFeedDetailResult
import app.ugl.feed.GetUglRelatedProductsFeedDetailUseCase
import app.ugl.feed.UglFeedDetailResult
import app.support.checks.CommonUtils
import app.support.checks.toSubscriptionModel
import wishlist.PinToWishListUseCase

class UserGeneratedListFeedViewModel(
    private val getUglFeedDetailUseCase: FetchUglPageUseCase,
    private val getUglRelatedProductsFeedDetailUseCase: GetUglRelatedProductsFeedDetailUseCase,
    val deleteUglUseCase: DeleteUglUseCase,
    val pinToWishListUseCase: PinToWishListUseCase,
    private val shouldDisplayUglInformationBannerUseCase: GetInformationBannerUseCase,
    val saveUserClosedUglInformationBannerUseCase: CloseInformationBannerUseCase,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
    fallbackDispatcher: CompositeAnalyticsTracker
) : ViewModel() {

    /**
     * Exposes the composite tracker passed to the constructor under the wider AnalyticsTracker
     * type.
     */
    val fallbackDispatcher: AnalyticsTracker = fallbackDispatcher

    /**
     * Starts empty with nextPage 1 and loadingUgl true, so paging begins in the list phase before
     * any result has arrived; loadingUgl turns false only once related products have been added.
     */
    val uiState = MutableStateFlow(
        UglFeedState(
            title = "",
            isLoading = false,
            productCount = 0,
            items = emptyList(),
            nextPage = 1,
            loadingUgl = true
        )
    )
    /**
     * Read-only view of uiState for observers; every write in this class goes through uiState.
     */
    val state: StateFlow<UglFeedState> = uiState

    /**
     * Created with no replay and no buffer, so emit suspends until each current collector has
     * taken the event, and an event emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<FeedEvent>()
    val eventFlow: SharedFlow<FeedEvent> = events

    /**
     * Read once on first use; a missing argument becomes an empty string that is still sent to the
     * use cases. The getters' JVM names differ from getUglSlug() and the others below, which
     * return the same values.
     */
    @get:JvmName("uglSlugValue")
    val uglSlug by lazy { savedStateHandle.get<String>("domain") ?: "" }

    @get:JvmName("uglIdValue")
    val uglId by lazy { savedStateHandle.get<String>("id") ?: "" }

    @get:JvmName("uglTokenValue")
    val uglToken by lazy { savedStateHandle.get<String>("type") ?: "" }

    /**
     * Like the other loaders, this changes items only on Success; on Error or Loading the rows
     * already shown stay as they were.
     */
    suspend fun loadFeed() {
        uiState.value = uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglFeedDetailUseCase.fetchPage(
            getUglSlug(),
            getUglToken(),
            getUglId(),
            page = 1
        )

        // Cleared before the result is checked, so the error branches also end with isLoading
        // false.
        uiState.value = uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglFeedDetailResult.Error -> emitGenericError()
            // A Loading result is reported with the no-internet message and does not keep the
            // spinner on.
            GetUglFeedDetailResult.Loading -> emitNoInternetError()
            is GetUglFeedDetailResult.Success -> {

                val feed: UglFeedDetailResult = feedResult.feed

                val productCountText = strings.formatQuantity(
                    R.plurals.ugl_feed_products_count,
                    feed.productCount,
                    feed.productCount
                )
                // The header rows (product count, then the banner) come above the list's items.
                val headerList = mutableListOf<UglFeedUi>(
                    UglFeedUi.UglHeaderUi(productCountText)
                )
                // Asked again on every loadFeed; the banner row goes in only when show is true.
                val shouldDisplayUglInformationBanner = shouldDisplayUglInformationBannerUseCase.invoke()
                if (shouldDisplayUglInformationBanner.show) {
                    headerList.add(UglFeedUi.InformationBannerUi)
                }

                val subscriptionModels = feed.items
                    .map { CommonUtils.toSubscriptionModel(it) }

                // Builds a new state object instead of copying, so rows from earlier loads are
                // dropped and a reload starts over from the first page. For example, a first page
                // of 3 items with the banner shown yields items [header, banner, p1, p2, p3].
                uiState.value = UglFeedState(
                    title = feed.title,
                    isLoading = false,
                    items = headerList + subscriptionModels,
                    nextPage = feed.nextPage,
                    productCount = feed.productCount,
                    loadingUgl = true
                )

                // With no further pages of the list, continue with the related products.
                if (uiState.value.nextPage == null) {
                    // Launched rather than awaited, so loadFeed returns before related products
                    // arrive; the job runs on dispatcher and is cancelled with viewModelScope when
                    // the ViewModel is cleared.
                    viewModelScope.launch(dispatcher) {
                        loadRelatedProducts()
                    }
                }
            }
        }
    }

    /**
     * Always asks for related page 1 and appends it, then replaces nextPage with the related
     * feed's next page, so from here on nextPage counts related pages, not list pages.
     */
    suspend fun loadRelatedProducts() {
        uiState.value = uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglRelatedProductsFeedDetailUseCase.invoke(
            getUglSlug(),
            getUglToken(),
            getUglId(),
            page = 1
        )

        uiState.value = uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglRelatedProductsFeedDetailResult.Error -> emitGenericError()

            GetUglRelatedProductsFeedDetailResult.Loading -> emitNoInternetError()

            is GetUglRelatedProductsFeedDetailResult.Success -> {
                val relatedFeed = feedResult.feed

                val title = listOf<UglFeedUi>(UglFeedUi.RelatedProductsHeaderUi)

                val subscriptionModels = relatedFeed.items
                    .map { CommonUtils.toSubscriptionModel(it) }

                // The related header and the related items go below the list's items: with a
                // header, list items A, B and related item R, the order is [header, A, B, related
                // header, R].
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    items = uiState.value.items + title + subscriptionModels,
                    nextPage = relatedFeed.nextPage,
                    loadingUgl = false
                )
            }
        }
    }

    /**
     * Appends one list page; unlike loadFeed, reaching a null nextPage here does not start the
     * related-products load.
     */
    suspend fun loadFeedPage(page: Int) {
        uiState.value = uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglFeedDetailUseCase.fetchPage(
            getUglSlug(),
            getUglToken(),
            getUglId(),
            page = page
        )

        uiState.value = uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglFeedDetailResult.Error -> emitGenericError()
            GetUglFeedDetailResult.Loading -> emitNoInternetError()
            is GetUglFeedDetailResult.Success -> {
                val feed = feedResult.feed

                // Read after isLoading was reset, so it holds every row already shown, headers
                // included.
                val oldItems = uiState.value.items

                val subscriptionModels = feed.items
                    .map { CommonUtils.toSubscriptionModel(it) }

                // Each new page goes below the items already shown.
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    items = oldItems + subscriptionModels,
                    nextPage = feed.nextPage,
                    loadingUgl = true
                )
            }
        }
    }

    /**
     * Appends a related page with no header row, since loadRelatedProducts added the related
     * header once; productCount keeps the list's count.
     */
    suspend fun loadRelatedProductsPage(page: Int) {
        uiState.value = uiState.value.copy(
            isLoading = true
        )

        val feedResult = getUglRelatedProductsFeedDetailUseCase.invoke(
            getUglSlug(),
            getUglToken(),
            getUglId(),
            page = page
        )

        uiState.value = uiState.value.copy(
            isLoading = false
        )

        when (feedResult) {
            GetUglRelatedProductsFeedDetailResult.Error -> emitGenericError()
            GetUglRelatedProductsFeedDetailResult.Loading -> emitNoInternetError()
            is GetUglRelatedProductsFeedDetailResult.Success -> {
                val relatedFeed = feedResult.feed

                val oldItems = uiState.value.items

                val subscriptionModels = relatedFeed.items
                    .map { CommonUtils.toSubscriptionModel(it) }

                uiState.value = uiState.value.copy(
                    isLoading = false,
                    items = oldItems + subscriptionModels,
                    nextPage = relatedFeed.nextPage,
                    productCount = uiState.value.productCount,
                    loadingUgl = false
                )
            }
        }
    }

    /**
     * Sent as a one-off event rather than stored in uiState, so a collector that starts later
     * never receives it.
     */
    suspend fun emitNoInternetError() {
        events.emit(
            FeedEvent.SnackBarError(
                message = strings.getString(R.string.error_no_internet)
            )
        )
    }

    /**
     * Delivered the same way as emitNoInternetError, with the generic error text.
     */
    suspend fun emitGenericError() {
        events.emit(
            FeedEvent.SnackBarError(
                message = strings.getString(R.string.error_generic)
            )
        )
    }

    /**
     * Accessors used by all four loaders; the first call reads the argument from savedStateHandle
     * and later calls return the cached value.
     */
    fun getUglSlug(): String = uglSlug

    fun getUglToken(): String = uglToken

    fun getUglId(): String = uglId
}
