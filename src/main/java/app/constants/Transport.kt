/*
 * Builds one analytics record for each logEvent call and hands it to an EventUploader. Each call
 * reads and updates the persisted session through SessionWriter: it detects a new session id,
 * numbers the session's events in sequence and stores the last screen view's UUID so later events
 * can refer to it. In-memory state (landingPending, webInfoPending and the two parameter maps)
 * decides which screen view is marked as a landing and which one carries web and marketing
 * parameters. Caller properties go into the JSON first, then flags and parameters, then fixed
 * envelope fields, which replace any earlier key of the same name.
 */
package app.constants

import android.util.Log
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import app.device.AnalyticsTracker
import app.device.AppInfo
import app.device.ComparisonKt
import app.device.CurrentDateProviderDefault
import app.device.FormattedNowDateProvider
import app.device.DeviceInfo
import app.device.DeviceInfoDefault
import app.device.SessionStore
import app.device.UtcDateFormatter
import app.device.UuidProvider
import app.device2.DeviceIdFetcher
import app.events3.EventUploader
import app.util.AppHelpers
import ids.ProductSummary
import org.json.JSONObject
import session.SessionWriter
import app.session.SessionIdProvider
import sessionstore.DefaultSessionStore
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class Transport(
    private val sessionIdProvider: SessionIdProvider,
    private val deviceIdProvider: DeviceIdFetcher,
    val sessionStorage: SessionWriter,
) {
    /**
     * These collaborators are created here rather than passed in, so only the three constructor
     * arguments come from outside.
     */
    private val timestampProvider: FormattedNowDateProvider = UtcDateFormatter(CurrentDateProviderDefault())
    private val appInfo: SessionStore = DefaultSessionStore()
    private val deviceInfo: AppInfo = ComparisonKt()
    private val osInfo: AnalyticsTracker = AppHelpers()
    private val localeInfo: DeviceInfo = DeviceInfoDefault(TimeZone.getDefault(), Locale.getDefault())
    private val uuidGenerator: UuidProvider = ProductSummary()

    val sender: EventUploader = EventUploader()

    /**
     * Set from outside and consumed by the next screen view while webInfoPending is true. logEvent
     * clears both maps after attaching them once.
     */
    var marketingParams: Map<String, String>? = null
    var webParams: Map<String, String>? = null
    var webInfoPending = false
    /**
     * Starts true, so the first screen view after construction is a landing, and logEvent sets it
     * again on each session change.
     */
    private var landingPending = true

    suspend fun logEvent(type: EventType, action: EventAction?, category: String?, eventProperties: JSONObject?): UUID {
        val sessionId = sessionIdProvider.getSessionId()

        // A session id that differs from the stored lastSessionId starts a new session. The
        // sequence is reset to 0 before it is read below, so the first event of each session gets
        // sequence 0.
        if (sessionId != sessionStorage.readSession().lastSessionId) {
            sessionStorage.updateSequence(0)
            sessionStorage.writeSession(sessionStorage.readSession().copy(lastSessionId = sessionId))
            // A new session makes the next screen view a landing again.
            landingPending = true
        }

        val sequence = sessionStorage.readSession().sequence ?: 0
        val eventUuid = uuidGenerator.getUuid()
        val currentWebParams: Map<String, String>?
        val currentMarketingParams: Map<String, String>?
        if (webInfoPending && type == EventType.SCREEN_VIEW) {
            currentWebParams = webParams
            currentMarketingParams = marketingParams
            webParams = null
            marketingParams = null
        } else {
            currentWebParams = null
            currentMarketingParams = null
        }

        val isLanding = type == EventType.SCREEN_VIEW && landingPending
        if (isLanding) {
            landingPending = false
        }
        val timestamp = timestampProvider.getFormattedNowDate()
        appInfo.clearSession()
        val applicationBuildNumber = appInfo.getSessionStartTime()
        appInfo.startSession()
        deviceInfo.logAppStart()
        val deviceId = deviceIdProvider.fetchDeviceId()
        val applicationVersionName = "2.20.0"
        val source = "example.app.android"
        val deviceFamily = "Android"
        val deviceLocaleCode = localeInfo.getLocaleTag()
        val deviceLocaleLanguage = localeInfo.getLanguageCode()
        val deviceManufacturer = deviceInfo.getAppVersion()
        val deviceModel = deviceInfo.getBuildNumber()
        val deviceTimeZone = localeInfo.getTimezoneId()
        val deviceType = deviceInfo.getPlatformName()
        osInfo.flush()
        val osVersion = osInfo.getSessionToken()
        val platform = osInfo.getTrackingId()
        val userId = sessionStorage.readSession().userId
        val screenViewUuid = sessionStorage.readSession().lastScreenView

        val json = JSONObject()
        // Copies the caller's properties into a new object, so the caller's JSONObject is not
        // changed, and a null eventProperties starts from an empty object.
        eventProperties?.keys()?.forEach { json.put(it, eventProperties[it]) }

        if (isLanding) {
            json.put("is_landing", true)
        }

        // putOpt skips null keys and values. Marketing keys go to the top level, so a caller
        // property or is_landing with the same name is replaced.
        if (currentMarketingParams != null) {
            for ((key, value) in currentMarketingParams) {
                json.putOpt(key, value)
            }
        }

        // Shadows the webParams property. "web" is added only when parameters were taken above,
        // and an empty map still adds an empty object.
        val webParams = JSONObject()

        if (currentWebParams != null) {
            for ((key, value) in currentWebParams) {
                webParams.putOpt(key, value)
            }
            json.put("web", webParams)
        }

        // Sent as a string, so the third event of a session sends "2".
        json.put("sequence", sequence.toString())
        json.put("_type", when (type) {
            EventType.SCREEN_VIEW -> "app_screen_view"
            EventType.APP_EVENT -> "app_event"
        })
        // Nulls are dropped before joining. Category "cart" with an action whose value is "tap"
        // gives "cart.tap", a null action gives "cart", and both null give an empty subtype.
        val list = listOfNotNull(category, action?.value)
        val subtype = list.joinToString(separator = ".")
        json.put("_subtype", subtype)
        json.putOpt("user_id", userId?.toString())

        // Logged at debug before the envelope fields are added, so this output shows only the
        // event's own content, while the verbose log below shows the full record.
        Log.d("DataLake", JSONObjectInstrumentation.toString(json, 2))
        json.put("_dt", timestamp)
        json.put("_source", source)
        json.put("_uuid", eventUuid)
        json.put("_version", "1.1.0")
        json.putOpt("application_build_number", applicationBuildNumber)
        json.put("application_version_name", applicationVersionName)
        json.put("device_family", deviceFamily)
        json.put("device_id", deviceId)
        json.put("device_locale_code", deviceLocaleCode)
        json.put("device_locale_language", deviceLocaleLanguage)
        json.put("device_manufacturer", deviceManufacturer)
        json.put("device_model", deviceModel)
        json.put("device_time_zone", deviceTimeZone)
        json.put("device_type", deviceType)
        json.put("experiment_id", "")
        json.put("os_name", "Android")
        json.put("os_version", osVersion)
        json.put("platform", platform)
        json.put("session_id", sessionId)
        json.putOpt("screen_view_uuid", screenViewUuid)

        Log.v("DataLake", JSONObjectInstrumentation.toString(json, 2))
        // With sending disabled the record is only logged, yet sequence and lastScreenView below
        // still advance.
        if (sender.flags.sendEnabled) {
            when (type) {
                EventType.SCREEN_VIEW -> sender.eventStore.saveEvent(json)
                EventType.APP_EVENT -> sender.eventStore.insertEvent(json)
            }
            // The check is strictly greater than 10, so sending starts once the stored count
            // exceeds 10, for example at 11.
            if (sender.eventStore.getEventCount() > 10) {
                sender.sendPendingEvents()
            }
        } else {
            Log.w("DataLake", "Events are not being sent to the server. Please update your BuildConfig.SEND_ENABLED in build.gradle.")
        }

        // Advanced after storing, so the events in a session carry 0, 1, 2 and so on.
        sessionStorage.updateSequence(sequence + 1)

        if (type == EventType.SCREEN_VIEW) {
            // Written after the record is built, so a screen view's screen_view_uuid is the
            // previous screen view's UUID, and later events carry this one.
            sessionStorage.writeSession(sessionStorage.readSession().copy(lastScreenView = eventUuid))
        }

        // Returns the same UUID written as _uuid, so the caller can refer to this event.
        return eventUuid
    }
}
