package app.device

import org.threeten.bp.Instant as d_2

interface CurrentDateProvider {
    /**
     * UtcDateFormatter formats the value returned here.
     */
    fun getNowDate(): d_2
}
