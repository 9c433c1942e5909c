/*
 * Base fragment that inflates the generic advanced filter layout and injects itself through a
 * lazily built component. The component manager is built once under a lock, the context wrapper
 * once on the first attach, and the injected flag makes injection run a single time whichever
 * onAttach overload runs. getContext and the layout inflater hand out contexts wrapped around this
 * fragment.
 */
package app.ui.fragment;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class AdvancedFilterFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Giving the layout ID to the Fragment constructor lets the framework inflate that layout as
     * the view without an onCreateView override.
     */
    public AdvancedFilterFragment() {
        super(R.layout.fragment_generic_advanced_filter);
    }

    /**
     * volatile together with the second null check under lock keeps two threads from building two
     * managers and lets the unlocked read see a fully built one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when false, getContext returns null
     * once the fragment has no context of its own.
     */
    public boolean hasHiltContext;
    /**
     * Set before injecting, so a later attach through either overload does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built only once, from the fragment's context at that moment, so the first
     * call must come after attach, when that context is non-null.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // A component that does not implement FragmentInjector fails here with
            // ClassCastException.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not the concrete fragment the injector expects
            GenericAdvancedFilterFragment fragment = (GenericAdvancedFilterFragment) this;
            injector.injectGenericAdvancedFilterFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings but swaps in a wrapper around this fragment, so
        // views inflated for it get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fcw = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; attaching to a
        // different one throws IllegalStateException with this message.
        Preconditions.checkState(fcw == null || FragmentComponentManager.findActivity(fcw) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Fails fast if this is not the concrete fragment the injector expects
            GenericAdvancedFilterFragment fragment = (GenericAdvancedFilterFragment) this;
            injector.injectGenericAdvancedFilterFragment();
        }
    }

    @Override
    public final void _nr_setTrace(Trace trace) {}

}
