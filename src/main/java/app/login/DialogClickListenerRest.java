package app.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.functions.DialogAction;
import app.shared.LoginRequest;

/**
 * The kinds 0 and 1 of DialogClickListener.onClick, moved here unchanged: they name
 * DeviceLoginDialog, LoginRequest and DialogAction, which no file declares. Nothing in the project
 * builds a DialogClickListener of these kinds (the onboarding screen builds kind 2). Move them back
 * into DialogClickListener.onClick, before its last branch, once those classes exist. This file is
 * left out of the build.
 */
final class DialogClickListenerRest {
    public final Object target;
    public final int kind;

    DialogClickListenerRest(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        if (i2 == 0) {
            DeviceLoginDialog owner = (DeviceLoginDialog) this.target;
            // The content view is rebuilt and login restarts with the pending request. With no
            // pending request, only the view is reset.
            View view = owner.initializeContentView(false);
            Dialog dialog = owner.getDialog();
            if (dialog != null) {
                dialog.setContentView(view);
            }
            LoginRequest request = owner.pendingRequest;
            if (request != null) {
                owner.startLogin(request);
            }
        } else if (i2 == 1) {
            DialogAction action = (DialogAction) this.target;
            // A null action makes the click do nothing.
            if (action != null) {
                action.invoke();
            }
        }
    }
}
