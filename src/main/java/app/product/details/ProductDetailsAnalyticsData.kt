/*
 * Holds one product's stock counts, price strings, retailer names, category and buy options as a
 * single value, and being a data class gives it equality and copy across all these fields.
 */
package app.product.details

import app.productdetails.BuyOptionResponse

/**
 * Eight fields are var (currency, the four prices, the sale flag, retailer slug and buy option
 * id), so they can change after construction. Prices stay nullable strings, and
 * uniqueRetailerNamesCount is stored apart from uniqueRetailerNames, so nothing here keeps the two
 * in step.
 */
data class ProductDetailsAnalyticsData(
    var currencyCode: String?,
    val designerSlug: String?,
    val imagesCount: Int,
    val inStockOptionsCount: Int,
    val inStockSizesCount: Int,
    val isCheckout: Boolean,
    val isMerged: Boolean,
    var maxPrice: String?,
    var minPrice: String?,
    var onSale: Boolean,
    val outOfStockOptionsCount: Int,
    val outOfStockSizesCount: Int,
    var price: String?,
    val productCategory: String?,
    val productId: String,
    val productSlug: String,
    val productSubcategory: String?,
    var retailerSlug: String?,
    var salePrice: String?,
    val sizeDataType: String,
    val uniqueRetailerNames: List<String>,
    val uniqueRetailerNamesCount: Int,
    val isLocalizedSchema: Boolean,
    val buyOptionResponses: List<BuyOptionResponse>,
    var buyOptionId: String? = null
)
