package app.device

import r10.p_2
import t10.b_2

internal class UtcDateFormatter(
    currentDateProvider: CurrentDateProviderDefault,
) : FormattedNowDateProvider {
    /**
     * Stored as the interface type even though the constructor takes the concrete default.
     */
    private val currentDateProvider: CurrentDateProvider = currentDateProvider

    /**
     * Built once per instance and reused for every call, so the zone check runs only once.
     */
    private val formatter: b_2 = b_2.b("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX").let { pattern ->
        val utc = p_2.l("UTC")
        // Copy the formatter with the UTC zone unless it already uses it
        if (!cw.a_2.j(pattern.g, utc)) {
            b_2(pattern.a, pattern.b, pattern.c, pattern.d, pattern.e, pattern.f, utc)
        } else {
            pattern
        }
    }

    /**
     * The output depends on the current date, so successive calls differ.
     */
    override fun getFormattedNowDate(): String = formatter.a(currentDateProvider.getNowDate())
}
