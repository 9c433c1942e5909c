/*
 * Contract for the device's timezone id, locale tag and language code.
 */
package app.device

interface DeviceInfo {
    fun getTimezoneId(): String
    fun getLocaleTag(): String
    fun getLanguageCode(): String
}
