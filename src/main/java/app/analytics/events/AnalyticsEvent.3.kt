package app.analytics.events

// This file holds part of the AnalyticsEvent hierarchy: the object events, plus the
// two product save and unsave click events with their fields and constructors.
sealed class AnalyticsEvent {

    /**
     * Object events carry no data and each has one instance, so equality is identity.
     */
    object ClickedSaleHeader : AnalyticsEvent()

    object Blank : AnalyticsEvent()

    object ClickedAddPaymentMethod : AnalyticsEvent()

    object ClickedBack : AnalyticsEvent()

    /**
     * Only productId, productSlug, onSale and location are non-null. currencyCode, originFeedType,
     * price and salePrice are nullable but have no default, so every caller must pass them, even
     * as null. All other fields default to null.
     */
    data class ClickedSaveProduct(
        val currencyCode: String?,
        val designerSlug: String? = null,
        val imagesCount: Int? = null,
        val inStockOptionsCount: Int? = null,
        val inStockSizesCount: Int? = null,
        val isCheckout: Boolean? = null,
        val isMerged: Boolean? = null,
        val maxPrice: String? = null,
        val minPrice: String? = null,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int? = null,
        val outOfStockSizesCount: Int? = null,
        val price: String?,
        val productCategory: String? = null,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String? = null,
        val referrerFeedType: String? = null,
        val retailerSlug: String? = null,
        val salePrice: String?,
        val sizeDataType: String? = null,
        val uniqueRetailerNames: List<String>? = null,
        val uniqueRetailerNamesCount: Int? = null,
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val location: String,
        val feedSlug: String? = null,
        val nudgeType: String? = null,
    ) : AnalyticsEvent()

    /**
     * Same fields as ClickedSaveProduct but a separate type, so a save and an unsave built from
     * equal values are never equal, and each needs its own branch in an exhaustive when.
     */
    data class ClickedUnsaveProduct(
        val currencyCode: String?,
        val designerSlug: String? = null,
        val imagesCount: Int? = null,
        val inStockOptionsCount: Int? = null,
        val inStockSizesCount: Int? = null,
        val isCheckout: Boolean? = null,
        val isMerged: Boolean? = null,
        val maxPrice: String? = null,
        val minPrice: String? = null,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int? = null,
        val outOfStockSizesCount: Int? = null,
        val price: String?,
        val productCategory: String? = null,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String? = null,
        val referrerFeedType: String? = null,
        val retailerSlug: String? = null,
        val salePrice: String?,
        val sizeDataType: String? = null,
        val uniqueRetailerNames: List<String>? = null,
        val uniqueRetailerNamesCount: Int? = null,
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val location: String,
        val feedSlug: String? = null,
        val nudgeType: String? = null,
    ) : AnalyticsEvent()
}
