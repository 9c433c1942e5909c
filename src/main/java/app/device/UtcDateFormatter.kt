/*
 * Formats the current instant from the date provider as a UTC timestamp string with six fractional
 * second digits.
 */
package app.device

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

internal class UtcDateFormatter(
    currentDateProvider: CurrentDateProviderDefault,
) : FormattedNowDateProvider {
    private val currentDateProvider: CurrentDateProvider = currentDateProvider

    /**
     * An Instant has no calendar fields, so formatting it needs a zone; the X offset letter prints
     * "Z" because the zone is UTC.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX").let { pattern ->
        val utc = ZoneId.of("UTC")
        // Copy the formatter with the UTC zone unless it already uses it
        pattern.withZone(utc)
    }

    override fun getFormattedNowDate(): String = formatter.format(currentDateProvider.getNowDate())
}
