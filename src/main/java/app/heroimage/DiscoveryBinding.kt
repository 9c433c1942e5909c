/*
 * Binding variants: a default one, and one that carries whether an item is pinned.
 */
package app.heroimage

sealed interface DiscoveryBinding {
    object DefaultBinding : DiscoveryBinding
    data class PinBind(val isPinned: Boolean) : DiscoveryBinding
}
