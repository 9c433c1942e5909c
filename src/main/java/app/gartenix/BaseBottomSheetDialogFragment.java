/*
 * Builds the sheet's Hilt component lazily on first request, wraps the host context once at
 * attach, and runs field injection at most once per instance. Both onAttach overloads call
 * initContext before inject, so injectFields runs with the wrapper already in place. getContext
 * and the layout inflater hand out that same wrapper, and view models come from the Hilt-backed
 * factory.
 */
package app.gartenix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of GarteNixFragment (the CCPA consent sheet) and of the cookie customisation sheets:
 * their context, injection (once, through {@link #injectFields()}) and view models.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean isHiltContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: once the manager exists, the volatile field lets callers skip the
    // lock, and the inner check stops two racing callers from each building a manager.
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
  public Context getContext() {
    // If the flag read at first attach is set, the existing wrapper is returned even after the
    // framework context goes null; otherwise a null framework context gives null.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initContext() {
    // Runs only once, so later attaches keep the first wrapper; this is why onAttach(Activity)
    // checks that the activity still matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before injectFields runs, so a second onAttach call does not inject again.
    if (!injected) {
      injected = true;
      injectFields();
    }
  }

  /** Hands the sheet to its injector; the customisation sheets hand themselves to theirs. */
  protected void injectFields() {
    ((BottomSheetInjector) generatedComponent()).injectGarteNixFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a wrapped context makes the views the sheet inflates see the Hilt
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
