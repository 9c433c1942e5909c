/*
 * Handles a URL that no app could open. On the view model's scope, it logs an OpenLinkException
 * carrying the URL. It then emits a ShowOpenLinkError event with a localized title, message and
 * button label, which the fragment's event collector shows as a dialog.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import app.logging.LogRegistry.Logger
import com.dalterel.checkout.view.checkout.CheckoutViewModel
import com.dalterel.checkout.view.checkout.OpenLinkException
import kotlinx.coroutines.launch

internal fun CheckoutViewModel.onOpenLinkError(url: String) {
    viewModelScope.launch(dispatcher) {
        Logger.error("CheckoutWebView", OpenLinkException(url))
        mutableEvents.emit(
            CheckoutEvent.ShowOpenLinkError(
                title = strings.getString(com.dalterel.lystapp.R.string.open_link_failed_title),
                message = strings.getString(com.dalterel.lystapp.R.string.open_link_failed_description),
                positiveButton = strings.getString(
                    com.dalterel.lystapp.R.string.open_link_failed_positive_button
                )
            )
        )
    }
}
