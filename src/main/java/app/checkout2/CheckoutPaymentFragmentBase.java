/*
 * Sets up a fragment that inflates fragment_checkout_payment and plugs it into Hilt injection.
 * generatedComponent lazily builds one FragmentComponentManager per instance. ensureContextWrapper
 * wraps the host context so that getContext and the layout inflater resolve through that
 * component. Either onAttach overload wraps the context first and then runs inject26 on the
 * component, and the injected flag lets that injection happen at most once per instance.
 */
package app.checkout2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.lystapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class CheckoutPaymentFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the base context is gone.
     */
    public boolean parentContextAvailable;
    /**
     * Shared by both onAttach overloads; once it is true, later attaches skip injection.
     */
    public boolean injected = false;

    public CheckoutPaymentFragmentBase() {
        super(R.layout.fragment_checkout_payment);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the fix flag did not mark
        // the parent context as available; otherwise the wrapper is returned, built on demand.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's usual factory so view models are created through the component's
        // factories, with the default factory passed along as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Created once per instance and reused on later attaches, which is why
            // onAttach(Activity) checks that it still belongs to the same activity.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // AndroidX's onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so this flag usually finds injection already done by the other overload.
        if (!injected) {
            injected = true;
            Injectable injectable = (Injectable) generatedComponent();
            // Requires every subclass to be CheckoutPaymentFragment; any other subclass fails here
            // with ClassCastException before inject26 runs.
            CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) this;
            injectable.inject26();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone of the inflater bound to a fresh context wrapper, so views
        // inflated for this fragment see the component-aware context rather than the plain host.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet. A re-attach to a different
        // activity fails, because the kept wrapper still belongs to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Injectable injectable = (Injectable) generatedComponent();
            CheckoutPaymentFragment fragment = (CheckoutPaymentFragment) this;
            injectable.inject26();
        }
    }

    @Override
    public final void _nr_setTrace(Trace trace) {}
}
