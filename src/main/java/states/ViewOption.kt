package states

/**
 * Which loading indicator a checkout screen shows: the small one over the content while a submit
 * runs, the full-screen one while the screen's data loads, or none (the content).
 */
sealed class ViewOption {
    object DefaultLoading : ViewOption()

    object FullscreenLoading : ViewOption()

    object Content : ViewOption()
}
