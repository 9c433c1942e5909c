/*
 * Defines the closed set of messages for the data lake pipeline, so a consumer can match every
 * case with an exhaustive when. Init carries collaborators, Identify carries an optional user id,
 * and the Send events carry user or screen-view data, some with a CompletableDeferred for a UUID.
 * StoreWebInfo and StoreMarketingParams carry parameter maps, and three singletons carry no
 * payload. Classes with a fixed action and category write equals, hashCode and toString by hand so
 * those constants take part like constructor values. Categories are printed through
 * EventCategories.nameOf and hashed through EnumHashes.hashOf rather than through their own
 * methods.
 */
package app.constants

import android.app.Application
import categories.EventCategories
import app.device2.DeviceIdFetcher
import enumutil.EnumHashes
import okhttp3.OkHttpClient
import org.json.JSONObject
import kotlinx.coroutines.CompletableDeferred
import session.SessionWriter
import app.session.SessionIdProvider
import java.util.UUID

sealed class DataLakeEvent {

    /**
     * equals stays the generated one over all five properties, and the custom hashCode mixes the
     * same five, so equal events still hash alike.
     */
    data class Init(
        val context: Application,
        val deviceIdProvider: DeviceIdFetcher,
        val sessionIdProvider: SessionIdProvider,
        val sessionStorage: SessionWriter,
        val client: OkHttpClient
    ) : DataLakeEvent() {

        // Printed and hashed in a fixed order that differs from the constructor order.
        override fun toString(): String =
            "Init(client=$client, context=$context, sessionIdProvider=$sessionIdProvider, " +
                "deviceIdProvider=$deviceIdProvider, sessionStorage=$sessionStorage)"

        override fun hashCode(): Int {
            var result = client.hashCode()
            result = 31 * result + context.hashCode()
            result = 31 * result + sessionIdProvider.hashCode()
            result = 31 * result + deviceIdProvider.hashCode()
            return 31 * result + sessionStorage.hashCode()
        }
    }

    /**
     * A null userId is a valid value, so Identify(null) is an event of its own and equals any
     * other Identify(null).
     */
    data class Identify(val userId: Long?) : DataLakeEvent()

    data class SendUserEvent(
        val action: EventAction?,
        val category: Category,
        val eventProperties: JSONObject?
    ) : DataLakeEvent() {

        override fun toString(): String =
            "SendUserEvent(action=$action, category=${EventCategories.nameOf(category)}, " +
                "eventProperties=$eventProperties)"

        /**
         * Each null maps to 0 before mixing with 31. For example, a null action and null
         * properties give 31 * (31 * 0 + h) + 0, where h is the category's EnumHashes value.
         */
        override fun hashCode(): Int {
            var result = action?.hashCode() ?: 0
            result = 31 * result + EnumHashes.hashOf(category)
            return 31 * result + (eventProperties?.hashCode() ?: 0)
        }
    }

    // All fields of this event are always null.
    class SendCustomUserEvent : DataLakeEvent() {

        /**
         * Any two instances compare equal, since the class holds no state to tell them apart.
         */
        override fun equals(other: Any?): Boolean = this === other || other is SendCustomUserEvent

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String =
            "SendCustomUserEvent(action=null, customCategory=null, eventProperties=null)"
    }

