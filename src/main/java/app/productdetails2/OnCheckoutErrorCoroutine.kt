/*
 * Reports a failed checkout by logging a CheckoutException built from the status code. It then
 * emits a ShowOpenLinkError effect whose title, description and button text come from string
 * resources; the status reaches only the log, never the emitted effect.
 */
package app.productdetails2

import app.logging.LogRegistry
import com.dalterel.lystapp.R
import com.dalterel.product_details.productDetails.exceptions.CheckoutException
import com.dalterel.product_details.productDetails.view.ProductDetailsViewModel

suspend fun ProductDetailsViewModel.onCheckoutErrorCoroutine(status: Int) {
    LogRegistry.error("ProductDetails", CheckoutException(status))
    val showOpenLinkError: ProductDetailsEffect.ShowOpenLinkError = ProductDetailsEffect.ShowOpenLinkError(
        strings.getString(R.string.product_details_open_link_failed_title),
        strings.getString(R.string.product_details_open_link_failed_description),
        strings.getString(R.string.product_details_open_link_failed_positive_button)
    )
    events.emit(showOpenLinkError)
}
