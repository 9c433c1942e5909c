/*
 * Base fragment for order details that wires Hilt injection into the fragment lifecycle. On attach
 * it builds a context wrapper tied to the fragment's component, then injects once through that
 * component cast to OrderDetailsInjector. getContext and the layout inflater hand out that
 * wrapper, so code and inflated views see the injecting context. The component is created lazily
 * under a lock.
 */
package app.orderdetails.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.lystapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class OrderDetailsFragmentBase extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built and read by getContext; it does not
     * record injection, which injectedFlag does.
     */
    public boolean injected;
    public final Object lock;
    /**
     * Records that injection has run; it is set before injecting, so whichever onAttach overload
     * runs second returns early.
     */
    public boolean injectedFlag = false;

    public OrderDetailsFragmentBase() {
        // Passing the layout lets the fragment's default onCreateView inflate
        // fragment_order_details.
        super(R.layout.fragment_order_details);
        this.lock = new Object();
    }

    @Override
    public final Object generatedComponent() {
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
        // Before the first attach the super context is null and injected is false, so this returns
        // null instead of building a wrapper around nothing.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Builds the wrapper only once; later calls, including a second onAttach, keep the first
        // wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        OrderDetailsInjector orderDetailsInjector = (OrderDetailsInjector) generatedComponent();
        OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this;
        orderDetailsInjector.injectOrderDetailsFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component-aware wrapper lets views inflated for this
        // fragment reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity, since
        // that wrapper would still point at the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        OrderDetailsInjector orderDetailsInjector = (OrderDetailsInjector) generatedComponent();
        OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this;
        orderDetailsInjector.injectOrderDetailsFragment();
    }
}
