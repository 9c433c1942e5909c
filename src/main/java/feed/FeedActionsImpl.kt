/*
 * Turns feed-screen interactions into analytics events sent through one tracker. The SearchTarget
 * given to setFeedType is the only state. Several methods branch on it to choose the event class,
 * item source and slug, while the rest forward a given event or send a fixed one. Calling a method
 * that reads the feed type before setFeedType throws, because the field is lateinit.
 */
package feed

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.analytics.events.AnalyticsEvent.AddedToWishlist
import app.analytics.events.AnalyticsEvent.ClickedFilterPill
import app.analytics.events.AnalyticsEvent.ClickedMoreFilter
import app.analytics.events.AnalyticsEvent.ClickedMoreFiltersPill
import app.analytics.events.AnalyticsEvent.ClickedProduct
import app.analytics.events.AnalyticsEvent.ClickedQuickFilter
import app.analytics.events.AnalyticsEvent.ClickedSaveProduct
import app.analytics.events.AnalyticsEvent.ClickedUnsaveProduct
import app.analytics.events.AnalyticsEvent.ClosedFilters
import app.analytics.events.AnalyticsEvent.FeedDismissed
import app.analytics.events.AnalyticsEvent.OpenedFilters
import app.analytics.events.AnalyticsEvent.ScreenViewCategoryFeed
import app.analytics.events.AnalyticsEvent.ScreenViewFeed
import app.analytics.events.AnalyticsEvent.ScreenViewSearchDesignerFeed
import app.analytics.events.AnalyticsEvent.ScreenViewSearchQueryFeed
import app.analytics.events.AnalyticsEvent.ScreenViewSearchRetailerFeed
import app.analytics.events.AnalyticsEvent.ScrolledFeed
import app.analytics.events.AnalyticsEvent.SearchCleared
import app.analytics.events.AnalyticsEvent.UglAddToListClicked
import app.analytics.events.AnalyticsEvent.ViewedCategoryFeed
import app.analytics.events.AnalyticsEvent.ViewedNewInFeed
import app.analytics.events.AnalyticsEvent.ViewedSalesFeed
import app.analytics.events.ItemSource
import app.filters2.AdvancedFilterResponseResult
import app.filters2.FilterType
import app.filters2.SearchTarget
import app.feed.listeners.FeedPillUI
import app.util.AppHelpers
import app.util.getFeedTypeLabel

class FeedActionsImpl(tracker: CompositeAnalyticsTracker) : FeedActions {

    /**
     * Held as the AnalyticsTracker type; every event in this class goes through its track method.
     */
    private val dispatcher: AnalyticsTracker = tracker

    /**
     * Set only by setFeedType; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var feedType: SearchTarget

    override fun setLabel(label: String) {
        dispatcher.track(ClickedQuickFilter(label))
    }

    override fun openFilters() {
        dispatcher.track(OpenedFilters)
    }

    override fun closeFilters() {
        dispatcher.track(ClosedFilters)
    }

    override fun getFeedId(): String? {
        // Only Categories, SearchDesigner and Discount carry a feedSlug; every other target gives
        // null.
        val feedId = when (val type = feedType) {
            is SearchTarget.Categories -> type.feedSlug
            is SearchTarget.SearchDesigner -> type.feedSlug
            is SearchTarget.Discount -> type.feedSlug
            else -> null
        }
        return feedId
    }

    override fun setFeedType(feedType: SearchTarget) {
        this.feedType = feedType
    }

    override fun dispatchAction(event: ClickedProduct) {
        dispatcher.track(event)
    }

    override fun applyCategory(category: String) {
        // This when has no else branch, so it must name every SearchTarget kind; a new kind needs
        // a branch here.
        val event = when (val type = feedType) {
            is SearchTarget.NewIn -> {
                UglAddToListClicked(
                    ItemSource.NEW_IN,
                    slug = type.slug,
                )
            }
            is SearchTarget.Sales -> {
                UglAddToListClicked(
                    ItemSource.SALES,
                    slug = type.slug,
                )
            }
            is SearchTarget.SearchQuery -> {
                // Only this branch uses the category argument; every other branch ignores it.
                UglAddToListClicked(
                    ItemSource.SEARCH_RESULTS,
                    category,
                )
            }
            is SearchTarget.SearchRetailer -> {
                UglAddToListClicked(
                    ItemSource.DESIGNER,
                    type.retailerSlug,
                )
            }
            is SearchTarget.Categories -> {
                // Categories sends the BROWSE_CATEGORY source with no slug.
                UglAddToListClicked(ItemSource.BROWSE_CATEGORY)
            }
            is SearchTarget.SearchDesigner -> {
                UglAddToListClicked(ItemSource.DESIGNER, type.designerSlug)
            }
            is SearchTarget.Discount -> {
                // Discount is reported under the DESIGNER source, with its discountValue in the
                // slug position.
                UglAddToListClicked(ItemSource.DESIGNER, type.discountValue)
            }
        }
        dispatcher.track(event)
    }

    /**
     * A save sends two events, the click itself and then AddedToWishlist, which is built from the
     * click's product id, slug and currency.
     */
    override fun dispatchSelection(event: ClickedSaveProduct) {
        dispatcher.track(event)
        dispatcher.track(
            AddedToWishlist(
                productId = event.productId,
                slug = event.productSlug,
                currencyCode = event.currencyCode
            )
        )
    }

