/*
 * Holds the page URL, which may be null, and whether a load is in progress.
 */
package webview

data class WebViewState(val url: String?, val isLoading: Boolean)
