/*
 * Supplies Hilt dependency injection for a review-order fragment. It lazily builds one
 * FragmentComponentManager per instance, injects the fragment once on attach, and makes getContext
 * and layout inflation return context wrappers bound to that component. generatedComponent creates
 * the manager under a lock, and each onAttach calls ensureContextWrapper before injecting.
 * getContext then reuses that same wrapper. ViewModel creation goes through Hilt's fragment
 * factory, which wraps the default factory.
 */
package app.checkout.review;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

@Instrumented
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {

    /**
     * Written once under componentLock and read without it; volatile lets the unlocked null check
     * in generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from the get-context flag when the wrapper is built; while true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean isContextInjected;
    public ContextWrapper contextWrapper;
    /**
     * Stops a second injection, since both onAttach overloads can run for a single attach.
     */
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false, e.g. after detach
        // with the context fix enabled.
        if (super.getContext() == null && !this.isContextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Built once per fragment instance from the host context; later calls reuse it, so
            // every getContext call returns the same object.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.isContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        boolean isSameContext = true;
        // A wrapper left from an earlier attach must belong to the same activity; a different
        // activity fails the state check with the message below.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            isSameContext = false;
        }
        Preconditions.checkState(isSameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        // The cast needs the component to implement ReviewOrderDetailsInjector and this to be a
        // ReviewOrderDetailsFragment; either mismatch throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ReviewOrderDetailsInjector) generatedComponent()).inject((ReviewOrderDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) may itself call onAttach(Activity), which injects first; the
        // injected flag then makes the block below a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ReviewOrderDetailsInjector) generatedComponent()).inject((ReviewOrderDetailsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt wrapper, so views inflated by this fragment see the
        // fragment's component.
        return inflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
