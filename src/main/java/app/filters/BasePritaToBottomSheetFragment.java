/*
 * Base for a Hilt-injected bottom sheet dialog fragment. generatedComponent lazily builds one
 * FragmentComponentManager. initContext wraps the base context once, and onGetLayoutInflater hands
 * out an inflater cloned around a component context wrapper. Each onAttach overload runs the base
 * attach, then initContext, then calls inject17 on the component cast to PritaToInjector. The
 * shared injected flag means whichever overload runs first injects, and the other skips it.
 */
package app.filters;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2BottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BasePritaToBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: two threads that both see null here still create only one manager,
    // because the second check runs under componentLock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  /**
   * componentContext is built once and then reused. isHiltContext is set in the same step and lets
   * getContext keep returning the wrapper after the base context becomes null.
   */
  public ContextWrapper componentContext;
  public boolean isHiltContext;

  @Override
  public final Context getContext() {
    if(super.getContext() != null || isHiltContext) {
    initContext();
    return componentContext;
}
    return null;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);

      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Injection runs at most once per instance; if the component does not implement
    // PritaToInjector, the cast below throws ClassCastException during attach.
    if (!injected) {
      injected = true;

      PritaToInjector injector = (PritaToInjector) generatedComponent();
      PritaToV2BottomSheetFragment fragment = (PritaToV2BottomSheetFragment) this;
      injector.inject17();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflate views with a context wrapper bound to this fragment.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when the fragment already holds a context for a different activity. A first attach,
    // with componentContext still null, or a repeat attach to the same activity passes.
    Preconditions.checkState(
        this.componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    if (!injected) {
      injected = true;

      PritaToInjector injector = (PritaToInjector) generatedComponent();
      PritaToV2BottomSheetFragment fragment = (PritaToV2BottomSheetFragment) this;
      injector.inject17();
    }
  }

  public BasePritaToBottomSheetFragment() {
    super();
  }
  public BasePritaToBottomSheetFragment(int layoutRes) {
      super(layoutRes);
  }
}
