/*
 * Turns each activity-result notification into a LoginHandler.onActivityResult call, passing along
 * the callback stored at construction so the handler can report the outcome to it.
 */
package app.login;

import android.content.Intent;

import app.auth.SocialLoginCallback;
import app.internal.LoginResultCallback;
import app.ui2.ActivityCallbacks;

public final class ActivityResultForwarder implements ActivityCallbacks.ActivityResultListener {
    public final LoginHandler handler;
    public final LoginResultCallback callback;

    /**
     * The SocialLoginCallback argument is stored in a LoginResultCallback field, so it must be a
     * LoginResultCallback.
     */
    public ActivityResultForwarder(LoginHandler handler, SocialLoginCallback loginResultCallback) {
        this.handler = handler;
        this.callback = loginResultCallback;
    }

    @Override
    public final void onActivityResult(int i, Intent intent) {
        this.handler.onActivityResult(i, intent, this.callback);
    }
}
