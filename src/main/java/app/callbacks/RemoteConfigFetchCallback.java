/*
 * Reads a stored pair of objects as different types in each Play Services task callback: a fetch
 * handler and date when chaining a fetch, an IntentRouter and Intent on completion, or a context
 * and list on success. Only the callback matching how the pair was built can run without a
 * ClassCastException. The continuation saves the fetch outcome into the handler's metadata and
 * then passes the task on unchanged, so later steps in the chain see the original result.
 */
package app.callbacks;

import android.content.Intent;

import app.core.n1_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import intents.IntentRouter;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import android.content.Context;

public final class RemoteConfigFetchCallback implements OnSuccessListener, OnCompleteListener, Continuation {
    public final Object first;
    public final Object second;

    public RemoteConfigFetchCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    // Records the outcome of a fetch: -1 success, 2 throttled, 1 failed.
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        a_2 handler = (a_2) this.first;
        Date date = (Date) this.second;
        int[] iArr = a_2.k;
        // Fails fast with a NullPointerException when no handler was supplied, before any task
        // state is read.
        Objects.requireNonNull(handler);
        // On success both the status and the fetch time are written in one edit, so the time only
        // advances for a successful fetch.
        if (task.isSuccessful()) {
            b_2 metadata = handler.h;
            // Each write holds the metadata's b lock, so concurrent status updates through the
            // same metadata object do not interleave.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status untouched; only a
            // throttling exception is told apart from other failures.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    b_2 metadata = handler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    b_2 metadata = handler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The same task is returned rather than a new result, so the continuation only records
        // status and never alters what follows.
        return task;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        IntentRouter router = (IntentRouter) this.first;
        Intent intent = (Intent) this.second;
        int i = IntentRouter.FLAG;
        // The intent is routed whatever the task's outcome, since onComplete also fires on failure
        // and cancellation.
        router.route(intent);
    }

    /**
     * Task success with a Void result is passed, with the stored context and list, to n1_2.c.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        n1_2.c((Context) this.first, (List) this.second, (Void) obj);
    }
}
