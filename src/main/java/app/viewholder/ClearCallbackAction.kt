/*
 * When invoked, passes its fixed product card to the callback; a null callback does nothing.
 */
package app.viewholder

import app.heroimage.DiscoveryItem

class ClearCallbackAction(
    private val callback: ((DiscoveryItem) -> Unit)?,
    private val item: DiscoveryItem.ProductCard,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(item)
    }
}
