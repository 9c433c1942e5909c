/*
 * Injects its activity exactly once. On the first context callback it sets the activity's injected
 * flag, casts the activity's generated component to SplashInjector and calls it.
 */
package app.splash.flow;

import android.content.Context;

import com.dalterel.splash.view.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public SplashContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The flag is set before injecting, so a repeated callback finds it true and does nothing.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            SplashInjector splashInjector = (SplashInjector) injectableActivity.generatedComponent();
            SplashActivity splashActivity = (SplashActivity) injectableActivity;
            splashInjector.injectSplashActivity();
        }
    }
}
