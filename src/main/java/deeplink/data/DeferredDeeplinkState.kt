/*
 * Holds the pending deeplink and slug; the storage actor owns it.
 */
package deeplink.data

class DeferredDeeplinkState {
    var deeplink: DeeplinkDestination? = null
    var deeplinkSlug: String? = null
}
