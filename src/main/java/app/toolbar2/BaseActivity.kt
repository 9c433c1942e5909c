/*
 * Base activity that reports each start and stop to the New Relic application state monitor and
 * holds the fragment currently started in it. BaseFragment sets that fragment in its onStart and
 * clears it in its onStop, and subclasses decide how a toolbar title is shown.
 */
package app.toolbar2

import androidx.appcompat.app.AppCompatActivity

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
abstract class BaseActivity : AppCompatActivity(), TraceFieldInterface {

    // Fragment currently started in this activity; set and cleared by BaseFragment.
    var currentFragment: BaseFragment? = null

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    abstract fun setToolbarTitle(title: String)

    final override fun _nr_setTrace(trace: Trace?) {}
}
