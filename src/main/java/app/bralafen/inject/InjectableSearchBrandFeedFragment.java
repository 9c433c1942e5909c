/*
 * Fragment base that wires Hilt injection into SearchBrandFeedFragment. The component manager is
 * created lazily. The context wrapper is built on the first attach or getContext call. Whichever
 * onAttach overload runs first injects the fragment once through SearchBrandFeedInjector.
 * getContext, the layout inflater and the default view-model factory each route through Hilt
 * wrappers tied to this fragment.
 */
package app.bralafen.inject;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.bralafen.searchbrand.SearchBrandFeedFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class InjectableSearchBrandFeedFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public boolean contextInjected;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    public InjectableSearchBrandFeedFragment() {
        super();
        this.lock = new Object();
        this.injected = false;
    }

    public InjectableSearchBrandFeedFragment(int layoutId) {
        super(layoutId);
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets readers skip the lock once it is set.
        // The second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, for example before attach, null is returned. If
        // the flag was set because the context fix is disabled, the wrapper built earlier keeps
        // being returned even after super.getContext() becomes null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }

        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once, and later calls keep the first wrapper and flag. For that
        // reason, onAttach(Activity) checks that a repeat attach uses the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when there is no wrapper yet, and on a re-attach
        // to the same activity. Attaching to any other activity fails with the given message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SearchBrandFeedInjector) this.generatedComponent()).inject(((SearchBrandFeedFragment)this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SearchBrandFeedInjector) this.generatedComponent()).inject(((SearchBrandFeedFragment)this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapped for this fragment, so views inflated
        // through it get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
