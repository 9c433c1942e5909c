/*
 * Gives the create-list fragment its Hilt wiring: a lazily built fragment component, one injection
 * call on the first attach, and context and inflater wrappers tied to that component. The
 * component manager and context wrapper are each made once and then reused. It also implements a
 * trace-field interface whose setter keeps nothing.
 */
package app.userlists;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.user_generated_list.view.CreateUglFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class CreateUglHiltBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public CreateUglHiltBase() {
        super();
    }

    public CreateUglHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner retest prevents a second manager from being created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is created on the first call only, so later calls return the same wrapper
        // even if the host context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the kept wrapper came from; a different
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Setting the flag first means only the first onAttach overload to run injects; the
            // other finds it already set.
            injected = true;
            CreateUglInjector injector = (CreateUglInjector) generatedComponent();
            // Cast only checks that this base belongs to CreateUglFragment
            CreateUglFragment fragment = (CreateUglFragment) this;
            // The injector takes no argument, so the fragment instance is not passed to it here.
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            CreateUglInjector injector = (CreateUglInjector) generatedComponent();
            // Cast only checks that this base belongs to CreateUglFragment
            CreateUglFragment fragment = (CreateUglFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null unless isHiltContext was set from the library
        // flag, in which case the kept wrapper is still returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context bound to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with one from the Hilt component, for view models
        // requested from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
