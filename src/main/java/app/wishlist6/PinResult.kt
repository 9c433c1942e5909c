/*
 * Outcome of a pin or unpin call, carrying no error detail.
 */
package app.wishlist6

sealed class PinResult {
  object Success : PinResult()
  object Failure : PinResult()
}
