package app.dialog;

import android.content.DialogInterface;

/**
 * Dialog button listener that runs the given action, if there is one.
 */
public final class InvokingClickListener implements DialogInterface.OnClickListener {
    /**
     * A null callback is allowed; the click then does nothing beyond the dialog's own handling.
     */
    public final ew.a_2 callback;

    public InvokingClickListener(ew.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ew.a_2 callback = this.callback;
        // The field is final, so this null check is the only guard needed.
        if (callback != null) {
            callback.invoke();
        }
    }
}
