/*
 * Adds Hilt-style injection to a wishlist fragment. The first attach wraps the host context,
 * lazily builds a FragmentComponentManager, and passes this fragment, cast to WishlistFragment, to
 * WishlistFragmentInjector.injectFragment. After that, getContext and the cloned layout inflater
 * serve the cached wrapper, and view models come through Hilt's default fragment factories. The
 * wrapper, the get-context fix flag and the injected flag are each set once per instance.
 */
package app.wishlist.observe;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dalterel.garrebex.wishlist.view.WishlistFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class BaseWishlistFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    public ContextWrapper fragmentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseWishlistFragment() {
    }

    public BaseWishlistFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Skips injection on any later attach. The cast to WishlistFragment fails at attach time
        // for a subclass of any other type.
        if (!injected) {
            injected = true;
            ((WishlistFragmentInjector) generatedComponent()).injectFragment((WishlistFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = fragmentContext;
        // The activity behind an existing wrapper must be the one now attaching, since the first
        // wrapper is kept for good. A re-attach to another activity fails here.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((WishlistFragmentInjector) generatedComponent()).injectFragment((WishlistFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-wrapped context, so views inflated through it reach
        // the fragment's component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer null check skips locking once the manager exists. The volatile field lets
        // other threads see the published manager, and the second check under the lock stops two
        // managers being built.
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
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when detached and the fix flag was false. Otherwise it returns the
        // wrapper, building it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return fragmentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default view model factory through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public final void _nr_setTrace(Trace trace) {
    }
}
