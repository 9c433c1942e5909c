/*
 * Contract for pinning or unpinning an item by id, reporting Pinned or Unpinned.
 */
package app.feeds

interface PinToWishListUseCase {
    suspend fun pin(shouldPin: Boolean, id: String): PinResult
    sealed class PinResult {
        object Pinned : PinResult()
        object Unpinned : PinResult()
    }
}
