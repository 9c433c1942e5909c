/*
 * Describes the parameters of a feed API request as a closed set of immutable variants. Each
 * variant carries a view, a page and the selected advanced filters, plus the key that picks its
 * feed: a search query, a designer or retailer slug, category lists, or a discount value. Because
 * the class is sealed, a when over it can cover every variant without an else branch.
 */
package app.feed2

import app.filters2.AdvancedFilters

/**
 * Stores everything needed to make an API request for a feed
 */
sealed class FeedRequestInfo {

    /**
     * Search feed, keyed by the free-text query.
     */
    data class FeedTypeQueryRequestInfo(

        val searchQuery: String,

        val view: String,

        val page: Int,

        val allSelectedFilters: List<AdvancedFilters>
    ) : FeedRequestInfo()

    /**
     * Designer feed; saveSearch is a flag carried alongside the filters.
     */
    data class FeedTypeDesignerRequestInfo(

        val designerSlug: String,

        val view: String,

        val page: Int,

        val allSelectedFilters: List<AdvancedFilters>,

        val saveSearch: Boolean
    ) : FeedRequestInfo()

    data class FeedTypeRetailerRequestInfo(

        val retailerSlug: String,

        val view: String,

        val page: Int,

        val allSelectedFilters: List<AdvancedFilters>,

        val saveSearch: Boolean
    ) : FeedRequestInfo()

    /**
     * Only the category and product type lists are required; the other pre-lists may be null,
     * which is not the same as empty.
     */
    data class FeedTypeCategoriesRequestInfo(

        val preCategory: List<String>,

        val preProductType: List<String>,

        val preSubCategory: List<String>?,

        val preColor: List<String>?,

        val preMaterial: List<String>?,

        val preDesigner: List<String>?,

        val view: String,

        val page: Int,

        val allSelectedFilters: List<AdvancedFilters>
    ) : FeedRequestInfo()

    /**
     * Both slugs default to null and onSale defaults to true, so callers need only pass page, view
     * and filters.
     */
    data class FeedTypeSaleRequestInfo(

        val designerSlug: String? = null,

        val retailerSlug: String? = null,

        val page: Int,

        val view: String,

        val onSale: Boolean = true,

        val allSelectedFilters: List<AdvancedFilters>
    ) : FeedRequestInfo()

    /**
     * Same fields and defaults as the sale variant, but a distinct type that a when can tell
     * apart.
     */
    data class FeedTypeNewInRequestInfo(

        val designerSlug: String? = null,

        val retailerSlug: String? = null,

        val page: Int,

        val view: String,

        val onSale: Boolean = true,

        val allSelectedFilters: List<AdvancedFilters>
    ) : FeedRequestInfo()

    data class FeedTypeDiscountRequestInfo(

        val discountValue: String,

        val view: String,

        val page: Int,

        val allSelectedFilters: List<AdvancedFilters>
    ) : FeedRequestInfo()
}
