package newinclick

/**
 * Called when the user taps the new in banner of the search landing.
 */
typealias HomeNewInCallback = () -> Unit
