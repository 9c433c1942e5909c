/*
 * Gives each Hilt fragment subclass its own component, a context that routes lookups through that
 * component, and a single injection call. Attach first builds the wrapper from the host context
 * and then injects. getContext and the layout inflater both hand out wrapped contexts, so views
 * inflated here resolve through the component. generatedComponent creates its manager on first
 * use.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt base that the written-out fragment bases share (the onboarding brands, marketing and
 * gender steps, the lists page): builds the fragment's component lazily, wraps the context once,
 * and runs the subclass's {@link #inject()} exactly once, even when both onAttach overloads run.
 */
@Instrumented
public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked read in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /** The layout id lets Fragment inflate the screen's layout without overriding onCreateView. */
    public HiltInjectedFragment(int layoutId) {
        super(layoutId);
    }

    /** Hands the fragment to its injector; called once, on the first attach. */
    protected abstract void inject();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager is built, and
        // the inner check stops two threads that both passed it from each creating one.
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
        // This returns null only when there is no base context and the flag is false; the flag is
        // set only alongside the wrapper, so with it set the existing wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models receive their dependencies, falling back
        // to the default for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Both fields are set together on the first call only, so later attaches keep the
            // first wrapper and flag.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, because the wrapper still holds the
        // first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void injectOnce() {
        // Both onAttach overloads can run for one attach; the flag turns the second call into a
        // no-op.
        if (!injected) {
            injected = true;
            inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones over a wrapper of the inflater itself, so layouts inflated for this fragment see
        // the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void _nr_setTrace(Trace trace) {}
}
