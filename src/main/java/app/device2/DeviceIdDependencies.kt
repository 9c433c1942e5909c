package app.device2

import app.advertising.AdvertisingIdFlag
import app.common.Holder
import app.ids.UuidGenerator
import app.storage.DeviceIdStorage

class DeviceIdDependencies(
        val storage: DeviceIdStorage,
        val config: AdvertisingIdFlag,
        idProvider: GoogleAdvertisingIdProvider,
        val uuidGenerator: Holder<UuidGenerator>
) {
    /**
     * Exposed only as DeviceIdProvider, so callers see nothing but deviceId.
     */
    val idProvider: DeviceIdProvider = idProvider
}