    /**
     * Only eventProperties and deferred come from the caller, and action and category are the same
     * constants on every instance, so two instances can differ only in those two values.
     */
    class SendUserEventWithEventId(
        val eventProperties: JSONObject?,
        deferred: CompletableDeferred<UUID>
    ) : DataLakeEvent() {

        val action = EventAction.CLICKED

        val category = Category(65)

        /**
         * The deferred passed in is kept as this property. equals compares it with ==.
         */
        val deferred: CompletableDeferred<UUID> = deferred

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendUserEventWithEventId) return false
            return action == other.action &&
                category == other.category &&
                eventProperties == other.eventProperties &&
                deferred == other.deferred
        }

        /**
         * Mixes the same four values that equals compares, so equal instances hash alike, and a
         * null eventProperties adds 0.
         */
        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + EnumHashes.hashOf(category)
            result = 31 * result + (eventProperties?.hashCode() ?: 0)
            return 31 * result + deferred.hashCode()
        }

        override fun toString(): String =
            "SendUserEventWithEventId(action=$action, category=${EventCategories.nameOf(category)}, " +
                "eventProperties=$eventProperties, deferred=$deferred)"
    }

    /**
     * Fields and hashing match SendUserEvent, so a consumer's when tells screen views from user
     * events by class alone.
     */
    data class SendScreenViewEvent(
        val action: EventAction?,
        val category: Category,
        val eventProperties: JSONObject?
    ) : DataLakeEvent() {

        override fun toString(): String =
            "SendScreenViewEvent(action=$action, category=${EventCategories.nameOf(category)}, " +
                "eventProperties=$eventProperties)"

        override fun hashCode(): Int {
            var result = action?.hashCode() ?: 0
            result = 31 * result + EnumHashes.hashOf(category)
            return 31 * result + (eventProperties?.hashCode() ?: 0)
        }
    }

    class SendScreenViewEventWithEventId(
        val eventProperties: JSONObject?,
        deferred: CompletableDeferred<UUID>
    ) : DataLakeEvent() {

        /**
         * action is declared nullable but always set to a constant, so the null branch in hashCode
         * is never taken for it.
         */
        val action: EventAction? = EventAction.IN_STOCK

        val category = Category(32)

        val deferred: CompletableDeferred<UUID> = deferred

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendScreenViewEventWithEventId) return false
            return action == other.action &&
                category == other.category &&
                eventProperties == other.eventProperties &&
                deferred == other.deferred
        }

        override fun hashCode(): Int {
            var result = action?.hashCode() ?: 0
            result = 31 * result + EnumHashes.hashOf(category)
            result = 31 * result + (eventProperties?.hashCode() ?: 0)
            return 31 * result + deferred.hashCode()
        }

        override fun toString(): String =
            "SendScreenViewEventWithEventId(action=$action, category=${EventCategories.nameOf(category)}, " +
                "eventProperties=$eventProperties, deferred=$deferred)"
    }

    // All fields of this event are always null.
    class SendCustomUserEventWithEventId : DataLakeEvent() {

        /**
         * Always null, unlike SendScreenViewEventWithEventId, so no UUID can be handed back
         * through this event.
         */
        val deferred: CompletableDeferred<UUID>? = null

        override fun equals(other: Any?): Boolean = this === other || other is SendCustomUserEventWithEventId

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String =
            "SendCustomUserEventWithEventId(action=null, customCategory=null, eventProperties=null, deferred=null)"
    }

    /**
     * Takes a LinkedHashMap, which keeps insertion order, but exposes it only as a read-only Map.
     * equals compares the maps by content, and a null map hashes to 0 and equals only another
     * StoreWebInfo with null params.
     */
    class StoreWebInfo(params: LinkedHashMap<String, String>?) : DataLakeEvent() {

        val params: Map<String, String>? = params

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoreWebInfo) return false
            return params == other.params
        }

        override fun hashCode(): Int = params?.hashCode() ?: 0

        override fun toString(): String = "StoreWebInfo(params=$params)"
    }

    /**
     * Unlike StoreWebInfo, accepts any Map and relies on the generated equals, hashCode and
     * toString.
     */
    data class StoreMarketingParams(val params: Map<String, String>?) : DataLakeEvent()

    /**
     * Reset, Flush and WebInfoPending carry no data, so each is a singleton and is matched by
     * identity.
     */
    object Reset : DataLakeEvent()
    object Flush : DataLakeEvent()
    object WebInfoPending : DataLakeEvent()
}
