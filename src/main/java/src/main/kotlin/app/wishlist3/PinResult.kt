/*
 * Two singleton outcomes, Pinned or Unpinned, so a when over PinResult can be exhaustive.
 */
package app.wishlist3

sealed class PinResult {
  object Pinned : PinResult()
  object Unpinned : PinResult()
}
