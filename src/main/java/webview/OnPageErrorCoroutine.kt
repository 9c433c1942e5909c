/*
 * Handles a web page load error by emitting a snackbar event and clearing the loading flag. The
 * event runs before the state update, so collectors get the message while the state still shows
 * loading.
 */
package webview

import android.webkit.WebViewClient
import com.dalterel.feature_webview.view.WebViewException
import com.dalterel.feature_webview.view.WebViewViewModel
import com.dalterel.lystapp.R
import app.logging.LogRegistry

internal suspend fun onPageError(
    shouldHandle: Boolean?,
    errorCode: Int?,
    viewModel: WebViewViewModel,
    description: CharSequence?
) {
    // A null shouldHandle is treated as true. Only an explicit false skips all handling, and then
    // the loading flag is left unchanged.
    if (shouldHandle == false) return

    when (errorCode) {
        // A host lookup failure is shown as no internet and is not logged.
        WebViewClient.ERROR_HOST_LOOKUP -> {
            val errorMessage = viewModel.strings.getString(R.string.error_no_internet)
            viewModel.events.emit(WebViewEvent.SnackbarError(errorMessage))
        }
        else -> {
            // Any other code, including null, is logged with its code and description before the
            // generic message is shown.
            LogRegistry.error(
                "WebViewModel",
                WebViewException("Web resource loading error. error code: $errorCode description: $description")
            )
            val errorMessage = viewModel.strings.getString(R.string.error_generic)
            viewModel.events.emit(WebViewEvent.SnackbarError(errorMessage))
        }
    }

    // State is copied so that only isLoading changes and url is kept.
    viewModel.state.value = viewModel.state.value.copy(isLoading = false)
}
