/*
 * AppCompat activity base that combines Hilt injection with New Relic application-state reporting.
 * Injection is left to a listener registered in the constructor. The component manager is built
 * lazily on the first request, and Hilt wraps the default view-model factory. onStart and onStop
 * report each start and stop to the shared state monitor.
 */
package app.onboarding.completed;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class HiltOnboardingActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object>, TraceFieldInterface {
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * The listener reads and sets this flag, so injection happens at most once per instance.
	 */
	public boolean injected = false;

	@Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
	public final void _nr_setTrace(Trace trace) {
	}

	public HiltOnboardingActivity() {
		addOnContextAvailableListener(new OnboardingContextListener(this));
	}

	@Override
	public final Object generatedComponent() {
		// The volatile field and the lock let only the first caller build the manager, and later
		// calls skip the lock.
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
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Called after super.onStart, so the monitor is told only once the framework's start has
		// finished.
		ApplicationStateMonitor.getInstance().activityStarted();
	}

	@Override
	public final void onStop() {
		super.onStop();
		ApplicationStateMonitor.getInstance().activityStopped();
	}
}
