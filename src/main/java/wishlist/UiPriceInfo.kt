/*
 * A two-state flag that says whether a wishlist price is shown.
 */
package wishlist

sealed class UiPriceInfo {
    object Shown : UiPriceInfo()

    object Hidden : UiPriceInfo()
}
