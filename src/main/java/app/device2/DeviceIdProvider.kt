/*
 * Source of a device id that yields null when no id is available.
 */
package app.device2

import java.util.UUID

interface DeviceIdProvider {
    val deviceId: UUID?
}
