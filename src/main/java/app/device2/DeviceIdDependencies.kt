/*
 * Bundles the store, the advertising flag, the advertising id provider and the lazily built id
 * generator that DeviceIdActor reads.
 */
package app.device2

import app.advertising.AdvertisingIdFlag
import identifier.IdProvider

class DeviceIdDependencies(
        val storage: DeviceIdStore,
        val config: AdvertisingIdFlag,
        idProvider: GoogleAdvertisingIdProvider,
        val uuidGenerator: Lazy<IdProvider>
) {
    val idProvider: DeviceIdProvider = idProvider
}
