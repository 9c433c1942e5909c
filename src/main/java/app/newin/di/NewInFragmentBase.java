/*
 * Sets up Hilt injection for NewInFragment through a FragmentComponentManager that
 * generatedComponent creates lazily. On attach the host context is wrapped once and stored, and
 * then the component, cast to NewInFragmentInjector, receives this fragment exactly once. The
 * injected flag ties the two onAttach overloads together. getContext and the layout inflater use
 * the stored wrapper rather than the raw host context, and ViewModel creation goes through Hilt's
 * fragment factory.
 */
package app.newin.di;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.bralafen.sales.new_in.view.NewInFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class NewInFragmentBase extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    public final Object componentLock = new Object();
    /**
     * Built once by initContextWrapper and then returned by getContext for the rest of this
     * instance's life.
     */
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * Volatile so a thread skipping the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Prevents a second injection when both attach overloads run.
     */
    public boolean injected = false;

    public NewInFragmentBase() {
    }

    public NewInFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under componentLock stops a second manager from
        // being created when two threads race past the first check.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // If the host context is null but the flag is set, the existing wrapper is returned
        // instead of null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Flag is captured together with the wrapper and is never updated afterwards.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so super.getContext() is set before wrapping.
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NewInFragmentInjector) this.generatedComponent()).inject((NewInFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects re-attachment to a different activity with IllegalArgumentException; a first
        // attach, with no wrapper yet, always passes.
        Preconditions.checkArgument(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NewInFragmentInjector) this.generatedComponent()).inject((NewInFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper so views inflated for this fragment get a context
        // tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }

}
