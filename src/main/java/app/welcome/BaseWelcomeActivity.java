/*
 * Lets the welcome activity act as a Hilt component holder. The constructor registers a
 * WelcomeInjectionListener, which later asks generatedComponent for the component. That component
 * comes from an ActivityComponentManager created lazily, at most once, under componentLock.
 */
package app.welcome;

import androidx.lifecycle.ViewModelProvider;

import app.util2.MonitoredActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The base welcome activity: it injects itself once, when its context first becomes available.
 */
public abstract class BaseWelcomeActivity extends MonitoredActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has already published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseWelcomeActivity() {
        addOnContextAvailableListener(new WelcomeInjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory; final so subclasses cannot
        // replace it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under componentLock stops two threads that both
        // saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
