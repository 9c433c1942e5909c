/*
 * Picks the list's slide direction, or none, when StateCollector renders a state.
 */
package categoryfilters.continuations

sealed class AnimType {
    object NoAnimation : AnimType()
    object LeftToRight : AnimType()
    object RightToLeft : AnimType()
}
