/*
 * Two-state outcome the pin use case returns to its callers.
 */
package wishlist4

sealed class PinToWishListResult {
    object NotPinned : PinToWishListResult()
    object Pinned : PinToWishListResult()
}
