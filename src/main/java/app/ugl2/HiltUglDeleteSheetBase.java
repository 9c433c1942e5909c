/*
 * Connects the Ugl delete bottom sheet dialog to Hilt dependency injection. An attach builds a
 * Hilt context wrapper, lazily creates the component manager and calls UglDeleteEntryPoint to
 * inject, at most once per instance. getContext, onGetLayoutInflater and the default view model
 * factory go through Hilt, so views and view models resolve against the sheet's component. Both
 * onAttach overloads share the wrapper, the manager and the injected flag.
 */
package app.ugl2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.user_generated_list.feed_delete.DeleteUglBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltUglDeleteSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Lock held only while the first componentManager is being created.
     */
    public final Object componentLock;
    /**
     * Declared volatile so that the unlocked check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays true after the first injection, so a later attach does not inject again.
     */
    public boolean injected;
    /**
     * When true, the wrapper remains reachable through getContext after the base context becomes
     * null.
     */
    public boolean needsWrapperContext;

    public HiltUglDeleteSheetBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltUglDeleteSheetBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check, under the lock,
        // keeps two first callers from creating separate managers.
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
        // While detached, getContext returns null unless needsWrapperContext keeps the wrapper
        // reachable.
        if (super.getContext() == null && !this.needsWrapperContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory, so view models obtained by default go through this
        // sheet's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper and the first value of
        // needsWrapperContext.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the base context when the wrapper is built; it controls getContext once
            // the sheet is detached.
            this.needsWrapperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // The flag is set ahead of injection, so neither a repeated attach nor a re-entrant
            // one injects twice.
            this.injected = true;
            UglDeleteEntryPoint entryPoint = (UglDeleteEntryPoint) generatedComponent();
            // This cast throws ClassCastException unless the subclass is
            // DeleteUglBottomSheetFragment.
            DeleteUglBottomSheetFragment fragment = (DeleteUglBottomSheetFragment) this;
            entryPoint.injectDeleteUglSheet();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a Hilt wrapper lets views inflated for the sheet resolve
        // against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach whose activity
        // differs from the wrapper's, as with a retained sheet after recreation, throws with this
        // message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            UglDeleteEntryPoint entryPoint = (UglDeleteEntryPoint) generatedComponent();
            DeleteUglBottomSheetFragment fragment = (DeleteUglBottomSheetFragment) this;
            entryPoint.injectDeleteUglSheet();
        }
    }

}
