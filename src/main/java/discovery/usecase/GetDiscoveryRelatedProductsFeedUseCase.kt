/*
 * Contract for loading one page of products related to a discovery slug.
 */
package discovery.usecase

import product.DiscoveryState

interface GetDiscoveryRelatedProductsFeedUseCase {
    suspend operator fun invoke(
        slug: String,
        country: String,
        sort: String,
        page: Int,
    ): DiscoveryState
}
