/*
 * The two one-off events the web view screen handles: load a URL, or show an error message.
 */
package webview

sealed class WebViewEvent {
    data class OpenUrl(val url: String) : WebViewEvent()
    data class SnackbarError(val message: String) : WebViewEvent()
}
