/*
 * Keeps one pending deeplink and one pending slug for later pickup. A single actor handles every
 * message on one coroutine, in order. Callers send Set messages to store values, and send Get
 * messages with a CompletableDeferred, then await it.
 */
package deeplink.data

import deeplink.data.DeeplinkAction.GetDeeplink
import deeplink.data.DeeplinkAction.GetDeeplinkSlug
import deeplink.data.DeeplinkAction.SetDeepLinkSlug
import deeplink.data.DeeplinkAction.SetDeeplink
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

object DeferredDeeplinkStorage {

    /**
     * The state exists only inside the actor coroutine, so it needs no locking; the actor starts
     * on the global scope when the object is first used.
     */
    val storageActor: SendChannel<DeeplinkAction> = GlobalScope.actor<DeeplinkAction> {
        val state = DeferredDeeplinkState()
        for (message in channel) {
            when (message) {
                is SetDeeplink -> {
                    state.deeplink = message.deeplink
                }
                is GetDeeplink -> {
                    val deeplink = state.deeplink
                    // Each Get returns the value once and clears it, so a second Get before the
                    // next Set receives null.
                    state.deeplink = null
                    message.deferred.complete(deeplink)
                }
                is SetDeepLinkSlug -> {
                    state.deeplinkSlug = message.deeplinkSlug
                }
                is GetDeeplinkSlug -> {
                    val deeplinkSlug = state.deeplinkSlug
                    state.deeplinkSlug = null
                    message.deferred.complete(deeplinkSlug)
                }
            }
        }
    }
}
