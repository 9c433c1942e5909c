/*
 * Runnable that passes the stored parent ViewGroup to the stored CheckoutEvent's attachToParent,
 * together with that event's in-app message, message view and view listener. These are read when
 * run is called, not at construction, and both stored fields are checked for null first.
 */
package app.inapp;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ParentViewRunnable implements Runnable {
    public final CheckoutEvent event;
    public final ViewGroup parentViewGroup;

    public ParentViewRunnable(ViewGroup parentViewGroup, CheckoutEvent event) {
        this.event = event;
        this.parentViewGroup = parentViewGroup;
    }

    @Override
    public final void run() {
        CheckoutEvent checkoutEvent = this.event;
        ViewGroup viewGroup = this.parentViewGroup;
        Intrinsics.checkNotNullParameter(checkoutEvent, "this$0");
        Intrinsics.checkNotNullParameter(viewGroup, "$parentViewGroup");
        checkoutEvent.attachToParent(viewGroup, checkoutEvent.inAppMessage, checkoutEvent.inAppMessageView, checkoutEvent.viewListener);
    }
}
