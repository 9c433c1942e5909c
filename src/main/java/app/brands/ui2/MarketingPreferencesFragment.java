package app.brands.ui2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.lystapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of the onboarding brands step (GalleNoFragment). Builds its component lazily,
 * wraps the context once, and injects exactly once, even when both onAttach overloads run.
 */
@Instrumented
public abstract class MarketingPreferencesFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unlocked first check in generatedComponent see a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    public boolean injected;
    public final Object componentLock = new Object();

    public MarketingPreferencesFragment() {
        // The layout id lets Fragment inflate fragment_galle_no without
        // overriding onCreateView.
        super(R.layout.fragment_galle_no);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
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
        // Before attach this returns null, unless an earlier ensureContextWrapper set
        // disableGetContext to true.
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
        // Built only once. Later calls keep the wrapper bound to the first context it saw.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag stops a second injection when both onAttach overloads are called.
        if (!injected) {
            injected = true;
            BrandsInjector injector = (BrandsInjector) generatedComponent();
            injector.injectGalleNoFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on each call, so views inflated through this inflater get the
        // fragment-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Re-attaching to a different activity fails here, because the wrapper still holds the
        // first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BrandsInjector injector = (BrandsInjector) generatedComponent();
            injector.injectGalleNoFragment();
        }
    }

    @Override
    public final void _nr_setTrace(Trace trace) {}
}
