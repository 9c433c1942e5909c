package app.checkout.auth;

import android.content.DialogInterface;

/**
 * The callback runs for whichever button was pressed, since which is ignored.
 */
public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final ew.a_2 callback;

    public PurchaseDialogClickListener(ew.a_2 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ew.a_2 callback = this.callback;
        // A null callback makes the click do nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
