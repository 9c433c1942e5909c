/*
 * Base fragment that wires Hilt into a fragment: it lazily builds a FragmentComponentManager,
 * wraps its context so lookups go through the component, and triggers the component's
 * onPerformAction once on first attach. Both onAttach overloads build the context wrapper before
 * that call, and getContext and onGetLayoutInflater hand out wrapped contexts. The default
 * view-model factory is passed through Hilt's fragment factory.
 */
package app.ui;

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

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * volatile lets the double-checked lock in generatedComponent publish a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the call, so attaching again through either onAttach overload never repeats it.
     */
    public boolean injected = false;

    public HiltBaseFragment() {
        // Fixed layout resource handed to the Fragment constructor for its default view.
        super(R.layout.fragment_legal_info);
    }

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

    public ContextWrapper contextWrapper;
    /**
     * Comes from the FragmentGetContextFix flag; while false, getContext returns null before the
     * fragment is attached.
     */
    public boolean contextReady;



    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, so null is returned unless contextReady is
        // set; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept and wrapped, so Hilt's factory is layered on top of it rather
        // than replacing it.
        ViewModelProvider.Factory providerFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, providerFactory);
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, together with the wrapper; both stay fixed after the first call.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs only on the first attach.
        if (!injected) {
            injected = true;
            ((UpdateListener) generatedComponent()).onPerformAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper so that views it inflates resolve through the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity than the one in the existing wrapper fails with this
        // message, since the wrapper is never rebuilt.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((UpdateListener) generatedComponent()).onPerformAction();
        }
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
        // nothing to do here
    }
}
