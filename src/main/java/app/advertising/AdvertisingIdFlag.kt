/*
 * Exposes a single Boolean flag whose value comes from AppConstants.TRUE_FLAG.
 */
package app.advertising

class AdvertisingIdFlag {
    val useGoogleAdvertisingId: Boolean = AppConstants.TRUE_FLAG
}
