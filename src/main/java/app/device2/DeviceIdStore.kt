package app.device2

import android.content.Context
import java.io.File
import java.util.UUID

class DeviceIdStore(private val context: Context) {

    /**
     * Failure carries no detail. Success wraps the stored id.
     */
    sealed class Result {
        data class Success(val deviceIdJson: DeviceIdJson) : Result()
        object Failure : Result()
    }

    // The device id, kept as its string form in the app's files directory.
    private val idFile get() = File(context.filesDir, "device_id")

    fun getDeviceId(): Result =
        try {
            idFile.takeIf { it.exists() }?.readText()?.takeIf { it.isNotBlank() }
                ?.let { Result.Success(DeviceIdJson(UUID.fromString(it.trim()))) } ?: Result.Failure
        } catch (e: IllegalArgumentException) {
            Result.Failure
        }

    // A missing or unreadable id reads as an empty one.
    fun read(): DeviceIdJson =
        when (val result = getDeviceId()) {
            is Result.Success -> result.deviceIdJson
            Result.Failure -> DeviceIdJson(id = null)
        }

    // Writing null forgets the stored id.
    fun write(id: UUID?) {
        if (id == null) idFile.delete() else idFile.writeText(id.toString())
    }
}
