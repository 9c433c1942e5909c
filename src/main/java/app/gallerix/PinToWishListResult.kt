/*
 * Outcome of a wish-list call, with no error detail, only success or failure.
 */
package app.gallerix

sealed class PinToWishListResult {
    object Success : PinToWishListResult()
    object Failure : PinToWishListResult()
}
