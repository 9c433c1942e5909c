/*
 * Logs a web resource loading failure as a WebViewException; a null code or description prints as
 * null.
 */
package app.checkout

import app.logging.LogRegistry.Logger
import com.dalterel.checkout.view.checkout.WebViewException

internal fun httpErrorCoroutine(errorCode: Int?, description: String?) {
    Logger.error(
        "CheckoutWebView",
        WebViewException("Web resource loading error. error code: $errorCode description: $description")
    )
}
