/*
 * Sets up Hilt injection for a fragment through a lazily built FragmentComponentManager. Each
 * onAttach overload calls super first, then builds the context wrapper, then injects through
 * FennoRexInjector; the injected flag keeps that to a single time. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw host context. The default
 * ViewModel factory goes through Hilt's fragment factory. A subclass must be a FennoRexFragment,
 * because onAttach casts this to that type and the cast throws otherwise.
 */
package app.fennorex.di;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.search.fennorex.view.FennoRexFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for FennoRexFragment. It wraps the host context so that inflated views reach the
 * fragment component, and injects once on first attach.
 */
@Instrumented
public abstract class FennoRexFragmentBase extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Lock held only while generatedComponent creates componentManager.
     */
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is built; while true,
     * getContext keeps returning the wrapper after the host context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
     */
    public boolean injected = false;

    public FennoRexFragmentBase() {
    }

    /**
     * Passes the layout id to Fragment so it inflates that layout for the view.
     */
    public FennoRexFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once built, and the inner check
        // stops two threads that both saw null from creating two managers.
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
        // Null only when there is no host context and the flag is off; contextInjected is set only
        // inside initContextWrapper, so whenever it is true the wrapper already exists and is
        // returned without rebuilding.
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

    /**
     * Builds the wrapper only on the first call with a non-null wrapper missing; later calls keep
     * the first wrapper even if the host context changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Super must run first so that super.getContext() is no longer null when the wrapper is
        // built.
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FennoRexInjector injector = (FennoRexInjector) this.generatedComponent();
            FennoRexFragment fragment = (FennoRexFragment) this;
            injector.injectFennoRexFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalArgumentException when a wrapper already exists and belongs to a different
        // activity, that is, when this instance is attached to a new activity.
        Preconditions.checkArgument(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FennoRexInjector injector = (FennoRexInjector) this.generatedComponent();
            FennoRexFragment fragment = (FennoRexFragment) this;
            injector.injectFennoRexFragment();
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
