/*
 * Carries a stored device id, where null means no id is stored.
 */
package app.device2

import java.util.UUID

data class DeviceIdJson(
        val id: UUID?
)
