/*
 * Describes a menu item animation by resource id, looping flag and optional progress.
 */
package menu

data class MenuItemAnimationConfig(
    val animationRes: Int,
    val loop: Boolean,
    val animationProgress: Float?,
)
