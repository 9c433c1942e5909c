/*
 * A wishlist pin binding: either bound with a pinned flag or unbound.
 */
package wishlist

sealed interface PinAction {
    data class PinBind(
        val isPinned: Boolean
    ) : PinAction
    object Unbound : PinAction

}
