/*
 * Contract for app version, build and platform details and start logging.
 */
package app.device

interface AppInfo {
    fun getAppVersion(): String
    fun getBuildNumber(): String
    fun getPlatformName(): String
    fun logAppStart()
}
