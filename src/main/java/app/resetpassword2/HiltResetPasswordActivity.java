/*
 * Base activity for reset password that arranges one-time dependency injection and Hilt view model
 * creation on top of MonitoredActivity. The constructor registers a
 * ResetPasswordInjectionListener, which calls generatedComponent once the context exists. That
 * method builds the ActivityComponentManager lazily, with double-checked locking on componentLock,
 * and returns its component on each call.
 */
package app.resetpassword2;

import androidx.lifecycle.ViewModelProvider;

import app.util2.MonitoredActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltResetPasswordActivity extends MonitoredActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the first, unlocked null check never sees a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Owned by ResetPasswordInjectionListener, which sets it before injecting.
     */
    public boolean injected = false;

    public HiltResetPasswordActivity() {
        addOnContextAvailableListener(new ResetPasswordInjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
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
