/*
 * Sets up a Hilt component lazily for a fragment, wraps its context and layout inflater with
 * Hilt's context wrapper, and injects the fragment once on first attach. Both onAttach overloads
 * build the wrapper and then inject through the generated component cast to
 * HomeTabFragmentComponent, so the instance must be a HomeTabFragment.
 */
package app.ui3;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.home_tab.master.view.HomeTabFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {

	public ContextWrapper contextWrapper;

	/**
	 * Set from FragmentGetContextFix; when true, getContext returns the wrapper even after the
	 * base context is gone.
	 */
	public boolean contextInjected;
	/**
	 * volatile so that the double-checked read in generatedComponent sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Guards against injecting twice when onAttach runs again.
	 */
	public boolean injected = false;

	public HiltFragment() {
		super();
	}

	public HiltFragment(int layout) {
		super(layout);
	}

	// Lazily creates the component manager with double-checked locking
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Rejects reattaching to a different activity, since the wrapper is built once and would
		// still point at the old one.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((HomeTabFragmentComponent) generatedComponent()).inject((HomeTabFragment) this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injected) {
			injected = true;
			((HomeTabFragmentComponent) generatedComponent()).inject((HomeTabFragment) this);
		}
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Built only once; later attaches reuse the first wrapper and flag.
			contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater so that views it inflates see the Hilt-wrapped context.
		return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that Hilt can supply view models for this fragment.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void _nr_setTrace(Trace trace) {}
}
