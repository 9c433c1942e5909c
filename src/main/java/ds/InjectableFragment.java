/*
 * Base fragment that builds its Hilt fragment component lazily, returns a Hilt context wrapper
 * from getContext and from its layout inflater, and injects itself on first attach. Both onAttach
 * overloads create the wrapper before injecting. The Activity overload also checks that an
 * existing wrapper still belongs to the activity being attached. Injection casts this to
 * DiscountFeedFragment, so a subclass that is not one fails on attach.
 */
package ds;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalterel.bralafen.discount.DiscountFeedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import feedbase.BaseSearchFeedFragment;

public abstract class InjectableFragment extends BaseSearchFeedFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the get-context-fix flag check, which getContext reads when the
     * framework context is null.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips
     * injection.
     */
    public boolean injected;

    public InjectableFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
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
        // Returns null before attach. Once contextChecked is true, getContext keeps returning the
        // wrapper created at attach even after the framework context becomes null.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built only once. Later calls reuse the wrapper and keep the contextChecked value from
        // the first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) this;
            ((DiscountFeedInjector) generatedComponent()).injectDiscountFeed(discountFeedFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapper context, so views inflated for this fragment get the
        // fragment's Hilt context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = false;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // the same instance, because the wrapper is never rebuilt once it is set.
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) this;
            ((DiscountFeedInjector) generatedComponent()).injectDiscountFeed(discountFeedFragment);
        }
    }
}
