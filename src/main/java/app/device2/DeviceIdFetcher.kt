/*
 * Lets callers suspend for a device id without knowing how it is chosen.
 */
package app.device2

import java.util.UUID

interface DeviceIdFetcher {
    suspend fun fetchDeviceId(): UUID
}
