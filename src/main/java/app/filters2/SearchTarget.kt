package app.filters2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a feed screen shows. FeedView stores it in the view model's saved state under
 * "FEED_TYPE_KEY", and the feed's requests, tracking and quick-filter pills are chosen by its
 * subtype. filters are the filters the screen opens with.
 */
sealed class SearchTarget : Parcelable {

    abstract val filters: List<AdvancedFilters>

    /**
     * slug is the brand's slug and type its brand type ("designer" or "retailer").
     */
    @Parcelize
    data class NewIn(
        val slug: String,
        val type: String,
        override val filters: List<AdvancedFilters>
    ) : SearchTarget()

    @Parcelize
    data class Sales(
        val slug: String,
        val type: String,
        override val filters: List<AdvancedFilters>
    ) : SearchTarget()

    @Parcelize
    data class SearchDesigner(
        val designerSlug: String,
        override val filters: List<AdvancedFilters>,
        val saveSearch: Boolean,
        val originFeedType: String?,
        val feedSlug: String?,
        val title: String? = null
    ) : SearchTarget()

    @Parcelize
    data class SearchRetailer(
        val retailerSlug: String,
        override val filters: List<AdvancedFilters>,
        val saveSearch: Boolean
    ) : SearchTarget()

    @Parcelize
    data class SearchQuery(
        val query: String,
        override val filters: List<AdvancedFilters>
    ) : SearchTarget()

    /**
     * The category and product type lists are required; the other pre-selections may be null.
     */
    @Parcelize
    data class Categories(
        val preCategory: List<String>,
        val preProductType: List<String>,
        val preSubCategory: List<String>?,
        val preDesigner: List<String>?,
        val preColor: List<String>?,
        val preMaterial: List<String>?,
        override val filters: List<AdvancedFilters>,
        val title: String?,
        val originFeedType: String?,
        val feedSlug: String?
    ) : SearchTarget()

    @Parcelize
    data class Discount(
        val discountValue: String,
        val originFeedType: String?,
        val feedSlug: String?,
        override val filters: List<AdvancedFilters>,
        val title: String? = null
    ) : SearchTarget()
}
