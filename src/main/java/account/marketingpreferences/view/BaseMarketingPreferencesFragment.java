/*
 * Abstract base fragment that connects the marketing preferences screen to Hilt. It builds a
 * FragmentComponentManager lazily, wraps the fragment's context and layout inflater with that
 * manager, and injects itself on the first attach. Both onAttach overloads call initContextWrapper
 * before they ask generatedComponent for a FragmentInjector, so the wrapper exists before
 * injection runs. The injected flag stops a second attach from injecting again. View models are
 * created through Hilt's fragment factory, which is layered over the default factory.
 */
package account.marketingpreferences.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalterel.lystapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class BaseMarketingPreferencesFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
  public ContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built; componentLock guards the one-time creation.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the injector call in either onAttach overload, so each instance is injected at most
   * once.
   */
  public boolean injected = false;

  /**
   * Passing the layout id lets Fragment's default onCreateView inflate
   * fragment_marketing_preferences.
   */
  public BaseMarketingPreferencesFragment() {
    super(R.layout.fragment_marketing_preferences);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // While detached this returns null, unless the flag read from FragmentGetContextFix disables
    // that check; in that case the wrapper is built and returned anyway.
    if (super.getContext() == null && !disableGetContextFix) {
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
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Read only when the wrapper is first built, so the flag stays false until
      // initContextWrapper has run once.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectMarketingPreferencesFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt wrapper, so views inflated for this fragment resolve that wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Make sure to check that the contextWrapper isn't re-used for multiple parents. This always
    // indicates that the hierarchy has been modified somehow.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectMarketingPreferencesFragment();
    }
  }

  /**
   * Empty: the New Relic trace hook is accepted and ignored.
   */
  @Override
  public final void _nr_setTrace(Trace trace) {}
}
