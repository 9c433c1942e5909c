/*
 * Messages for the deferred deeplink storage actor: Set messages store a value, and Get messages
 * carry a deferred the actor completes with it.
 */
package deeplink.data

import kotlinx.coroutines.CompletableDeferred

sealed class DeeplinkAction {
    data class SetDeeplink(val deeplink: DeeplinkDestination?) : DeeplinkAction()
    data class GetDeeplink(val deferred: CompletableDeferred<DeeplinkDestination?>) : DeeplinkAction()

    data class SetDeepLinkSlug(val deeplinkSlug: String?) : DeeplinkAction()
    data class GetDeeplinkSlug(val deferred: CompletableDeferred<String?>) : DeeplinkAction()
}
