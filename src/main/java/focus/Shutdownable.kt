/*
 * Availability check and shutdown contract, plus a boolean result callback.
 */
package focus

interface Shutdownable {
    fun isAvailable(): Boolean

    fun shutdown()

    interface ResultCallback {
        fun onResult(result: Boolean)
    }
}
