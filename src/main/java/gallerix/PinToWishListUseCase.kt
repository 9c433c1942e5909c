/*
 * A suspending call that takes a pin flag and a nullable id and returns a FetchResult.
 */
package gallerix

import result.FetchResult

interface PinToWishListUseCase {
    suspend operator fun invoke(isPinning: Boolean, id: String?): FetchResult
}
