package salesclick

/**
 * Called when the user taps the sales banner of the search landing.
 */
typealias HomeSalesCallback = () -> Unit
