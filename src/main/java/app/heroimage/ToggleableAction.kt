package app.heroimage

/**
 * A discovery card that can be pinned: it carries whether it is liked, which a pin click toggles.
 */
interface ToggleableAction {
    val liked: Boolean
}
