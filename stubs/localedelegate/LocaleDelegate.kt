// Stand-in for the Phrase over-the-air translations SDK's activity delegate (the shrunken h.p_2 /
// h.q_2 that MonitoredActivity.getDelegate builds and caches). The SDK is not on the class path.
// It hands every call on to AppCompat's own delegate, and wraps the activity's base context with
// the given function (LocaleContextWrapperFunction), so the activity reads its strings through the
// translation store.
package localedelegate

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ForwardingAppCompatDelegate

open class LocaleDelegate(
    base: AppCompatDelegate,
    val activity: Activity,
    private val wrapContext: Function1<*, *>
) : ForwardingAppCompatDelegate(base) {

    @Suppress("UNCHECKED_CAST")
    override fun attachBaseContext2(context: Context): Context =
        super.attachBaseContext2((wrapContext as (Context) -> Context)(context))
}
