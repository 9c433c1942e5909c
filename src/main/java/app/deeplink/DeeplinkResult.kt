package app.deeplink

/**
 * The outcome of reading a deferred link: the url to resolve, or nothing usable.
 */
sealed class DeeplinkResult {
    data class Valid(val url: String) : DeeplinkResult()

    object Invalid : DeeplinkResult()
}
