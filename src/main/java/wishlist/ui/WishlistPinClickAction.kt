package wishlist.ui

import com.dalterel.garrebex.wishlist.view.model.WishlistUiModel

/**
 * Does nothing if no pin click target was set at bind time.
 */
internal class WishlistPinClickAction(
    private val fragmentHolder: ((WishlistUiModel.WishlistUiItem) -> Unit)?,
    private val item: WishlistUiModel.WishlistUiItem
) : () -> Unit {

    override fun invoke() {
        fragmentHolder?.invoke(item)
    }

}
