/*
 * Base class that gives the shipping-address fragment Hilt injection. On attach it wraps the host
 * context in a Hilt context wrapper and, on the first attach only, casts the generated component
 * to the injector and injects. generatedComponent() lazily builds a single
 * FragmentComponentManager with double-checked locking. getContext() and the layout inflater hand
 * out Hilt-wrapped contexts. The injected flag keeps injection to one run even if both onAttach
 * overloads run.
 */
package app.checkout.shipping;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressFragment;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt base for {@link ShippingAddressFragment}: wraps the fragment context and injects on first attach. */
@Instrumented
public abstract class HiltShippingAddressFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
  /**
   * Built once by ensureContextWrapper() and reused afterwards; it is what getContext() returns.
   */
  public ContextWrapper contextWrapper;

  /**
   * While true, getContext() keeps returning the wrapper even when the fragment's own context is
   * null.
   */
  public boolean parentIsHilt;

  /**
   * Volatile so the unlocked null check in generatedComponent() never sees a half-built manager. componentLock
   * guards its one-time creation.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a second attach or a call from the other onAttach overload never
   * injects again.
   */
  public boolean injected = false;

  public HiltShippingAddressFragment() {
    super();
  }

  public HiltShippingAddressFragment(int contentLayoutId) {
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
    // Before the first attach there is no host context and the flag is still false, so null is
    // returned instead of wrapping a null context.
    if (super.getContext() == null && !parentIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models for this fragment are created through Hilt's fragment factory, which is given
    // the platform default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call does any work, so the wrapper and flag keep reflecting the context of the
   * first attach.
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
      ShippingAddressInjector injector = (ShippingAddressInjector) generatedComponent();
      // The cast fails fast if this base is not a ShippingAddressFragment.
      ShippingAddressFragment fragment = (ShippingAddressFragment) this;
      injector.injectShippingAddressFragment();
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet; fails when the fragment is attached again to a different
    // activity than its wrapper belongs to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ShippingAddressInjector injector = (ShippingAddressInjector) generatedComponent();
      // The cast fails fast if this base is not a ShippingAddressFragment.
      ShippingAddressFragment fragment = (ShippingAddressFragment) this;
      injector.injectShippingAddressFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Clones the platform inflater over a Hilt wrapper so views inflated by this fragment see the
    // Hilt fragment context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final void _nr_setTrace(Trace trace) {
  }
}
