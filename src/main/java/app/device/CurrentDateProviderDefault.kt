package app.device

import org.threeten.bp.Instant

/**
 * The current instant from the system clock.
 */
class CurrentDateProviderDefault : CurrentDateProvider {
    override fun getNowDate(): Instant = Instant.now()
}
