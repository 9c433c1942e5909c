/*
 * Contract for the current moment, so time can be supplied from outside.
 */
package app.device

import org.threeten.bp.Instant

interface CurrentDateProvider {
    fun getNowDate(): Instant
}
