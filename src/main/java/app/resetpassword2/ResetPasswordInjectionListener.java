/*
 * Performs the reset-password activity's injection when its context first becomes available;
 * HiltResetPasswordActivity registers one in its constructor.
 */
package app.resetpassword2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalterel.login.resetPassword.view.ResetPasswordActivity;

public final class ResetPasswordInjectionListener implements OnContextAvailableListener {
    public final HiltResetPasswordActivity activity;

    public ResetPasswordInjectionListener(HiltResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltResetPasswordActivity activity = this.activity;
        // The activity's injected flag is set before the component is fetched, so later context
        // callbacks, or a retry after a failed injection, do nothing.
        if (!activity.injected) {
            activity.injected = true;
            ResetPasswordActivityInjector injector = (ResetPasswordActivityInjector) activity.generatedComponent();
            ResetPasswordActivity resetActivity = (ResetPasswordActivity) activity;
            injector.injectResetPasswordActivity();
        }
    }
}
