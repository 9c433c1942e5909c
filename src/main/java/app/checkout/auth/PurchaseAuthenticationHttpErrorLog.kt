/*
 * Reports a web resource loading failure on the authentication screen to the app's log registry.
 */
package app.checkout.auth

import com.dalterel.native_checkout.authentication.view.PurchaseAuthenticationViewModel
import com.dalterel.native_checkout.authentication.view.WebViewException
import app.logging.LogRegistry

fun PurchaseAuthenticationViewModel.logHttpError(code: Int?, description: String?) {
    // If the code or the description is null, the word null appears in the message.
    LogRegistry.error(
        "PaymentAuthenticationViewModel",
        WebViewException("Web resource loading error. error code: $code description: $description"),
    )
}
