/*
 * A lazily built component manager supplies the injector. A context wrapper tied to the fragment
 * is returned from getContext and used for inflation. Both onAttach overloads build that wrapper
 * first and then inject behind a flag, so each instance is injected at most once. View models are
 * created through the Hilt fragment factory, which falls back on the default factory.
 */
package app.payment2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

// Base of PaymentMethodFragment: wraps its context and injects it once on first attach.
@Instrumented
public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {

    /**
     * Built once from the first base context and reused for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set only where the wrapper is created, so when true the wrapper is never null. When true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean contextCreated;

    /**
     * Volatile so the double-checked lock below publishes a fully built manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a repeated attach through either overload skips it.
     */
    public boolean injected = false;

    public InjectedFragment() {
    }

    public InjectedFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Null is checked again inside the lock so two threads cannot each create a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the fix flag was not set;
        // otherwise the wrapper is returned, even after detach.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The base factory is handed in as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    public final void initContextWrapper() {
        // Creates the wrapper only once. Later attaches reuse it, which is why the activity
        // overload checks that the activity has not changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component is expected to implement FragmentInjector; otherwise this cast throws
            // ClassCastException.
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this;
            fragmentInjector.injectPaymentMethodFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped around the fragment, not the bare
        // activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, because the wrapper still points at
        // the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this;
            fragmentInjector.injectPaymentMethodFragment();
        }
    }
}
