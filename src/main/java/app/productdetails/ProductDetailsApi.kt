package app.productdetails

import api.model.DesignerApiResponseJson
import api.model.MarketingPushRequest

/**
 * Network access for product details. getDesignerInfo returns nullable raw JSON, while the other
 * calls return result wrappers.
 */
interface ProductDetailsApi {

    suspend fun getProductDetails(slug: String): ProductDetailsResult

    suspend fun getProductSizes(productId: String): ProductSizesResult

    suspend fun getBuyOptions(productId: String): BuyOptionsResult

    suspend fun getDesignerInfo(designerSlug: String): DesignerApiResponseJson?

    suspend fun getProducts(productSlug: String): ProductsResult

    suspend fun updateMarketingPreferences(marketingPushRequest: MarketingPushRequest): SimpleState

    suspend fun getPreferences(): PreferencesState
}
