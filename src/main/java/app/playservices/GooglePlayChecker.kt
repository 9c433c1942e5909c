/*
 * Answers the PlayServicesAvailability check by asking GoogleApiAvailability about the held
 * context.
 */
package app.playservices

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayChecker(private val context: Context) : PlayServicesAvailability {

    override fun isGooglePlayAvailable(): Boolean {
        // Any status other than SUCCESS, such as a missing or outdated install, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
            ConnectionResult.SUCCESS
    }
}
