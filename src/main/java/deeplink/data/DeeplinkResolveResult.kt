/*
 * Outcome of resolving a deeplink: the reply's fields on success, or one of two failure objects.
 */
package deeplink.data

sealed class DeeplinkResolveResult {
    data class Success(
        val location: String?,
        val type: String?,
        val params: Map<String, Any?>?,
        val referrer: String?,
    ) : DeeplinkResolveResult()

    object NetworkError : DeeplinkResolveResult()
    object InvalidResponse : DeeplinkResolveResult()
}
