/*
 * Fragment base that wires in Hilt injection and carries the New Relic trace hook. It builds one
 * component manager lazily and wraps the host context so lookups resolve through Hilt. On the
 * first attach it injects once, through the generated component cast to FragmentInjector.
 * getContext, the layout inflater and the default view-model factory all go through the Hilt
 * wrappers, so views and view models made by this fragment see the injected graph.
 */
package app.checkout.outcome;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.native_checkout.orderOutcome.view.OrderOutcomeFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
	/**
	 * Volatile so that the double-checked creation below publishes a fully built manager to other
	 * threads.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Guards injection so repeated attaches do not inject twice; it is set before inject runs.
	 */
	public boolean injected = false;

	public HiltFragmentBase() {
	}

	@Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
	public final void _nr_setTrace(Trace trace) {
	}

	public HiltFragmentBase(int i) {
		super(i);
	}

	@Override
	public final Object generatedComponent() {
		// The unlocked check skips the lock once the manager exists, and the locked check stops
		// two threads from both creating one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public ContextWrapper contextWrapper;
	/**
	 * Holds whether Hilt's get-context fix is disabled, read once when the wrapper is built;
	 * getContext uses it to decide whether to return null.
	 */
	public boolean wrapperReady;

	public final void ensureContextWrapper() {
		// The wrapper is built only once, so later calls keep the first wrapper even if attach
		// runs again.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override // androidx.fragment.app.Fragment
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		boolean z = false;
		// A fragment re-attached to a different activity fails this check, while the first attach,
		// with no wrapper yet, always passes.
		if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
			z = true;
		}
		Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			// fails fast when this base is not an OrderOutcomeFragment
			OrderOutcomeFragment fragment = (OrderOutcomeFragment) this;
			injector.inject();
		}
	}

	@Override // androidx.fragment.app.Fragment
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			// fails fast when this base is not an OrderOutcomeFragment
			OrderOutcomeFragment fragment = (OrderOutcomeFragment) this;
			injector.inject();
		}
	}

	@Override
	public final Context getContext() {
		// With no base context and the flag false, null is returned; otherwise the wrapper is
		// returned, built on demand.
		if (super.getContext() == null && !wrapperReady) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// The inflater is cloned around a Hilt wrapper so that views inflated by this fragment
		// resolve through the fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory builds Hilt view models and falls back to the framework default for all
		// other classes.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
