// Stand-in for the Facebook deferred app-link lookup (shrunken name z7.a_2; the facebook-applinks
// artifact is not on the class path). SplashActivity runs it on FacebookSdk's executor with the
// application id. No deferred link can be fetched from Facebook here (no such service is reachable
// from this build), so when the application id is set the handler is told there is none (null), and
// the caller goes on with the Branch data.
package z7

import android.content.Context

class a_2(
    private val context: Context,
    private val applicationId: String?,
    private val handler: b_2.a_2
) : Runnable {
    override fun run() {
        requireNotNull(applicationId) { "applicationId" }
        handler.a(null)
    }
}
