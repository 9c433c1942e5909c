package loginui;

import androidx.lifecycle.ViewModelProvider;

import app.login.ui.LoginActivityInjector;
import app.util2.MonitoredActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The base login activity: it injects itself once, when its context first becomes available.
 */
public abstract class BaseLoginActivity extends MonitoredActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseLoginActivity() {
        addOnContextAvailableListener(context -> {
            // The flag is set before injecting, so a repeated callback never injects twice.
            if (!injected) {
                injected = true;
                ((LoginActivityInjector) generatedComponent()).injectLoginActivity();
            }
        });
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
