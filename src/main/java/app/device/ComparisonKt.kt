package app.device

import android.content.res.Configuration
import android.os.Build
import app.constants.AppState

/**
 * The device fields of a data-lake event: Transport sends getAppVersion as device_manufacturer,
 * getBuildNumber as device_model and getPlatformName as device_type, after logAppStart.
 */
class ComparisonKt : AppInfo {

    private var deviceType = PHONE

    override fun getAppVersion(): String = Build.MANUFACTURER

    override fun getBuildNumber(): String = Build.MODEL

    override fun getPlatformName(): String = deviceType

    /**
     * Reads the device type from the application's current configuration: a smallest width of
     * 600dp or more is a tablet.
     */
    override fun logAppStart() {
        val configuration: Configuration = AppState.application.resources.configuration
        deviceType = if (configuration.smallestScreenWidthDp >= 600) TABLET else PHONE
    }

    private companion object {
        const val PHONE = "phone"
        const val TABLET = "tablet"
    }
}
