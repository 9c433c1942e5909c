/*
 * Reloads the page by emitting an OpenUrl event for the stored url.
 */
package webview

import com.dalterel.feature_webview.view.WebViewViewModel

internal suspend fun onRefresh(viewModel: WebViewViewModel) {
    // Requires a url already in state, as set by onViewCreated.
    viewModel.events.emit(WebViewEvent.OpenUrl(viewModel.state.value.url!!))
}
