/*
 * Checks a URL's Content-Type by opening a connection, reading the header and then disconnecting.
 * The call does blocking network I/O, and any I/O error is logged and treated as not JSON.
 */
package checkout3

import app.logging.LogRegistry
import com.dalterel.checkout.view.checkout.JsonUrlConnectionException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class JsonUrlCheckerImpl: JsonUrlChecker {
    override fun isJsonUrl(url: String): Boolean {
        try {
            val connection =
                URL(url).openConnection()
            val contentType = try {
                connection.contentType
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
            if (contentType != null) {
                // The prefix match ignores case, so "application/json; charset=utf-8" counts as
                // JSON; a missing header falls through to false.
                return contentType.startsWith("application/json", ignoreCase = true)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            LogRegistry.error(TAG, JsonUrlConnectionException(e.message.toString()))
        }
        return false
    }

    companion object {
        private const val TAG = "CheckoutWebView"
    }
}
