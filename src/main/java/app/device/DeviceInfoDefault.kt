/*
 * Answers device queries straight from the timezone and locale given at construction, so results
 * never change for one instance.
 */
package app.device

import java.util.Locale
import java.util.TimeZone

internal class DeviceInfoDefault(
    private val deviceTimezone: TimeZone,
    private val deviceLocale: Locale,
) : DeviceInfo {
    override fun getTimezoneId(): String = deviceTimezone.id
    /**
     * Locale.toString gives the underscore form such as "en_US", not the hyphenated BCP 47 form
     * that toLanguageTag would give.
     */
    override fun getLocaleTag(): String = deviceLocale.toString()
    override fun getLanguageCode(): String = deviceLocale.language
}
