package app.analytics.events

/**
 * Sealed, so a when over AnalyticsEvent used as an expression must name every subclass, and adding
 * one here stops such expressions compiling until they handle it. Events without data are objects,
 * so each is a single shared instance.
 */
sealed class AnalyticsEvent {
    object Blank : AnalyticsEvent()

    data class ViewedImage(val productId: String, val position: Int) : AnalyticsEvent()

    object ViewedScreen : AnalyticsEvent()

    object ClosedScreen : AnalyticsEvent()

    object ClickedBack : AnalyticsEvent()

    data class OpenedSizePicker(val type: String? = null) : AnalyticsEvent()

    object DismissedSizePicker : AnalyticsEvent()

    data class OnSizeSelected(
        val localizedSize: String?,
        val localizedTag: String?,
        val retailerSize: String,
        val inStockStatus: String
    ) : AnalyticsEvent()

    /**
     * The schema is private, so callers cannot read it back, but it still takes part in equals,
     * hashCode and toString.
     */
    data class OnSizeSchemaSelected(private val selectedSchema: String) : AnalyticsEvent()

    object OpenedSizeGuide : AnalyticsEvent()

    data class OnClickedDesigner(val designerSlug: String?) : AnalyticsEvent()

    /**
     * As in OnSizeSchemaSelected, the promotion id shows only through equals, hashCode and
     * toString.
     */
    data class EncounteredPromotion(private val promotionId: String) : AnalyticsEvent()

    object ClickedPromotion : AnalyticsEvent()

    object ClickedSaleHeader : AnalyticsEvent()

    data class SharedProduct(
        val activityType: String,
        val productTitle: String,
        val productIdentifier: String,
        val productCategory: String,
        val productOnSale: Boolean
    ) : AnalyticsEvent()

    /**
     * uniqueRetailerNamesCount is passed separately from uniqueRetailerNames, and nothing here
     * ties it to the list's size. Only fields with defaults may be left out.
     */
    data class ClickedAddToBag(
        val contentId: String? = null,
        val contentPosition: String? = null,
        val designerSlug: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val isAutomated: Boolean? = null,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val uniqueRetailerNames: List<String>?,
        val uniqueRetailerNamesCount: Int?
    ) : AnalyticsEvent()

    object ClickedCheckout : AnalyticsEvent()

    object ScrolledGallery : AnalyticsEvent()

    data class ScreenViewGallery(val inStock: Boolean) : AnalyticsEvent()

    data class ChangedSortOrder(val value: String) : AnalyticsEvent()

    object OpenedGallery : AnalyticsEvent()

    object ClosedGallery : AnalyticsEvent()

    object ClickedStyleHeader : AnalyticsEvent()

    object ClickedActivityHeader : AnalyticsEvent()

    object ClickedOccasionHeader : AnalyticsEvent()

    data class ClickedStyle(val position: Int? = null, val title: String? = null) : AnalyticsEvent()

    data class ClickedActivity(val position: Int? = null, val title: String? = null) : AnalyticsEvent()

    data class ClickedOccasion(val position: Int? = null, val title: String? = null) : AnalyticsEvent()

    object ClickedAddPaymentMethod : AnalyticsEvent()

    object ClickedOnboardingBrands : AnalyticsEvent()
}
