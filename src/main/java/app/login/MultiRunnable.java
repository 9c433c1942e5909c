/*
 * Runs one of three deferred actions, chosen by kind, each casting the three stored objects to its
 * own types. Kind 0 completes a login request, kind 1 processes an intent in a background service
 * and completes its task, and any other kind reports a failure to a call listener.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.messaging.BackgroundIntentService;
import app.network.CallAdapterFactory;
import app.network.CallListener;
import app.shared.LoginRequest;

public final class MultiRunnable implements Runnable {
    public final Object argument;
    public final Object extra;
    public final int kind;
    public final Object receiver;

    public MultiRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            LoginCompletionHandler handler = (LoginCompletionHandler) this.receiver;
            LoginRequest request = (LoginRequest) this.argument;
            Bundle values = (Bundle) this.extra;
            try {
                // processResult runs first; if it throws FacebookException, onComplete receives a
                // null bundle and the exception instead of the values.
                handler.processResult(values, request);
                handler.onComplete(request, values, null);
            } catch (FacebookException e) {
                handler.onComplete(request, null, e);
            }
        } else if (i != 1) {
            CallAdapterFactory.ExecutorCall.ForwardingListener listener =
                    (CallAdapterFactory.ExecutorCall.ForwardingListener) this.receiver;
            CallListener callListener = (CallListener) this.argument;
            Throwable throwable = (Throwable) this.extra;
            // The failure is delivered with listener.this$0 as the call argument, together with
            // the stored throwable.
            callListener.onFailure(listener.this$0, throwable);
        } else {
            BackgroundIntentService service = (BackgroundIntentService) this.receiver;
            Intent intent = (Intent) this.argument;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
            try {
                service.process(intent);
            } finally {
                // Set in finally, so the task completes with a null result even when process
                // throws; that exception still propagates out of run().
                taskCompletionSource.setResult(null);
            }
        }
    }
}
