/*
 * Base fragment that marks itself as its activity's current fragment while it is started; onStart
 * and onStop are final, so subclasses cannot skip this step.
 */
package app.toolbar2

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), TraceFieldInterface {

    /**
     * Resolved once, on first use: throws IllegalStateException if the hosting activity is not a
     * BaseActivity, and requireActivity throws if the fragment is not attached.
     */
    val toolbarContainer: BaseActivity by lazy {
        val container = requireActivity() as? BaseActivity ?: throw IllegalStateException("This fragment's activity does not implement SharedToolbarContainer")
        container
    }

    final override fun onStart() {
        super.onStart()
        toolbarContainer.currentFragment = this
    }

    final override fun onStop() {
        super.onStop()
        toolbarContainer.currentFragment = null
    }

    open fun onContentReady() {}

    final override fun _nr_setTrace(trace: Trace?) {}
}
