/*
 * Requests understood by the configuration actor; each carries a CompletableDeferred that the
 * actor completes with its reply, so the sender can suspend on it until the request has been
 * handled.
 */
package fensalor.config

import kotlinx.coroutines.CompletableDeferred

sealed class ActorMessage {
    data class GetFeatureFlags(val deferred: CompletableDeferred<Map<ConsentPurpose, Boolean>>) : ActorMessage()
    data class IsEnabled(val deferred: CompletableDeferred<Boolean>, val featureFlag: ConsentPurpose) : ActorMessage()
    data class InitialiseFensalor(val deferred: CompletableDeferred<Unit>) : ActorMessage()
    data class UpdateFeatureFlag(
        val deferred: CompletableDeferred<Unit>,
        val featureFlag: ConsentPurpose,
        val newValue: Boolean
    ) : ActorMessage()
}
