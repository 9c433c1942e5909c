/*
 * Listener that injects the owning activity the first time a context becomes available, casting
 * the generated component to HomeActivityInjector and the owner to HomeActivity.
 */
package app.home;

import android.content.Context;

import com.dalterel.home.view.HomeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HomeActivityInjectCallback implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public HomeActivityInjectCallback(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context ignored) {
        HiltBaseActivity hiltActivity = this.owner;
        if (!hiltActivity.injected) {
            // The flag is set first, so repeated callbacks skip injection.
            hiltActivity.injected = true;
            ((HomeActivityInjector) hiltActivity.generatedComponent()).inject((HomeActivity) hiltActivity);
        }
    }
}
