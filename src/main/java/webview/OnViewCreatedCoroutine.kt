/*
 * Stores the url in state before emitting the OpenUrl event, so a later refresh can reuse it.
 */
package webview

import com.dalterel.feature_webview.view.WebViewViewModel

internal suspend fun onViewCreated(viewModel: WebViewViewModel, url: String) {
    viewModel.state.value = viewModel.state.value.copy(url = url)
    viewModel.events.emit(WebViewEvent.OpenUrl(url))
}
