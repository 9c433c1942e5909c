package app.device2

import android.content.Context

class DeviceIdStore(private val context: Context) {

    /**
     * Failure carries no detail. Success wraps the stored id.
     */
    sealed class Result {
        data class Success(val deviceIdJson: DeviceIdJson) : Result()
        object Failure : Result()
    }
}
