/*
 * Declares a suspending lookup of a discovery page's related products, returning a
 * DiscoveryDetailsPageState.
 */
package home.discovery.data

import discovery2.DiscoveryDetailsPageState

interface DiscoveryRelatedProductsRepository {
    suspend fun getDiscoveryRelatedProducts(
        type: String,
        catalog: String,
        key: String,
        productId: Int
    ): DiscoveryDetailsPageState
}
