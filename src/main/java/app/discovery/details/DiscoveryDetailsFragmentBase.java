/*
 * Wires DiscoveryDetailsFragment into Hilt's dependency injection. The first onAttach wraps the
 * host context and injects the fragment once through the component returned by generatedComponent.
 * After that, getContext and onGetLayoutInflater hand out component-aware contexts, and view
 * models come from Hilt's wrapped default factory. The component manager is built lazily under
 * componentManagerLock and shared by these steps.
 */
package app.discovery.details;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.home_tab.details.view.DiscoveryDetailsFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class DiscoveryDetailsFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, and also after detach unless wrapperReady is true. In every
        // other case it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.wrapperReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public volatile FragmentComponentManager componentManager;

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once from the Hilt flag on the host context. While it is true, getContext keeps
            // returning the wrapper after the fragment loses its context.
            this.wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean wrapperReady;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to another activity. A fragment
        // retained across activities is therefore rejected rather than left holding the old
        // context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before injecting, so injection runs once even when both onAttach
        // overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((DiscoveryDetailsInjector) generatedComponent()).inject((DiscoveryDetailsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DiscoveryDetailsInjector) generatedComponent()).inject((DiscoveryDetailsFragment) this);
        }
    }

    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware wrapper so that views inflated by this
        // fragment receive that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }

    public DiscoveryDetailsFragmentBase() {
    }

    public DiscoveryDetailsFragmentBase(int i) {
        super(i);
    }
}
