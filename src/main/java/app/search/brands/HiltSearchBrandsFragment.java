/*
 * Base class that wires the search-brands fragment into Hilt. Each attach makes sure a Hilt
 * context wrapper exists, and the first attach casts the lazily built component to the
 * search-brands injector and passes this fragment to it. The component manager is created once
 * under a lock. Contexts handed out by getContext() and the layout inflater are Hilt wrappers.
 */
package app.search.brands;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.search.searchbrands.view.SearchBrandsFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt base for {@link SearchBrandsFragment}: wraps the fragment context and injects on first attach. */
@Instrumented
public abstract class HiltSearchBrandsFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
  /**
   * Created on first need and never replaced, so every getContext() call after attach returns the
   * same wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Computed alongside the wrapper from the get-context-fix flag; when true, a null host context
   * no longer makes getContext() return null.
   */
  public boolean parentIsHilt;

  /**
   * Volatile for the lock-free read in generatedComponent(). It is created at most once, under componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before the injector runs, so only one of the onAttach paths performs injection.
   */
  public boolean injected = false;

  public HiltSearchBrandsFragment() {
    super();
  }

  public HiltSearchBrandsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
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
    // A null host context before any wrapper exists yields null, since the flag is still false at
    // that point.
    if (super.getContext() == null && !parentIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt's fragment factory, handing it the platform default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Later calls are no-ops, so a reattach keeps the first wrapper.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SearchBrandsInjector) generatedComponent()).injectSearchBrandsFragment((SearchBrandsFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Rejects reattaching to a different activity; the first attach passes because no wrapper
    // exists yet.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SearchBrandsInjector) generatedComponent()).injectSearchBrandsFragment((SearchBrandsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a Hilt-wrapped context on a clone of the platform
    // inflater.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final void _nr_setTrace(Trace trace) {
  }
}
