/*
 * Injects the welcome activity's members from the context-available callback, using the component
 * the activity builds in generatedComponent.
 */
package app.welcome;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.navigation2.WelcomeInjector;

import com.dalterel.welcome.view.WelcomeActivity;

/**
 * Injects the welcome activity the first time a context becomes available.
 */
public final class WelcomeInjectionListener implements OnContextAvailableListener {
    public final BaseWelcomeActivity activity;

    public WelcomeInjectionListener(BaseWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseWelcomeActivity activity = this.activity;
        // The flag is set before injecting, so a later context callback on the same activity skips
        // injection. The casts throw ClassCastException unless the activity is a WelcomeActivity
        // and its component a WelcomeInjector.
        if (!activity.injected) {
            activity.injected = true;
            WelcomeInjector injector = (WelcomeInjector) activity.generatedComponent();
            injector.injectWelcome((WelcomeActivity) activity);
        }
    }
}
