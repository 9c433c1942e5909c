/*
 * Declares a suspending lookup of discovery details by type, catalog, key and product id.
 */
package home.discovery.data

import discovery2.DiscoveryDetailsState

interface DiscoveryDetailsRepository {
    suspend fun getDiscoveryDetails(
        type: String,
        catalog: String,
        key: String,
        productId: Int
    ): DiscoveryDetailsState
}
