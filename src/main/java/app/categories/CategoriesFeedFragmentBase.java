/*
 * Adds Hilt injection to a search-feed fragment. On attach, the host context is wrapped in a
 * component-aware ContextWrapper and the fragment component manager is created lazily under a
 * lock. The fragment is then cast to CategoriesFeedFragment and injected through
 * CategoriesFeedInjector, so any other subclass fails that cast. getContext, the layout inflater
 * and the default view-model factory all go through Hilt wrappers, so views and view models
 * created later see the same component as the injected fields.
 */
package app.categories;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalterel.bralafen.categories.view.CategoriesFeedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import feedbase.BaseSearchFeedFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for CategoriesFeedFragment on top of BaseSearchFeedFragment: lazy component, wrapped context and
 * one-time injection on attach.
 */
public abstract class CategoriesFeedFragmentBase extends BaseSearchFeedFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper from the first base context and reused. It stays null until
     * the first attach or the first non-null getContext path.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager without
     * taking the lock every time.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base
     * context. getContext reads it to decide what to return once the fragment's own context is
     * gone.
     */
    public boolean contextFixEnabled;
    public final Object lock = new Object();
    /**
     * Guards injection, because both onAttach overloads can run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fragment detached (base context null) and the flag false, this returns null.
        // Otherwise it returns the wrapper, creating it if needed, even after detach.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models that Hilt can provide are built from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Runs its body only once. The wrapper captures the first base context for good, which is
        // why onAttach(Activity) checks that a later attach uses the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so that super.getContext() is non-null when the wrapper
        // is built.
        super.onAttach(context);

        initContextWrapper();
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. The overload below therefore usually injects first, and this flag stops a
        // second inject here.
        if (!injected) {
            injected = true;
            ((CategoriesFeedInjector) generatedComponent()).inject((CategoriesFeedFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Use cloneInContext instead of LayoutInflater.from(getContext())
        // to maintain any factories applied.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The layout ID is passed up to BaseSearchFeedFragment unchanged.
     */
    public CategoriesFeedFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach points at a different
        // activity, since the stored wrapper and component would still belong to the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CategoriesFeedInjector)this.generatedComponent()).inject((CategoriesFeedFragment)this);
        }

    }
}
