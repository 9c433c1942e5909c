/*
 * Calls the optional item-click target with the captured wishlist item; a null target does
 * nothing.
 */
package wishlist.ui

import wishlist.WishlistUiEntry as WishlistUiModel

internal class WishlistItemClickAction(
    private val fragmentHolder: ((WishlistUiModel.WishlistUiItem) -> Unit)?,
    private val item: WishlistUiModel.WishlistUiItem
) : () -> Unit {

    override fun invoke() {
        fragmentHolder?.invoke(item)
    }

}
