/*
 * Base activity that sets up dependency injection and start/stop reporting. Its constructor
 * registers a FilterInjectionListener, which sets injected when the context becomes available and
 * asks generatedComponent for the component. generatedComponent builds the
 * ActivityComponentManager once, under componentLock, and reuses it after that. onStart and onStop
 * forward to the ApplicationStateMonitor singleton after the superclass call. The view model
 * factory wraps the default one with Hilt's activity factory.
 */
package advancedfilters;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class HiltFilterActivity extends AppCompatActivity implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by FilterInjectionListener; true once injection has started.
     */
    public boolean injected = false;

    @Override
    public final void _nr_setTrace(Trace trace) {

    }

    public HiltFilterActivity() {
        addOnContextAvailableListener(new FilterInjectionListener(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
