/*
 * Collects what the product details screen learns over time (the launch args, the loaded product
 * with its sizes, and the buy option) in four mutable fields, and builds each analytics event from
 * whatever is set when the track call runs. Simple taps send fixed events, while the save, unsave,
 * description and buy-option events fill many fields from those same sources. getAllStoreTracker
 * gathers the shared values, and the description and buy-option events reuse it, so both are
 * dropped until setProduct has run. The fields are only overwritten, never cleared, except when a
 * setter is passed null.
 */
package product

import app.analytics.events.AnalyticsEvent
import app.analytics2.CompositeAnalyticsTracker
import app.product.details.ProductDetailsState
import app.product.details.ProductDetailsTracking.AllStoreTracker
import app.productdetails2.ProductSizeSection
import app.productdetails2.RelatedProductsUi
import app.shopping.BuyOptionResult
import app.shopping.PurchaseFlowType
import productdetails.ProductDetailsNavigator.ProductDetailsArgs

/**
 * Sends the product details screen's analytics. The screen hands it the args on first launch, the
 * loaded product with its sizes, and the best buy option once it is known; events carry what has
 * been handed so far.
 */
class ProductDetailsTracker(private val tracker: CompositeAnalyticsTracker) {

    /**
     * Set by trackFirstLaunch; supplies feed types, nudge type and home-content names to the rich
     * events, and the fallback slug before the product loads.
     */
    private var args: ProductDetailsArgs? = null
    /**
     * Null until setProduct runs; while it is null, getAllStoreTracker returns null and the
     * description and buy-option events are not sent.
     */
    private var product: ProductDetailsState.Success? = null
    /**
     * Replaced together with product, possibly by null; it decides the size counts and
     * sizeDataType.
     */
    private var sizes: ProductSizeSection? = null
    /**
     * May stay null; then price, currency and retailer fields come out null, isCheckout false, and
     * onSale falls back to the product.
     */
    private var buyOption: BuyOptionResult? = null

    /**
     * Before the product loads, this falls back to the launch slug and then to an empty string;
     * for example, args slug "red-dress" and no product give "red-dress".
     */
    private val productId: String get() = product?.id ?: args?.slug.orEmpty()
    /**
     * Same fallback chain as productId, but starting from the loaded product's slug.
     */
    private val productSlug: String get() = product?.slug ?: args?.slug.orEmpty()

    /**
     * Also stores args, so it must run before the other calls if their events are to carry feed
     * and nudge data.
     */
    fun trackFirstLaunch(args: ProductDetailsArgs) {
        this.args = args
        tracker.track(AnalyticsEvent.ViewedProductDetails)
    }

    /**
     * Replaces both values at once, so passing null sizes drops an earlier size section.
     */
    fun setProduct(product: ProductDetailsState.Success, sizes: ProductSizeSection?) {
        this.product = product
        this.sizes = sizes
    }

    /**
     * Null is accepted and clears any earlier option.
     */
    fun setBestBuyOption(buyOption: BuyOptionResult?) {
        this.buyOption = buyOption
    }

    /**
     * Uses the tracker's productId, so before load it reports the slug fallback.
     */
    fun trackImageChanged(position: Int, imageUrl: String) {
        tracker.track(AnalyticsEvent.GallerySwiped(productId, position))
    }

    /**
     * Reports the productId passed in, which shadows the tracker's own property.
     */
    fun trackCarouselClicked(position: Int, productId: String) {
        tracker.track(AnalyticsEvent.ViewedImage(productId, position))
    }

    /**
     * Reads buyOption once into a local so every field comes from the same option; price is the
     * original amount and salePrice the discounted one, both as strings or null.
     */
    fun trackPin() {
        val option = buyOption
        tracker.track(
            AnalyticsEvent.ClickedSaveProduct(
                currencyCode = option?.currencyCode,
                designerSlug = product?.designerInfo?.slug,
                onSale = option?.onSale ?: product?.carouselInfo?.onSale ?: false,
                originFeedType = args?.originFeedType,
                price = option?.originalPrice?.amount?.toString(),
                productCategory = product?.category,
                productId = productId,
                productSlug = productSlug,
                productSubcategory = product?.subcategory,
                referrerFeedType = args?.referrerFeedType,
                retailerSlug = option?.retailerSlug,
                salePrice = option?.discountedPrice?.amount?.toString(),
                location = LOCATION,
                nudgeType = args?.nudgeType,
            )
        )
    }

