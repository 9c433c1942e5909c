package app.navigation2

import android.content.Context
import webview.WebViewFragment

interface AppNavigator {
    fun isAvailable(context: Context): Boolean
    fun showDialog(fragmentManager: androidx.fragment.app.s, tag: String)
    /**
     * May return null, so callers must handle a link with no matching WebView fragment.
     */
    fun resolveLink(link: String): WebViewFragment?
}
