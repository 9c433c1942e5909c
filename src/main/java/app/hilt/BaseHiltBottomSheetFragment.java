/*
 * Wires a BottomSheetDialogFragment into Hilt. generatedComponent lazily creates one
 * FragmentComponentManager, initContext wraps the base context once, and onGetLayoutInflater
 * returns an inflater cloned around a component wrapper. Each onAttach overload runs the base
 * attach, then initContext, then one onInject call through BottomSheetFragmentInjector. Both
 * overloads share the injected flag, so injection happens once per instance whichever overload the
 * framework calls.
 */
package app.hilt;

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

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.internal.GeneratedComponentManager;

/** Base bottom sheet fragment with Hilt injection. */
public abstract class BaseHiltBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile so a thread that sees a non-null manager in generatedComponent() also sees it fully built.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * In this class only generatedComponent synchronizes on this object, and only while the manager
   * is still null.
   */
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two managers.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;
  public boolean isHiltContext;

  @Override
  public final Context getContext() {
      // When isHiltContext is true, the wrapper is still returned after the base context goes
      // away; otherwise a fragment with no base context gets null.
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
    // The body runs at most once per instance; later calls, including those from getContext, reuse
    // the first wrapper.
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
    if (!injected) {
      injected = true;

      // If the component does not implement BottomSheetFragmentInjector, this cast throws
      // ClassCastException during attach.
      BottomSheetFragmentInjector injector = (BottomSheetFragmentInjector) generatedComponent();
      CookiesConsentFragment fragment = (CookiesConsentFragment) this;
      injector.onInject();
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
    // Reattaching to a different activity fails this check. A first attach, with componentContext
    // still null, or a repeat attach to the same activity passes.
    Preconditions.checkState(
        this.componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    if (!injected) {
      injected = true;

      BottomSheetFragmentInjector injector = (BottomSheetFragmentInjector) generatedComponent();
      CookiesConsentFragment fragment = (CookiesConsentFragment) this;
      injector.onInject();
    }
  }
}
