/*
 * Handles device id requests and resets one at a time, in the order they are sent, through an
 * actor with an unlimited queue. fetchDeviceId sends a GetDeviceId message that carries a
 * CompletableDeferred and suspends until the actor completes it, while reset only sends Reset and
 * does not wait. For each request the actor tries the advertising id when the flag is on, then the
 * stored id, and otherwise generates a new id and stores it.
 */
package app.device2

import app.logging.LogRegistry.Logger
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

private const val TAG = "DeviceIdTransport"

class DeviceIdActor(
        context: CoroutineDispatcher,
        private val deps: DeviceIdDependencies
) : DeviceIdFetcher, Resettable {

    @OptIn(ObsoleteCoroutinesApi::class)
    private val actor: SendChannel<Message> = CoroutineScope(context).actor(capacity = Channel.UNLIMITED) {
        for (message in channel) {
            when (message) {
                is Message.GetDeviceId -> run {
                    // With the flag on and no advertising id, the stored id is used. If that is
                    // also null, the outer elvis generates and persists a new one. A valid
                    // advertising id is returned without ever being stored.
                    val deviceId = if (deps.config.useGoogleAdvertisingId) {
                        deps.idProvider.deviceId ?: run {
                            Logger.info(TAG, "Unable to retrieve Device Id from Google. Falling back to a generated one.")
                            deps.storage.read().id
                        }
                    } else {
                        deps.storage.read().id
                    } ?: run {
                        deps.uuidGenerator.value.newId().also {
                            deps.storage.write(it)
                        }
                    }

                    Logger.debug(TAG, "getDeviceId $deviceId", false)
                    message.deferred.complete(deviceId)
                }
                is Message.Reset -> run {
                    // With the advertising flag on, Reset leaves storage untouched, so the next
                    // fetch still returns the advertising id or the stored id.
                    if (!deps.config.useGoogleAdvertisingId) {
                        deps.storage.write(null)
                        Logger.debug(TAG, "reset ${deps.storage.read().id}", false)
                    }
                }
            }
        }
    }

    override suspend fun fetchDeviceId(): UUID {
        return CompletableDeferred<UUID>()
                .also { actor.trySend(Message.GetDeviceId(it)) }
                .await()
    }

    override fun reset() {
        actor.trySend(Message.Reset)
    }

    private sealed class Message {
        data class GetDeviceId(val deferred: CompletableDeferred<UUID>) : Message()
        object Reset : Message()
    }
}
