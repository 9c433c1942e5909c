/*
 * Adapts a no-argument callback to a dialog button click, ignoring which dialog and button fired
 * it.
 */
package app.checkout.auth;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public PurchaseDialogClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 callback = this.callback;
        // A null callback turns every click into a no-op.
        if (callback != null) {
            callback.invoke();
        }
    }
}