    /**
     * Same fields as trackPin, except that nudgeType is not sent.
     */
    fun trackUnpin() {
        val option = buyOption
        tracker.track(
            AnalyticsEvent.ClickedUnsaveProduct(
                currencyCode = option?.currencyCode,
                designerSlug = product?.designerInfo?.slug,
                onSale = option?.onSale ?: product?.carouselInfo?.onSale ?: false,
                originFeedType = args?.originFeedType,
                price = option?.originalPrice?.amount?.toString(),
                productCategory = product?.category,
                productId = productId,
                productSlug = productSlug,
                productSubcategory = product?.subcategory,
                referrerFeedType = args?.referrerFeedType,
                retailerSlug = option?.retailerSlug,
                salePrice = option?.discountedPrice?.amount?.toString(),
                location = LOCATION,
            )
        )
    }

    /**
     * Sent only once the product is loaded: the event needs its counts.
     */
    fun trackDescriptionClicked() {
        // Returns without sending anything when the product has not loaded yet.
        val state = getAllStoreTracker() ?: return
        tracker.track(
            AnalyticsEvent.ClickedDescription(
                currencyCode = state.currencyCode,
                designerSlug = state.designerSlug,
                imagesCount = state.imagesCount,
                inStockOptionsCount = state.inStockOptionsCount,
                inStockSizesCount = state.inStockSizesCount,
                isCheckout = state.isCheckout,
                isMerged = state.isMerged,
                maxPrice = state.maxPrice,
                minPrice = state.minPrice,
                onSale = state.onSale,
                originFeedType = state.originFeedType,
                outOfStockOptionsCount = state.outOfStockOptionsCount,
                outOfStockSizesCount = state.outOfStockSizesCount,
                price = state.productPrice,
                productCategory = state.productCategory,
                productId = state.productId,
                productSlug = state.productSlug,
                productSubcategory = state.productSubcategory,
                referrerFeedType = state.referrerFeedType,
                retailerSlug = state.retailerSlug,
                salePrice = state.salePrice,
                sizeDataType = state.sizeDataType.orEmpty(),
                uniqueRetailerNames = state.uniqueRetailerNames,
                uniqueRetailerNamesCount = state.uniqueRetailerNamesCount,
                contentId = state.contentId,
                isAutomated = state.isAutomated,
                lystName = state.listName,
            )
        )
    }

    /**
     * Sends a null designer slug if the product has not loaded.
     */
    fun trackShopMoreClicked() {
        tracker.track(AnalyticsEvent.OnClickedDesigner(product?.designerInfo?.slug))
    }

    fun trackRelatedItemPinned(relatedProduct: RelatedProductsUi, position: Int) {
        tracker.track(AnalyticsEvent.RelatedProductsClickedSaveProduct())
    }

    fun trackRelatedItemUnpinned(relatedProduct: RelatedProductsUi, position: Int) {
        tracker.track(AnalyticsEvent.RelatedProductsClickedUnSaveProduct())
    }

    fun trackRelatedProductLongClicked() {
        tracker.track(AnalyticsEvent.UglAddToListLongPressed)
    }

    fun trackCompareStoresClicked() {
        tracker.track(AnalyticsEvent.ClickedComparePrices)
    }

    fun trackShareClicked() {
        tracker.track(AnalyticsEvent.ClickedShare)
    }

    fun trackNotificationsEnabled(enabled: Boolean) {
        tracker.track(if (enabled) AnalyticsEvent.ClickedPdpOosAlert else AnalyticsEvent.ClickedPdpOosNotificationSettings)
    }

