/*
 * Supplies the price filter bottom sheet with Dagger Hilt wiring: one component manager built on
 * demand, a context wrapper made once from the host context, and injection run a single time on
 * attach. The wrapped context is what getContext returns and what inflated views receive. The
 * injected flag, shared by the two onAttach overloads, makes sure only the first of them injects.
 */
package app.pricefilter;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PriceFiltersBaseBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    public boolean injected;
    public final Object componentLock = new Object();

    /**
     * Sets no layout, so the superclass keeps its own content handling; injected is already false
     * by field default.
     */
    public PriceFiltersBaseBottomSheet() {}

    public PriceFiltersBaseBottomSheet(int i) {
        // The layout id goes to the superclass constructor to serve as the sheet's content view.
        super(i);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the volatile field makes a finished manager
        // visible to other threads, and the recheck stops a second one from being built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context yet, null is returned instead of a wrapper built from null, unless
        // the flag stored by ensureContextWrapper is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            // Stored together with the wrapper and reused by getContext on each later call.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against a second injection when both attach overloads run for one attach.
        if (!injected) {
            injected = true;
            PriceFiltersInjector injector = (PriceFiltersInjector) generatedComponent();
            // Fails with ClassCastException when the base is used by another fragment.
            PriceFiltersBottomSheetFragment fragment = (PriceFiltersBottomSheetFragment) this;
            injector.injectPriceFiltersBottomSheetFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component wrapper as its context, so views inflated with it can
        // reach injected bindings.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Rejects reattaching to a different activity once a wrapper exists, throwing
        // IllegalStateException before any reuse.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PriceFiltersInjector injector = (PriceFiltersInjector) generatedComponent();
            // Fails with ClassCastException when the base is used by another fragment.
            PriceFiltersBottomSheetFragment fragment = (PriceFiltersBottomSheetFragment) this;
            injector.injectPriceFiltersBottomSheetFragment();
        }
    }
}
