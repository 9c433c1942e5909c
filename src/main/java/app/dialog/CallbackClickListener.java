package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog button listener that runs the given action, if there is one.
 */
public final class CallbackClickListener implements DialogInterface.OnClickListener {
    /**
     * A null callback is allowed; the click then does nothing beyond the dialog's own handling.
     */
    public final Function0 callback;

    public CallbackClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 callback = this.callback;
        // The field is final, so this null check is the only guard needed.
        if (callback != null) {
            callback.invoke();
        }
    }
}
