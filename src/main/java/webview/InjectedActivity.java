/*
 * Activity base that gets its Hilt dependencies once the activity's context exists. The
 * constructor registers InjectionContextListener, which fetches the component through
 * generatedComponent and injects it. The component manager is created with double-checked locking.
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity factory so
 * that view models can be injected.
 */
package webview;

import androidx.lifecycle.ViewModelProvider;

import app.util2.MonitoredActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectedActivity extends MonitoredActivity implements GeneratedComponentManager {
    /**
     * volatile makes a manager assigned inside the lock visible to threads that read it without
     * taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * This is a private monitor used only to create componentManager, so concurrent first calls
     * build exactly one manager.
     */
    public final Object lock = new Object();
    /**
     * InjectionContextListener sets this flag before injecting, so a second context-available
     * event skips injection.
     */
    public boolean injected = false;

    public InjectedActivity() {
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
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

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
