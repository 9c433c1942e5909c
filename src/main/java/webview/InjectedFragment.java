/*
 * Fragment base that injects its Hilt dependencies on attach and hands out a Hilt context wrapper
 * in place of the host context. ensureContextWrapper builds that wrapper once from the base
 * context. getContext and onGetLayoutInflater expose it, so lookups and inflated views resolve
 * through Hilt. Both onAttach overloads inject at most once, using the injected flag. The
 * component manager is created lazily under a lock.
 */
package webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalterel.lystapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

@Instrumented
public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager, TraceFieldInterface {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectedFragment() {
        // Passing the layout to Fragment's constructor lets the default onCreateView inflate
        // fragment_webview.
        super(R.layout.fragment_webview);
    }

    /**
     * The wrapper is built only once, from whatever base context exists at that moment, which is
     * normally the one from the first attach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasParentContext records whether the getContext fix is disabled for this host
            // context, and getContext reads it.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix enabled, a fragment without a base context, for example one that has been
        // detached, returns null. With the fix disabled, it keeps returning the stored wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // androidx's onAttach(Context) forwards to onAttach(Activity) when there is a host
        // activity, so injection usually finishes inside this super call and the flag check below
        // then returns early.
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
        // The cast requires every subclass to be a WebViewFragment; any other subclass fails here
        // with a ClassCastException.
        WebViewFragment webViewFragment = (WebViewFragment) this;
        fragmentInjector.injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a Hilt wrapper so that views inflated for this fragment can
        // themselves be injected.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public final void _nr_setTrace(Trace trace) {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Re-attaching to a different activity after the wrapper exists fails this check, because
        // the stored wrapper would still point at the old activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
        WebViewFragment webViewFragment = (WebViewFragment) this;
        fragmentInjector.injectFragment();
    }
}
