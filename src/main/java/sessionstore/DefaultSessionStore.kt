package sessionstore

import android.content.pm.PackageManager
import android.os.Build
import app.constants.AppState
import app.device.SessionStore

/**
 * Transport reads the application's build number (its version code) through this store.
 */
class DefaultSessionStore : SessionStore {

    private var buildNumber: Long? = null

    /**
     * Null when the package manager does not know the application's package.
     */
    override fun getSessionStartTime(): Long? = buildNumber ?: readBuildNumber().also { buildNumber = it }

    override fun startSession() {
        buildNumber = readBuildNumber()
    }

    /**
     * Drops the number read before, so the next read asks the package manager again.
     */
    override fun clearSession() {
        buildNumber = null
    }

    private fun readBuildNumber(): Long? {
        val application = AppState.application
        return try {
            val info = application.packageManager.getPackageInfo(application.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
