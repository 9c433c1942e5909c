/*
 * Gives the save-to-list bottom sheet its Hilt wiring. On the first attach it lazily creates one
 * fragment component and runs a single injection call through SaveUglInjector. It returns a
 * context and layout inflater wrapped so the component can be found from them. The component
 * manager and context wrapper are each made once and then kept for the fragment's life.
 */
package app.userlists;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalterel.user_generated_list.view.SaveUglBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SaveUglHiltBase extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  public boolean isHiltContext;
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has finished building.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public SaveUglHiltBase() {
    super();
  }

  public SaveUglHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: after the first creation the lock is skipped, and the locked retest
    // keeps two threads from both building a manager.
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
    // Created only on the first call; later calls keep this wrapper even if the host context
    // changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only for the activity the stored wrapper belongs to; any other
    // activity fails the state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      // The flag is set before injecting, so only the first onAttach overload to run performs the
      // injection.
      injected = true;
      SaveUglInjector injector = (SaveUglInjector) generatedComponent();
      // Cast only checks that this base belongs to SaveUglBottomSheetFragment
      SaveUglBottomSheetFragment fragment = (SaveUglBottomSheetFragment) this;
      // The injector takes no argument, so the sheet instance is not handed to it.
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      SaveUglInjector injector = (SaveUglInjector) generatedComponent();
      // Cast only checks that this base belongs to SaveUglBottomSheetFragment
      SaveUglBottomSheetFragment fragment = (SaveUglBottomSheetFragment) this;
      injector.inject();
    }
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null unless isHiltContext, read from the library flag, is
    // set; then the kept wrapper is returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context bound to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework's default factory with one supplied by the Hilt component, for view
    // models requested from this sheet.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
