/*
 * Uploads a batch of analytics events and screen views to the data lake endpoint as one JSON POST
 * and reports whether the server accepted it. The two lists become arrays under the app_event and
 * app_screen_view keys. The payload is logged at verbose level, and the request runs synchronously
 * on the client from AppState.config.
 */
package app.datalake

import android.util.Log
import app.constants.AppState
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

class DataLakeEventUploader : EventUploader {
    override fun sendEvents(
        events: ArrayList<*>,
        screenViews: ArrayList<*>
    ): Boolean {
        val payload = JSONObject().apply {
            put(APP_EVENT, JSONArray(events))
            put(APP_SCREEN_VIEW, JSONArray(screenViews))
        }
        val eventData = payload.toString()

        val body = eventData.toRequestBody(DataLakeConstants.jsonMediaType)

        Log.v("DataLake", payload.toString(2))

        val request = Request.Builder()
            .url("https://api.datalake.example/a.gif")
            .post(body)
            .build()
        // This stays false unless a response arrives with a successful status code, and an
        // IOException leaves it false.
        var success = false
        try {
            AppState.config.newCall(request)
                .execute().also {
                    success = it.isSuccessful
                    // The response is closed to release its resources, since its body is never
                    // read.
                    it.close()
                }
        } catch (exception: IOException) {
            // A network failure is reported as an unsuccessful upload
        }
        return success
    }
}

private const val APP_EVENT = "app_event"
private const val APP_SCREEN_VIEW = "app_screen_view"
