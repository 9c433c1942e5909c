/*
 * Suspending calls that fetch product details, sizes, buy options and products, and that read or
 * update marketing preferences; each yields a result or state object for the caller to inspect.
 */
package app.productdetails

import api.model.DesignerApiResponseJson
import api.model.MarketingPushRequest

/**
 * Network access for product details; each call returns a result wrapper.
 */
interface ProductDetailsApi {

    suspend fun getProductDetails(slug: String): ProductDetailsResult

    suspend fun getProductSizes(productId: String): ProductSizesResult

    suspend fun getBuyOptions(productId: String): BuyOptionsResult

    suspend fun getProducts(productSlug: String): ProductsResult

    suspend fun updateMarketingPreferences(marketingPushRequest: MarketingPushRequest): SimpleState

    suspend fun getPreferences(): PreferencesState
}
