package app.product.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tracking values the product details screen hands on to the screens it opens.
 */
object ProductDetailsTracking {

    /**
     * The product's tracking state, passed to the all-stores screen in its arguments. The price,
     * currency, sale, retailer and buy option fields are var: the tracker updates them from the
     * chosen buy option, so later events carry them.
     */
    @Parcelize
    data class AllStoreTracker(
        val productId: String,
        val productSlug: String,
        val productCategory: String?,
        val productSubcategory: String?,
        val designerSlug: String?,
        val feedName: String,
        val pageViewId: String?,
        val originFeedType: String?,
        val referrerFeedType: String?,
        val contentId: String?,
        val contentPosition: String?,
        val isAutomated: Boolean?,
        val listName: String?,
        val listTheme: String?,
        val listType: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val outOfStockOptionsCount: Int,
        val inStockSizesCount: Int,
        val outOfStockSizesCount: Int,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val maxPrice: String?,
        val minPrice: String?,
        val sizeDataType: String?,
        val uniqueRetailerNames: List<String>?,
        val uniqueRetailerNamesCount: Int?,
        var productPrice: String?,
        var salePrice: String?,
        var currencyCode: String?,
        var onSale: Boolean,
        var retailerSlug: String?,
        var buyOptionId: String? = null,
    ) : Parcelable
}
