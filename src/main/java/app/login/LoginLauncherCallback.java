/*
 * Receives a login activity result as a Pair of result code and Intent and forwards it to the
 * listener's ActivityResultHandler under the Login request code. It then unregisters the held
 * launcher and empties the holder, so each registration serves one result.
 */
package app.login;

import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.internal.ActivityResultHandler;
import app.ui2.ActivityCallbacks;

public final class LoginLauncherCallback implements ActivityResultCallback {
    public final LoginHandler.ResultListener resultListener;
    public final LauncherHolder launcherHolder;

    public LoginLauncherCallback(LoginHandler.ResultListener resultListener, LauncherHolder launcherHolder) {
        this.resultListener = resultListener;
        this.launcherHolder = launcherHolder;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Pair pair = (Pair) obj;
        ActivityResultHandler resultHandler = this.resultListener.resultHandler;
        int requestCode = ActivityCallbacks.RequestCode.Login.toRequestCode();
        Object first = pair.first;
        // pair.first must be a Number and pair.second an Intent, or the casts throw
        // ClassCastException.
        resultHandler.onActivityResult(requestCode, ((Number) first).intValue(), (Intent) pair.second);
        ActivityResultLauncher<Intent> launcher = this.launcherHolder.launcher;
        if (launcher != null) {
            launcher.unregister();
        }
        // Cleared even when it was already null, so afterwards the holder never refers to an
        // unregistered launcher.
        this.launcherHolder.launcher = null;
    }
}
