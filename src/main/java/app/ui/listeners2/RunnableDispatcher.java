/*
 * Runs one of two deferred actions chosen by the integer kind, passing the stored target and both
 * arguments cast to the types that action needs. Kind 0 uses CheckoutEvent and any other value
 * uses SessionManager. A wrong argument type throws ClassCastException only when run() executes.
 */
package app.ui.listeners2;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.google.firebase.perf.session.SessionManager;

// Runnable whose action is picked by kind.
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object target;

    public RunnableDispatcher(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so every other value, negative ones included, takes the
        // SessionManager path.
        switch (kind) {
            case 0:
                CheckoutEvent.attachToParent((View) target, (CheckoutEvent) arg1, (ViewParent) arg2);
                return;
            default:
                SessionManager.c((SessionManager) target, (Context) arg1, (oc.a_2) arg2);
                return;
        }
    }
}
