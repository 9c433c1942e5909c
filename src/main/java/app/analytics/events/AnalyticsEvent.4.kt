package app.analytics.events

/**
 * Sealed, so an exhaustive `when` over events must list every subclass; adding one breaks such
 * `when`s until they handle it.
 */
sealed class AnalyticsEvent {
    data class GallerySwiped(
        val productId: String,
        val toImageNumber: Int
    ) : AnalyticsEvent()

    /**
     * Unlike ClickedDescription, counts and flags here are nullable. contentId has no default, so
     * callers must pass it explicitly, even as null; only the trailing parameters may be omitted.
     */
    data class ClickedBuyOptionCta(
        val currencyCode: String?,
        val designerSlug: String?,
        val imagesCount: Int?,
        val inStockOptionsCount: Int?,
        val inStockSizesCount: Int?,
        val isCheckout: Boolean?,
        val isMerged: Boolean?,
        val maxPrice: String?,
        val minPrice: String?,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int?,
        val outOfStockSizesCount: Int?,
        val price: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val retailerSlug: String?,
        val salePrice: String?,
        val sizeDataType: String?,
        val uniqueRetailerNames: List<String>?,
        val uniqueRetailerNamesCount: Int?,
        val contentId: String?,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val nudgeType: String? = null,
        val buyOptionId: String? = null,
    ) : AnalyticsEvent()

    /**
     * Counts, isCheckout, isMerged and sizeDataType are non-null here, so callers must supply real
     * values.
     */
    data class ClickedDescription(
        val currencyCode: String?,
        val designerSlug: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val inStockSizesCount: Int,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val maxPrice: String?,
        val minPrice: String?,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int,
        val outOfStockSizesCount: Int,
        val price: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val retailerSlug: String?,
        val salePrice: String?,
        val sizeDataType: String,
        val uniqueRetailerNames: List<String>?,
        val uniqueRetailerNamesCount: Int?,
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
    ) : AnalyticsEvent()

    object ClickedBack : AnalyticsEvent()

    object ClickedSaleHeader : AnalyticsEvent()

    object ClickedAddPaymentMethod : AnalyticsEvent()

    /**
     * The type does not tie the two lists together; matching length or order is up to the caller.
     */
    data class RemovedRetailerSchemaSizes(
        val retailersSlugs: List<String>,
        val retailersIds: List<Int>,
    ) : AnalyticsEvent()

    /**
     * Objects carry no payload and are single instances.
     */
    object Blank : AnalyticsEvent()

    /**
     * revenue is a Double while the prices stay Strings.
     */
    data class TrackRPL(
        val revenue: Double,
        val productId: String,
        val productCategory: String?,
        val productPrice: String?,
        val productSlug: String?,
        val salePrice: String?,
        val onSale: Boolean,
        val currencyCode: String?,
    ) : AnalyticsEvent()
}
