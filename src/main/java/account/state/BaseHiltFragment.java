/*
 * Hilt base for the account screen: it builds the dependency component on demand, hands out a
 * context wrapped by that component, and injects the fragment once on attach. generatedComponent
 * creates the FragmentComponentManager lazily under a lock, and both onAttach overloads go through
 * initContext before asking it to inject. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route the host's context, inflater and ViewModel factory
 * through Hilt so views and ViewModels created here can see the component.
 */
package account.state;

import dagger.hilt.internal.Preconditions;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Created at most once by generatedComponent; volatile so the unlocked null check there sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets getContext keep returning the wrapper after the host context is gone; set from the Hilt
     * flag the first time the wrapper is built.
     */
    public boolean hasHiltContext;
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps inject from running
     * twice.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    /**
     * Passes the account layout to Fragment, which inflates it in the default onCreateView.
     */
    public BaseHiltFragment() {
        super(R.layout.fragment_account_main);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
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
        // Null only while the fragment has no host context and the flag is unset; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is built once and reused, so later calls ignore any new base context.
        if (contextWrapper == null) {
            Context delegateContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(delegateContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();

        // The cast means only a MainAccountFragment instance can be injected; any other subclass
        // fails here with a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((MainAccountFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater gives inflated views the Hilt-wrapped context
        // instead of the host's raw one.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;

        // Throws IllegalStateException if a wrapper already exists for a different activity, for
        // example a retained fragment attached to a new activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();

        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((MainAccountFragment) this);
        }

    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
