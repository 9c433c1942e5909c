/*
 * Looks up the advertising id on the first read of deviceId and caches the outcome, even a null
 * one, for the lifetime of the provider. The result is null when ad tracking is limited, when the
 * id fails isValidDeviceId, or when the lookup throws one of the four caught exceptions, each of
 * which is logged. Because the lookup is blocking, the first caller pays its cost.
 */
package app.device2

import android.content.Context
import app.logging.LogRegistry.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.UUID

private const val TAG = "GoogleAdvertisingDeviceIdProvider"

/*
 * Uses Google's Advertising ID as the device id, unless ad tracking is limited or the id is all zeros.
 */
class GoogleAdvertisingIdProvider(private val context: Context) : DeviceIdProvider {

    /**
     * The lazy delegate is synchronized by default, so threads that read at the same time share a
     * single lookup.
     */
    private val advertisingId: Lazy<UUID?> = lazy {
        var adId: UUID? = null

        try {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

            adId = UUID.fromString(idInfo.id)
            // A limited-tracking setting discards even a well-formed id, so callers fall back to
            // their own id.
            if (idInfo.isLimitAdTrackingEnabled || !isValidDeviceId(adId)) {
                adId = null
            } else {
                Logger.info(TAG, "Google Device ID: $adId")
            }
        } catch (e: IOException) {
            Logger.errorWithMessage(TAG, e, "Unable to retrieve Google's Advertising Id")
        } catch (e: IllegalStateException) {
            Logger.errorWithMessage(TAG, e, "Unable to retrieve Google's Advertising Id")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Logger.errorWithMessage(TAG, e, "Unable to retrieve Google's Advertising Id")
        } catch (e: GooglePlayServicesRepairableException) {
            Logger.errorWithMessage(TAG, e, "Unable to retrieve Google's Advertising Id")
        }

        adId
    }

    override val deviceId: UUID?
        get() = advertisingId.value

    private fun isValidDeviceId(uuid: UUID?) = (uuid?.toString() != "00000000-0000-0000-0000-000000000000")
}
