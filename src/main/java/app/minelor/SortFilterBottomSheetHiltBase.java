/*
 * Supplies the dependency-injection wiring for a sort-and-filter bottom sheet. It lazily builds
 * one Hilt fragment component and injects the concrete fragment through SortFilterInjector on the
 * first attach. It also hands out a context and a layout inflater wrapped so that component can be
 * reached from them. The component manager and the context wrapper are each created once and then
 * reused for the rest of the fragment's life.
 */
package app.minelor;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.sort_filters.view.SortFilterBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SortFilterBottomSheetHiltBase extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean isHiltContext;
  /**
   * Volatile so the unlocked null test in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public SortFilterBottomSheetHiltBase() {
    super();
  }

  public SortFilterBottomSheetHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // retest stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // The wrapper is built only on the first call and kept afterwards, even if the host context
    // later changes; onAttach(Activity) checks for that case.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only when it is to the same activity the stored wrapper was built
    // from; any other activity fails this state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag is set before injecting, so whichever onAttach overload runs first performs the one
    // injection and the other skips it.
    if (!injected) {
      injected = true;
      ((SortFilterInjector) generatedComponent()).inject((SortFilterBottomSheetFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SortFilterInjector) generatedComponent()).inject((SortFilterBottomSheetFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null unless the library flag read into isHiltContext is
    // set, in which case the kept wrapper is returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context tied to this fragment's component rather
    // than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory with one taken from the Hilt component, for view
    // models requested from this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
