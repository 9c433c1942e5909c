/*
 * Provides a lazily built injection component for the Google Pay activity, and has it injected
 * once through GooglePayContextListener when a context is available. It wraps the default view
 * model factory with the Hilt activity factory, and reports every start and stop to New Relic's
 * ApplicationStateMonitor.
 */
package app.googlepay;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

@Instrumented
public abstract class GooglePayHiltActivity extends AppCompatActivity implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * This is volatile, so a thread that sees a non-null value outside the lock also sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * GooglePayContextListener sets this before injecting, which keeps injection to a single run
     * per activity instance.
     */
    public boolean injected;

    public GooglePayHiltActivity() {
        this.injected = false;
        // The listener is registered in the constructor, so it is already in place before the
        // activity receives its context.
        addOnContextAvailableListener(new GooglePayContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that the Hilt activity factory
        // builds on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        // super.onStart runs first, so the monitor hears about the start only after the activity
        // has started.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
