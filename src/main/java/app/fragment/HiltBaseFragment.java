/*
 * Base fragment that connects the category filter screen to Hilt. It lazily creates a fragment
 * component, wraps the host context so getContext and inflated views reach that component, and
 * injects on the first attach. initContext makes the wrapped context once; getContext, both attach
 * callbacks and layout inflation reuse it. View models come through Hilt's fragment factory
 * layered over the default one.
 */
package app.fragment;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * True when Hilt's getContext fix is disabled; getContext then keeps returning the stored
     * wrapper after the base context is gone.
     */
    public boolean contextInitialized;
    /**
     * Created on the first attach or getContext call and never replaced, so it stays tied to the
     * first host.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile together with the double check in generatedComponent() means threads that race here still share a
     * single manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the two onAttach overloads together inject only once.
     */
    public boolean injected = false;

    public HiltBaseFragment() {
        // The layout id goes to Fragment's constructor, which uses it as the default view.
        super(R.layout.fragment_category_filters);
    }

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            // The cast throws ClassCastException if another subclass extends this base; the
            // injector call itself takes no argument.
            CategoriesAdvancedFilterFragment fragment = (CategoriesAdvancedFilterFragment) this;
            fragmentInjector.injectCategoriesAdvancedFilterFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt context wrapper lets views inflated by this fragment
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with the fix enabled, getContext reports null like a plain fragment.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Records the fix flag once, from the same base context the wrapper was made from.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails this state check with the quoted message,
        // because the stored wrapper still points at the first activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            CategoriesAdvancedFilterFragment fragment = (CategoriesAdvancedFilterFragment) this;
            fragmentInjector.injectCategoriesAdvancedFilterFragment();
        }
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public final void _nr_setTrace(Trace trace) {
    }
}
