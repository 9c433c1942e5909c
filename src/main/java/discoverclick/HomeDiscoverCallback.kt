package discoverclick

/**
 * Called when the user taps the discover brands row of the search landing.
 */
typealias HomeDiscoverCallback = () -> Unit
