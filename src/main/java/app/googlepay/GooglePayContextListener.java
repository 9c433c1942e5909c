/*
 * GooglePayHiltActivity's constructor registers this listener, so it runs when the activity gets
 * its context and performs field injection through the activity's generated component. The flag is
 * set before injecting, so later context callbacks skip it. The cast requires the activity to
 * really be a GooglePayActivity.
 */
package app.googlepay;

import android.content.Context;

import com.dalterel.feature_google_pay.view.GooglePayActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity once, as soon as its context becomes available. */
public final class GooglePayContextListener implements OnContextAvailableListener {

    public final GooglePayHiltActivity activity;

    public GooglePayContextListener(GooglePayHiltActivity googlePayHiltActivity) {
        this.activity = googlePayHiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GooglePayHiltActivity googlePayHiltActivity = this.activity;
        if (!googlePayHiltActivity.injected) {
            googlePayHiltActivity.injected = true;
            ((GooglePayActivityInjector) googlePayHiltActivity.generatedComponent()).inject((GooglePayActivity) googlePayHiltActivity);
        }
    }
}
