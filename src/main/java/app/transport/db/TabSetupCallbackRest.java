package app.transport.db;

import android.database.Cursor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.transport.db.t_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Firebase-task and datatransport parts of TabSetupCallback, moved here unchanged (they can't
 * compile yet); TabSetupCallback keeps the GarreBexFragment tab titles.
 * Each method casts the single captured object to its own expected type, so an instance serves
 * just one role.
 */
public final class TabSetupCallbackRest implements t_2.a_2, OnCompleteListener {

    public final Object captured;

    public TabSetupCallbackRest(Object obj) {
        this.captured = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ec.r0_2.a_2 pendingTask = (ec.r0_2.a_2) this.captured;
        int i = ec.p0_2.b;
        // The pending task completes with null whether the finished task succeeded or failed.
        // trySetResult has no effect if it has already completed.
        pendingTask.b.trySetResult(null);
    }

    @Override // d9.t_2.a_2
    public final Object apply(Object obj) {
        t_2 checkoutSummary = (t_2) this.captured;
        Cursor cursor = (Cursor) obj;
        checkoutSummary.getClass();
        // Each row gives a count in column 0 and a name in column 1, recorded as dropped with
        // MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            checkoutSummary.f(cursor.getInt(0), z8.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
