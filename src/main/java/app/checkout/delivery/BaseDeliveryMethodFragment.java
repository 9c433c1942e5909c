/*
 * Adds Hilt-style injection to a delivery method fragment. On the first attach it wraps the host
 * context, lazily builds a FragmentComponentManager, and calls the component, cast to
 * DeliveryMethodInjector, to inject. The cached wrapper in fragmentContext is what getContext and
 * the cloned layout inflater hand out, so callers and inflated views see the component-aware
 * context instead of the raw host one. The null check in initContext and the injected flag make
 * each of these steps run once per instance. View models are routed through Hilt's default
 * fragment factories.
 */
package app.checkout.delivery;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.native_checkout.deliveryMethod.view.DeliveryMethodFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class BaseDeliveryMethodFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Wrapper around the host context. initContext creates it once, and the instance keeps it from
     * then on.
     */
    public ContextWrapper fragmentContext;
    /**
     * Result of the get-context fix flag check. When true, getContext keeps returning the cached
     * wrapper even after the host context is gone.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once, even if both onAttach overloads fire for the same attach.
     */
    public boolean injected = false;

    public BaseDeliveryMethodFragment() {
    }

    public BaseDeliveryMethodFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Only the first attach injects; any later attach reuses the members already set.
        if (!injected) {
            injected = true;
            DeliveryMethodInjector injector = (DeliveryMethodInjector) generatedComponent();
            // The cast checks that this base is only used by DeliveryMethodFragment.
            DeliveryMethodFragment fragment = (DeliveryMethodFragment) this;
            injector.injectDeliveryMethodFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = fragmentContext;
        // A fragment re-attached to a different activity would still hold its first wrapper. So
        // the activity behind any existing wrapper must be the one now attaching, otherwise the
        // check fails with the given message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            DeliveryMethodInjector injector = (DeliveryMethodInjector) generatedComponent();
            DeliveryMethodFragment fragment = (DeliveryMethodFragment) this;
            injector.injectDeliveryMethodFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it resolve against the fragment's component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override // dagger.hilt.internal.GeneratedComponentManager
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

    public final void initContext() {
        // Runs only while no wrapper exists. The flag is read at the same moment, so both fields
        // describe the same host context.
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when detached and the fix flag was false. With the flag true, the
        // cached wrapper is returned even without a host context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return fragmentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so view models obtained through this fragment
        // come from Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public final void _nr_setTrace(Trace trace) {
    }
}
