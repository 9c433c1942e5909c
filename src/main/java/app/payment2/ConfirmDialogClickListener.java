/*
 * Dialog button listener that runs an optional no-argument action, ignoring which button was
 * pressed.
 */
package app.payment2;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final kotlin.jvm.functions.Function0<?> action;

    public ConfirmDialogClickListener(kotlin.jvm.functions.Function0<?> dialogAction) {
        this.action = dialogAction;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        kotlin.jvm.functions.Function0<?> dialogAction = action;
        // A null action lets the dialog close with no side effect.
        if (dialogAction != null) {
            dialogAction.invoke();
        }
    }
}
