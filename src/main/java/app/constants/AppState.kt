/*
 * Holds the process-wide Application and HTTP client that DataLake's Init event assigns.
 */
package app.constants

import android.annotation.SuppressLint
import android.app.Application
import okhttp3.OkHttpClient

@SuppressLint("StaticFieldLeak")
object AppState {

    lateinit var application: Application
    /**
     * Starts as a default client and is replaced by the client carried in DataLake's Init event.
     */
    var config: OkHttpClient = OkHttpClient()

}
