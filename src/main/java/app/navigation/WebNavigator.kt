package app.navigation

import webview.WebViewFragment

/** A host that opens the web pages its screens hand it (the page's URL is in the fragment's arguments). */
interface WebNavigator {
    fun navigate(fragment: WebViewFragment)
}
