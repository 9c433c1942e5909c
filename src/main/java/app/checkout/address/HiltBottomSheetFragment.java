package app.checkout.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.native_checkout.address.form.view.us.SelectStateBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for a bottom sheet whose subclass must be SelectStateBottomSheetFragment. Both onAttach
 * methods cast this to that type, so any other subclass throws ClassCastException on its first
 * attach.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    // ContextWrapper caching
    public ContextWrapper contextWrapper;
    /**
     * Once true it stays true, so getContext keeps returning the wrapper even after the base
     * context is gone.
     */
    public boolean hasHiltContext;

    // Created lazily on first access
    public volatile FragmentComponentManager
            componentManager;

    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object();

    public HiltBottomSheetFragment() {}

    public HiltBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Get the generated component, creating its manager on first use. This is
     * called by the onAttach methods to inject this fragment.
     *
     * @return The generated component for this injection
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Because the field is volatile, a thread that skips the lock
        // still sees the fully built manager.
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
        // Returns null only when there is no base context and no Hilt context was seen on an
        // earlier attach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once per fragment instance and never replaced, which is why onAttach rejects a
            // second, different activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Makes sure the fragment is injected only once
    public boolean injected = false;

    /**
     * {@inheritDoc}
     *
     * <p>Checks that the fragment is not attached to a different activity than
     * before, then injects the fields returned by {@link #generatedComponent()}
     * on the first attach.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before initContextWrapper, so it compares against the wrapper from an earlier
        // attach. On the first attach the wrapper is still null and the check passes.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Set before injecting, so an attach that happens during injection does not inject
            // again.
            injected = true;
            ((SelectStateBottomSheetInjector) generatedComponent()).inject((SelectStateBottomSheetFragment) this);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Injects the fields returned by {@link #generatedComponent()} on the
     * first attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectStateBottomSheetInjector) generatedComponent()).inject((SelectStateBottomSheetFragment) this);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p>Returns a copy of the layout inflater that uses a context wrapper
     * bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the returned inflater see the fragment-bound wrapper. The inflater
        // from super is not changed.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
