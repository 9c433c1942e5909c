/*
 * Contract for loading one page of a discovery collection's details as a UI state.
 */
package discovery.usecase

import product.DiscoveryDetailsState

interface GetDiscoveryDetailsUseCase {

    suspend operator fun invoke(
        slug: String,
        country: String,
        sort: String,
        page: Int,
    ): DiscoveryDetailsState
}
