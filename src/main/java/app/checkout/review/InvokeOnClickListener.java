/*
 * Adapts a DialogAction into a dialog button listener: a click runs the action and ignores which
 * dialog and button fired it.
 */
package app.checkout.review;

import android.content.DialogInterface;

import actions.DialogAction;
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import kotlin.reflect.KProperty;

public final class InvokeOnClickListener implements DialogInterface.OnClickListener {
    /**
     * May be null.
     */
    public final DialogAction callback;

    public InvokeOnClickListener(DialogAction callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogAction dialogAction = this.callback;
        KProperty[] properties = ReviewOrderDetailsFragment.delegatedProperties;
        // A null action makes the click a no-op.
        if (dialogAction != null) {
            dialogAction.invoke();
        }
    }
}
