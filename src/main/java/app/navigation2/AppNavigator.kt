/*
 * Checks availability for a context, shows a dialog for a URL, and maps a link to a
 * WebViewFragment or null.
 */
package app.navigation2

import android.content.Context
import webview.WebViewFragment

interface AppNavigator {
    fun isAvailable(context: Context): Boolean
    fun showDialog(activity: androidx.fragment.app.FragmentActivity, url: String)
    fun resolveLink(link: String): WebViewFragment?
}
