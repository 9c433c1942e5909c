/*
 * Reports a checkout failure. The error code is logged wrapped in a CheckoutException, and the
 * view then gets the same open-link error dialog event that onOpenLinkError emits.
 */
package app.allstores

import app.logging.LogRegistry
import com.dalterel.lystapp.R
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import com.dalterel.product_details.productDetails.exceptions.CheckoutException

suspend fun AllStoresViewModel.onCheckoutError(errorCode: Int) {
    LogRegistry.error("AllStoresViewModel", CheckoutException(errorCode))
    // The three strings are passed in title, description, positive-button order.
    _events.emit(
        AllStoresViewModel.ViewEvent.ShowOpenLinkError(
            resourceProvider.getString(R.string.product_details_open_link_failed_title),
            resourceProvider.getString(R.string.product_details_open_link_failed_description),
            resourceProvider.getString(R.string.product_details_open_link_failed_positive_button)
        )
    )
}
