/*
 * Base activity for checkout that lazily builds its dependency-injection component and injects
 * itself once its context becomes available, through a listener registered in the constructor. It
 * also routes the default ViewModel factory through Hilt, so view models can receive injected
 * dependencies.
 */
package app.checkout;

import androidx.lifecycle.ViewModelProvider;

import app.util2.MonitoredActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CheckoutComponentActivity extends MonitoredActivity implements GeneratedComponentManager {
    /**
     * Being volatile, together with the lock, gives double-checked creation, so the manager is
     * built once even if several threads ask for the component.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected = false;

    public CheckoutComponentActivity() {
        this.lock = new Object();
        // Registered in the constructor so the listener is in place before the activity's context
        // first becomes available; the listener reads and sets injected.
        addOnContextAvailableListener(new CheckoutContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
