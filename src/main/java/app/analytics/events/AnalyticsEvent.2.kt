package app.analytics.events

/**
 * Sealed, so a `when` over every subtype compiles without an else branch, and adding a subtype
 * makes such a `when` fail to compile until it handles it.
 */
sealed class AnalyticsEvent {
    /**
     * Objects carry no fields, so each is a single shared instance and compares equal only to
     * itself.
     */
    object ClickedSaleHeader : AnalyticsEvent()

    object Blank : AnalyticsEvent()

    object ClickedAddPaymentMethod : AnalyticsEvent()

    object ClickedBack : AnalyticsEvent()

    /**
     * isAutomated and lystName have no default and must be passed, even as null. Only contentId,
     * lystTheme and lystType may be left out.
     */
    data class ViewedInStockProduct(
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
        val uniqueRetailerNames: List<String>,
        val uniqueRetailerNamesCount: Int,
        val contentId: String? = null,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String? = null,
        val lystType: String? = null
    ) : AnalyticsEvent()

    /**
     * Same fields as ViewedInStockProduct, but it is a separate type, so the two never compare
     * equal even with identical values.
     */
    data class ViewedOutOfStockProduct(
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
        val uniqueRetailerNames: List<String>,
        val uniqueRetailerNamesCount: Int,
        val contentId: String? = null,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String? = null,
        val lystType: String? = null
    ) : AnalyticsEvent()
}
