/*
 * Hilt-style injection base for the order history fragment, with R.layout.fragment_order_history
 * passed to the Fragment layout constructor. On first attach it wraps the host context, lazily
 * creates one FragmentComponentManager, casts its component to OrderHistoryInjector and calls it
 * once. getContext, the layout inflater and the default view model factory all route through that
 * component. It also implements a tracing interface whose setter ignores the trace.
 */
package fragments;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.lystapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class OrderHistoryFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent gives other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext still returns the wrapper after super.getContext() becomes null.
     */
    public boolean contextWrapperEnabled;
    /**
     * Shared by both onAttach overloads so injection runs only on whichever attaches first.
     */
    public boolean injected = false;

    public OrderHistoryFragmentBase() {
        super(R.layout.fragment_order_history);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner one stops two racing
        // threads from creating two managers.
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
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so Hilt view models can be created,
        // with the default still available as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded together with the wrapper, so whether a detached getContext returns null is
            // decided at the first wrap.
            this.contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OrderHistoryInjector orderHistoryInjector = (OrderHistoryInjector) generatedComponent();
            OrderHistoryFragment fragment = (OrderHistoryFragment) this;
            orderHistoryInjector.injectOrderHistoryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper tied to this fragment, so views it inflates can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must point at this same activity; a wrapper from another activity
        // means the fragment was reused across hosts, and the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OrderHistoryInjector orderHistoryInjector = (OrderHistoryInjector) generatedComponent();
            OrderHistoryFragment fragment = (OrderHistoryFragment) this;
            orderHistoryInjector.injectOrderHistoryFragment();
        }
    }

    @Override
    public final void _nr_setTrace(Trace trace) {}

}
