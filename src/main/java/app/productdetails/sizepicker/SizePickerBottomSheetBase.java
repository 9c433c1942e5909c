/*
 * Prepares ProductDetailsSizePickerBottomSheetFragment, a bottom sheet dialog, for Hilt. The first
 * onAttach wraps the host context and calls init once on the component from generatedComponent.
 * After that, getContext and onGetLayoutInflater give out component-aware contexts, and view
 * models come from Hilt's wrapped default factory. The component manager is created lazily under
 * componentManagerLock.
 */
package app.productdetails.sizepicker;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.product_details.sizePicker.view.ProductDetailsSizePickerBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SizePickerBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper and reused for every later attach. onAttach(Activity)
     * requires it to belong to the same activity.
     */
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the unlocked check reliable, and the check inside the lock
        // keeps concurrent callers from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null before attach, and after detach unless wrapperReady is true; otherwise it returns
        // the wrapper, built on first use.
        if (super.getContext() == null && !this.wrapperReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public volatile FragmentComponentManager componentManager;

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the Hilt flag read here is true, getContext keeps returning the wrapper even
            // after the superclass context becomes null.
            this.wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean wrapperReady;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity than the one the existing wrapper came
        // from. A first attach passes because no wrapper exists yet.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before init, so that work runs once per instance even when both onAttach
        // overloads run for one attach.
        if (!this.injected) {
            this.injected = true;
            SizePickerInjector sizePickerInjector = (SizePickerInjector) generatedComponent();
            ProductDetailsSizePickerBottomSheetFragment fragment = (ProductDetailsSizePickerBottomSheetFragment) this;
            sizePickerInjector.init();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SizePickerInjector sizePickerInjector = (SizePickerInjector) generatedComponent();
            ProductDetailsSizePickerBottomSheetFragment fragment = (ProductDetailsSizePickerBottomSheetFragment) this;
            sizePickerInjector.init();
        }
    }

    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper bound to this fragment instead of the plain inflater
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public SizePickerBottomSheetBase() {
    }

    public SizePickerBottomSheetBase(int i) {
        super(i);
    }
}
