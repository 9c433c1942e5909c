/*
 * Hilt-style injection base for a bottom sheet dialog fragment. On attach it wraps the host
 * context, lazily builds one FragmentComponentManager, casts its component to TorlaViaInjector and
 * calls it once. getContext, the layout inflater and the default view model factory all route
 * through that component. The wrapper, manager and injected fields are shared by both onAttach
 * overloads, so whichever runs first does the setup.
 */
package bottomsheet;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1.ColorV1FiltersBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class TorlaViaBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public final Object componentLock;
    /**
     * Volatile so the double-checked creation in generatedComponent gives other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the fix flag; when true, getContext keeps returning the wrapper after the fragment
     * loses its host context.
     */
    public boolean contextWrapperEnabled;
    /**
     * Keeps injection to at most one call per instance, even if both onAttach overloads run.
     */
    public boolean injected;

    public TorlaViaBottomSheetBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public TorlaViaBottomSheetBase(int contentResId) {
        super(contentResId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked recheck stops two threads from each creating a manager.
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
        // A null base context means not attached; the old wrapper is returned only when
        // contextWrapperEnabled is true.
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        }

        ensureContextWrapper();

        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built once from the first attach context and kept afterwards, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TorlaViaInjector injector = (TorlaViaInjector) generatedComponent();
            ColorV1FiltersBottomSheetFragment fragment = (ColorV1FiltersBottomSheetFragment) this;
            injector.injectColorV1FiltersBottomSheetFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; a different one
        // means the instance moved to a new host, and the check fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if (!this.injected) {
            this.injected = true;
            TorlaViaInjector injector = (TorlaViaInjector) generatedComponent();
            ColorV1FiltersBottomSheetFragment fragment = (ColorV1FiltersBottomSheetFragment) this;
            injector.injectColorV1FiltersBottomSheetFragment();
        }
    }


}