    override fun selectPage(pageIndex: Int) {
        // The label comes from the current feed type, so it changes after each setFeedType.
        val feedTypeLabel = AppHelpers.getFeedTypeLabel(feedType)
        dispatcher.track(ScrolledFeed(pageIndex, feedTypeLabel))
    }

    override fun onFeedPillClicked(feedPillUI: FeedPillUI.MoreFilters) {
        // Position 0 gives "start", 1 gives "end", and any other position, negative ones included,
        // sends the generic more-filters pill event.
        when (feedPillUI.position) {
            0 -> {
                dispatcher.track(ClickedMoreFilter("start"))
            }
            1 -> {
                dispatcher.track(ClickedMoreFilter("end"))
            }
            else -> dispatcher.track(ClickedMoreFiltersPill)
        }
    }

    override fun applyFilters(
        feedCount: Int,
        totalProductsCount: Int,
        filters: List<AdvancedFilterResponseResult>
    ) {
        when (val type = feedType) {
            is SearchTarget.Categories -> {
                // Each list keeps the filters' original order and holds only the labels of that
                // type.
                val categories =
                    filters.asSequence().filter { it.type == "category" }.map { it.label }.toList()
                val subCategories = filters.asSequence().filter { it.type == "subcategory" }
                    .map { it.label }.toList()
                val productTypes = filters.asSequence().filter { it.type == "product_type" }
                    .map { it.label }.toList()

                // Fallback order: the feed's own slug, then the first subcategory, first category
                // and first product_type label, then "". For example, with feedSlug null and
                // filters [category "Shoes", subcategory "Boots"], the result is "Boots".
                val categoryId = type.feedSlug
                    ?: filters.find { it.type == "subcategory" }?.label
                    ?: filters.find { it.type == "category" }?.label
                    ?: filters.find { it.type == "product_type" }?.label
                    ?: ""

                // Gives 2 when the target has a non-empty originFeedType and 1 when it is null or
                // empty.
                val landingPageCategoryIndex = if (!type.originFeedType.isNullOrEmpty()) 2 else 1
                dispatcher.track(
                    ScreenViewCategoryFeed(
                        categories = categories,
                        feedSlug = categoryId,
                        originFeedType = landingPageCategoryIndex,
                        productTypes = productTypes,
                        productCount = feedCount,
                        subCategories = subCategories,
                        totalItems = totalProductsCount
                    )
                )
            }
            else -> {
                // The inner when must still list Categories to be exhaustive; its "" is never
                // used, because the outer branch already handles Categories.
                val filter = when (val type = feedType) {
                    is SearchTarget.Discount -> type.discountValue
                    is SearchTarget.NewIn -> type.slug ?: ""
                    is SearchTarget.Sales -> type.slug ?: ""
                    is SearchTarget.SearchDesigner -> type.designerSlug
                    is SearchTarget.SearchQuery -> type.query
                    is SearchTarget.SearchRetailer -> type.retailerSlug
                    is SearchTarget.Categories -> ""
                }
                // Unlike the Categories event, this one sends the feed-type label as
                // originFeedType rather than a number.
                val feedTypeLabel = AppHelpers.getFeedTypeLabel(feedType)
                dispatcher.track(
                    ScreenViewFeed(
                        feedSlug = filter, originFeedType = feedTypeLabel, productCount = feedCount,
                        totalItems = totalProductsCount
                    )
                )
            }
        }
    }

    override fun sendEvent(event: ClickedUnsaveProduct) {
        dispatcher.track(event)
    }

    override fun clearSearch() {
        dispatcher.track(SearchCleared)
    }

    override fun resetFeed() {
        // Each target kind maps to one view event; Discount shares ViewedCategoryFeed with
        // Categories, and only NewIn, Sales and SearchDesigner pass a slug.
        val event = when (val type = feedType) {
            is SearchTarget.Categories -> ViewedCategoryFeed
            is SearchTarget.NewIn -> ViewedNewInFeed(type.slug)
            is SearchTarget.Sales -> ViewedSalesFeed(type.slug)
            is SearchTarget.SearchDesigner -> ScreenViewSearchDesignerFeed(type.designerSlug)
            is SearchTarget.SearchQuery -> ScreenViewSearchQueryFeed
            is SearchTarget.SearchRetailer -> ScreenViewSearchRetailerFeed
            is SearchTarget.Discount -> ViewedCategoryFeed
        }
        dispatcher.track(event)
    }

    override fun selectFilterType(type: FeedPillUI.Filter.FilterType, value: String) {
        // This covers every pill type. BRANDS is sent under the designer key and SIZE under the in-stock size key.
        val filterType = when (type) {
            FeedPillUI.Filter.FilterType.SALE -> FilterType.SALE
            FeedPillUI.Filter.FilterType.CATEGORY -> FilterType.CATEGORY
            FeedPillUI.Filter.FilterType.BRANDS -> FilterType.DESIGNER
            FeedPillUI.Filter.FilterType.COLOR -> FilterType.COLOR
            FeedPillUI.Filter.FilterType.PRICE -> FilterType.PRICE
            FeedPillUI.Filter.FilterType.SIZE -> FilterType.IN_SOCK_SIZE
        }
        // The tracked key is the filter type's queryKey, paired with the raw pill value.
        dispatcher.track(ClickedFilterPill(filterType.queryKey, value))
    }

    override fun onDismiss() {
        // FeedDismissed carries no data and does not read the feed type, so it works before
        // setFeedType.
        dispatcher.track(FeedDismissed)
    }

}
