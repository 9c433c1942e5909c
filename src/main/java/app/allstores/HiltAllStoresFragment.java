/*
 * Base for the all-stores fragment that injects it once on first attach and routes its contexts
 * through FragmentComponentManager wrappers. Either onAttach overload runs ensureContext first.
 * Then, while injected is false, it sets the flag and passes this fragment, cast to
 * AllStoresFragment, to the injector obtained from generatedComponent. That method creates the
 * FragmentComponentManager at most once under componentLock. getContext, onGetLayoutInflater and
 * the view model factory all build on the same stored wrapper or Hilt factory.
 */
package app.allstores;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.product_details.all_stores_comparison.view.AllStoresFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class HiltAllStoresFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object();

    public boolean injected = false;


    public HiltAllStoresFragment() {
    }

    /**
     * Passes the layout id on to Fragment to inflate as the content view; the no-argument
     * constructor sets none.
     */
    public HiltAllStoresFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper fragmentContext = this.fragmentContext;
        // Throws via checkState if a wrapper from an earlier attach belongs to another activity,
        // which a retained instance would cause.
        Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();

        if (!injected) {
            injected = true;
            AllStoresFragmentInjector injector = (AllStoresFragmentInjector) generatedComponent();
            injector.injectAllStoresFragment((AllStoresFragment) this);
        }
    }

    @Override
    public final void _nr_setTrace(Trace trace) {

    }

    /**
     * Built from the first host context and kept; contextInitialized decides whether getContext
     * still returns it after detach.
     */
    public ContextWrapper fragmentContext;

    public boolean contextInitialized;

    /**
     * The wrapper is built once and kept. contextInitialized holds FragmentGetContextFix.isFragmentGetContextFixDisabled's result for the base
     * context at that moment.
     */
    public final void ensureContext() {
        if (fragmentContext == null) {
            // Uses super.getContext to avoid recursing through the overridden getContext, which
            // calls ensureContext.
            Context context = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();

        // injected is set before the cast and injection, so the other onAttach overload, if it
        // also runs, does nothing.
        if (!injected) {
            injected = true;
            AllStoresFragmentInjector injector = (AllStoresFragmentInjector) generatedComponent();
            injector.injectAllStoresFragment((AllStoresFragment) this);
        }
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-wrapped context, so views inflated through it are
        // given that context instead of the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // A null base context yields null unless contextInitialized is true. For example, after
        // detach with the flag false, callers get null, not a stale wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
