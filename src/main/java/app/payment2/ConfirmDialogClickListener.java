package app.payment2;

import android.content.DialogInterface;

import functions.DialogAction;

/**
 * Runs the action for whichever button is pressed, since which is ignored. A null action does
 * nothing.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final DialogAction action;

    public ConfirmDialogClickListener(DialogAction dialogAction) {
        this.action = dialogAction;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogAction dialogAction = action;
        if (dialogAction != null) {
            dialogAction.invoke();
        }
    }
}
