/*
 * Adds Hilt injection to the notifications screen. On attach, the host context is wrapped in a
 * component-aware ContextWrapper and the fragment component manager is created lazily under a
 * lock. The fragment is then cast to NotificationsFragment and injected through
 * NotificationsFragmentInjector. getContext, the layout inflater and the default view-model
 * factory all pass through Hilt wrappers, so views and view models built later share the same
 * component. The class also carries the New Relic trace interface.
 */
package app.notifications2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.notifications.view.NotificationsFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Marked for New Relic instrumentation. The trace interface it implements is satisfied by a setter
 * that ignores the trace.
 */
@Instrumented
public abstract class NotificationsFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled on first wrapper creation.
     * getContext consults it only once the base context is null.
     */
    public boolean contextFixEnabled;
    /**
     * Built once from the first base context and reused for every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public final Object lock = new Object();
    /**
     * Set before injecting, so a second onAttach overload in the same attach does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked on a volatile field, so at most one FragmentComponentManager is created
        // even if generatedComponent() is called from several threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached (base context null), this returns null unless the flag is true. In that
        // case it keeps returning the stored wrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so injectable view models are created from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call does anything. Later calls keep the wrapper tied to the first base
        // context, which onAttach(Activity) then compares against.
        if (this.contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first gives super.getContext() a value before the wrapper is built from
        // it.
        super.onAttach(context);

        initContextWrapper();
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. The overload below usually injects first, so this check then skips.
        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).inject((NotificationsFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Use cloneInContext instead of LayoutInflater.from(getContext())
        // to maintain any factories applied.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Without a layout ID, the base Fragment inflates no view unless onCreateView is overridden.
     */
    public NotificationsFragmentBase() {
    }

    /**
     * The layout ID goes to Fragment, which inflates it in its default onCreateView.
     */
    public NotificationsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with IllegalStateException if an earlier wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NotificationsFragmentInjector)this.generatedComponent()).inject((NotificationsFragment)this);
        }

    }

    /**
     * Accepts the trace from the instrumentation and discards it.
     */
    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
