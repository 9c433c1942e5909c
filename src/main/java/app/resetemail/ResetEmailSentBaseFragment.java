/*
 * Base fragment for the reset-email-sent screen, fixed to the fragment_reset_email_sent layout,
 * that lazily creates its dependency component and routes context, inflater and view model factory
 * through it. On the first attach, from either onAttach overload, it builds the context wrapper
 * and then asks the component, cast to ResetEmailSentInjector, to inject, guarded by the injected
 * flag so this happens once. The component manager is created under double-checked locking on
 * componentLock. Injection casts the instance to ResetEmailSentFragment, so any other subclass
 * fails there with a ClassCastException.
 */
package app.resetemail;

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
public abstract class ResetEmailSentBaseFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Context returned by getContext; created on the first attach and never replaced.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentLock;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before calling the injector, so injection happens once even when both onAttach overloads
     * run.
     */
    public boolean injected;
    /**
     * When true, getContext keeps returning the wrapper after the host context is lost.
     */
    public boolean parentContextAvailable;

    public ResetEmailSentBaseFragment() {
        // The content layout id lets the default onCreateView inflate fragment_reset_email_sent.
        super(R.layout.fragment_reset_email_sent);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The unlocked read makes later calls cheap; the inner check under the lock makes
        // concurrent first calls agree on one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached this gives null, unless parentContextAvailable is set, in which case the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !this.parentContextAvailable) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so view models requested by this fragment can be supplied
        // through the Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and sets the flag; super.getContext() must
        // already be non-null.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Calling the superclass first sets the host context that initializeContext needs.
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement
            // ResetEmailSentInjector.
            ResetEmailSentInjector injector = (ResetEmailSentInjector) generatedComponent();
            ResetEmailSentFragment fragment = (ResetEmailSentFragment) this;
            injector.injectResetEmailSentFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context lets views inflated here resolve this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a repeat attach comes from an activity other than the
        // one behind the existing wrapper.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ResetEmailSentInjector injector = (ResetEmailSentInjector) generatedComponent();
            ResetEmailSentFragment fragment = (ResetEmailSentFragment) this;
            injector.injectResetEmailSentFragment();
        }
    }

    /**
     * Takes no action on the trace passed in.
     */
    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
