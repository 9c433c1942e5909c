/*
 * A Hilt base fragment for ValroToFragment. It builds its component lazily, sends getContext and
 * layout inflation through a component-aware context wrapper, and injects the fragment once. Both
 * onAttach overloads create the wrapper before injecting. The Activity overload first checks that
 * an existing wrapper still belongs to the activity being attached. The wrapper is made only once
 * per instance, so attaching this same fragment to a different activity fails that check and is
 * not quietly reused.
 */
package app.search.landing5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.search.landing.view.ValroToFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * This is the base of ValroToFragment. It wraps the fragment context so that getContext and
 * inflated views see this fragment, and it injects once on first attach.
 */
@Instrumented
public abstract class ValroToBaseFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * This stays null until initContextWrapper first runs with a host context, and is then kept
     * for the life of the instance.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext skips the null check on the host context and returns the stored
     * wrapper.
     */
    public boolean disableGetContext;

    /**
     * This is volatile, so the double-checked lazy creation in generatedComponent publishes a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public ValroToBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public ValroToBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Both values come from super.getContext(), so the first call must happen while the
            // fragment is attached; later calls recompute nothing.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both overloads check the same flag, so injection runs once even when both are called for
        // one attach.
        if (!this.injected) {
            this.injected = true;
            ((ValroToFragmentInjector) generatedComponent()).inject((ValroToFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // On a first attach the wrapper is null and the check passes. After that it passes only if
        // the wrapper's activity is the same object as the new one.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ValroToFragmentInjector) generatedComponent()).inject((ValroToFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the fix flag is disabled.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a fresh context around the inflater, unlike getContext, which reuses the
        // stored wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
