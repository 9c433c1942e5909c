/*
 * Handles a link that failed to open. The URL is logged inside an OpenLinkException, and a
 * ShowOpenLinkError event with the localized title, description and positive-button text is
 * emitted.
 */
package app.allstores

import app.logging.LogRegistry
import com.dalterel.lystapp.R
import com.dalterel.product_details.all_stores_comparison.view.AllStoresViewModel
import com.dalterel.product_details.productDetails.exceptions.OpenLinkException

suspend fun AllStoresViewModel.onOpenLinkError(url: String) {
    LogRegistry.error("AllStoresViewModel", OpenLinkException(url))
    _events.emit(
        AllStoresViewModel.ViewEvent.ShowOpenLinkError(
            resourceProvider.getString(R.string.product_details_open_link_failed_title),
            resourceProvider.getString(R.string.product_details_open_link_failed_description),
            resourceProvider.getString(R.string.product_details_open_link_failed_positive_button)
        )
    )
}
