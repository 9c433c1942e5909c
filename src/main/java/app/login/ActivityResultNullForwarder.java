/*
 * Forwards each activity result code and intent to the wrapped LoginHandler, passing null where
 * ActivityResultForwarder passes its stored callback.
 */
package app.login;

import android.content.Intent;

import app.ui2.ActivityCallbacks;

public final class ActivityResultNullForwarder implements ActivityCallbacks.ActivityResultListener {
    public final LoginHandler handler;

    public ActivityResultNullForwarder(LoginHandler loginHandler) {
        this.handler = loginHandler;
    }

    @Override
    public final void onActivityResult(int i, Intent intent) {
        this.handler.onActivityResult(i, intent, null);
    }
}
