package app.device

import r10.d_2

interface CurrentDateProvider {
    /**
     * UtcDateFormatter formats the value returned here.
     */
    fun getNowDate(): d_2
}
