/*
 * Declares the wishlist callbacks that WishlistPresenter turns into analytics events: label edits,
 * item actions, opening, dismissal, product counts and scroll position.
 */
package wishlist.presenter

import wishlist.WishlistUiEntry
import wishlist.WishlistUiEntry.WishlistUiItem

interface WishlistView {
    fun onLabelEdited(label: String)
    fun onItemSavedForLater(product: WishlistUiItem)
    fun onWishlistOpened()
    fun reportProductCounts(products: List<WishlistUiEntry>)
    fun trackPosition(position: Int)
    fun onItemViewed(product: WishlistUiItem)
    fun onDismissed()
    fun onItemMoved(product: WishlistUiItem)
}
