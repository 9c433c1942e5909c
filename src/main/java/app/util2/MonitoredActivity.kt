/*
 * Base activity that wraps its AppCompat delegate in LocaleDelegate with
 * LocaleContextWrapperFunction, and reports its start and stop to the monitoring library's
 * ApplicationStateMonitor. getDelegate keeps one wrapper per activity in
 * LocaleManager.activityLocaleMap behind a weak reference, and reuses it until it is
 * garbage-collected. The delegate and start hooks are final, so subclasses cannot bypass them.
 */
package app.util2

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import localedelegate.LocaleDelegate as p_2
import localedelegate.LocaleDelegate as q_2
import java.lang.ref.WeakReference
import app.locale.LocaleContextWrapperFunction
import app.locale.LocaleManager

@Instrumented
abstract class MonitoredActivity : AppCompatActivity(), TraceFieldInterface {
    /**
     * Left empty, so a trace handed to this activity is not kept.
     */
    final override fun _nr_setTrace(trace: Trace) {}

    // Wraps the default delegate once per activity and keeps the wrapper in a weak cache.
    final override fun getDelegate(): AppCompatDelegate {
        // super.getDelegate() is called even on a cache hit, but its result is used only when a
        // new wrapper is built.
        val delegate = super.getDelegate()
        val delegates = LocaleManager.activityLocaleMap
        val reference = delegates[this] as WeakReference<*>?
        if (reference != null) {
            // The weak reference may already be cleared, and in that case a new wrapper is built
            // and stored below.
            val cached = reference.get() as q_2?
            if (cached != null) {
                return cached
            }
        }
        val wrapped = p_2(delegate, this, LocaleContextWrapperFunction.INSTANCE)
        delegates[this] = WeakReference(wrapped)
        return wrapped
    }

    final override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        // onStop is not final; an override must still call super.onStop(), which Android requires
        // anyway, or activityStopped is skipped.
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