    /**
     * Like trackDescriptionClicked, but passes sizeDataType as it is (possibly null) and adds
     * nudgeType from args and the buy option's id.
     */
    fun trackBuyOptionCtaClicked() {
        val state = getAllStoreTracker() ?: return
        tracker.track(
            AnalyticsEvent.ClickedBuyOptionCta(
                currencyCode = state.currencyCode,
                designerSlug = state.designerSlug,
                imagesCount = state.imagesCount,
                inStockOptionsCount = state.inStockOptionsCount,
                inStockSizesCount = state.inStockSizesCount,
                isCheckout = state.isCheckout,
                isMerged = state.isMerged,
                maxPrice = state.maxPrice,
                minPrice = state.minPrice,
                onSale = state.onSale,
                originFeedType = state.originFeedType,
                outOfStockOptionsCount = state.outOfStockOptionsCount,
                outOfStockSizesCount = state.outOfStockSizesCount,
                price = state.productPrice,
                productCategory = state.productCategory,
                productId = state.productId,
                productSlug = state.productSlug,
                productSubcategory = state.productSubcategory,
                referrerFeedType = state.referrerFeedType,
                retailerSlug = state.retailerSlug,
                salePrice = state.salePrice,
                sizeDataType = state.sizeDataType,
                uniqueRetailerNames = state.uniqueRetailerNames,
                uniqueRetailerNamesCount = state.uniqueRetailerNamesCount,
                contentId = state.contentId,
                isAutomated = state.isAutomated,
                lystName = state.listName,
                nudgeType = args?.nudgeType,
                buyOptionId = state.buyOptionId,
            )
        )
    }

    /**
     * The tracking state handed on to the all-stores screen; null until the product is loaded.
     */
    fun getAllStoreTracker(): AllStoreTracker? {
        // Without a loaded product there is nothing to hand on, so callers get null and skip their
        // events.
        val product = product ?: return null
        val option = buyOption
        // Reduces the size section to one in-stock flag per size; for localized sizes only the
        // user's default schema counts, and a schema missing from the map gives no sizes. For
        // example, flags true, false, true give 2 in stock and 1 out of stock.
        val sizes = when (val section = sizes) {
            is ProductSizeSection.RetailerSizes -> section.retailerSizes.map { it.inStock }
            is ProductSizeSection.LocalizedSizes ->
                section.localizedSizes[section.userDefaultSchema].orEmpty().map { it.inStock }
            // With no size section, both size counts are 0.
            null -> emptyList()
        }
        // At most one retailer name is known, from the buy option, so the count is 1 or null.
        val retailers = option?.let { listOf(it.retailerName) }
        // pageViewId, contentPosition, listTheme and listType are always null here and isMerged
        // always false; contentId and listName both come from the home content name. minPrice
        // prefers the discounted price over the final price, and onSale falls back from the option
        // to the carousel flag, then to false.
        return AllStoreTracker(
            productId = product.id,
            productSlug = product.slug,
            productCategory = product.category,
            productSubcategory = product.subcategory,
            designerSlug = product.designerInfo?.slug,
            feedName = args?.originFeedType.orEmpty(),
            pageViewId = null,
            originFeedType = args?.originFeedType,
            referrerFeedType = args?.referrerFeedType,
            contentId = args?.homeContentName,
            contentPosition = null,
            isAutomated = args?.homeContentIsAutomated,
            listName = args?.homeContentName,
            listTheme = null,
            listType = null,
            imagesCount = product.carouselInfo?.images?.size ?: 0,
            inStockOptionsCount = product.stockInfo.inStockOptionsCount,
            outOfStockOptionsCount = product.stockInfo.outOfStockOptionsCount,
            inStockSizesCount = sizes.count { it },
            outOfStockSizesCount = sizes.count { !it },
            isCheckout = option?.purchaseFlowType == PurchaseFlowType.InAppCheckout,
            isMerged = false,
            maxPrice = option?.originalPrice?.amount?.toString(),
            minPrice = (option?.discountedPrice ?: option?.finalPrice)?.amount?.toString(),
            sizeDataType = when (this.sizes) {
                is ProductSizeSection.LocalizedSizes -> "localized"
                is ProductSizeSection.RetailerSizes -> "retailer"
                // Null when no size section was set; the description event turns that into an
                // empty string.
                null -> null
            },
            uniqueRetailerNames = retailers,
            uniqueRetailerNamesCount = retailers?.size,
            productPrice = option?.originalPrice?.amount?.toString(),
            salePrice = option?.discountedPrice?.amount?.toString(),
            currencyCode = option?.currencyCode,
            onSale = option?.onSale ?: product.carouselInfo?.onSale ?: false,
            retailerSlug = option?.retailerSlug,
            buyOptionId = option?.linkId?.toString(),
        )
    }

    /**
     * Private, so both save events of this screen carry the same fixed location text.
     */
    private companion object {
        const val LOCATION = "product details"
    }
}
