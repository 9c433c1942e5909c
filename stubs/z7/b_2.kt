// Stand-in for Facebook's deferred app-link data (shrunken name z7.b_2, com.facebook.applinks
// AppLinkData; the facebook-applinks artifact is not on the class path). `a` is the link's target
// URI. a_2 is its completion handler: it gets the deferred link, or null when there is none.
package z7

import android.net.Uri

class b_2(@JvmField val a: Uri?) {
    fun interface a_2 {
        fun a(dynamicLinkData: b_2?)
    }
}
