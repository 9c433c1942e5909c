package app.playservices

/**
 * Tells whether Google Play services can be used on this device.
 */
interface PlayServicesAvailability {
    fun isGooglePlayAvailable(): Boolean
}
