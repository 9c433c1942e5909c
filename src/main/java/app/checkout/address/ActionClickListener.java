/*
 * Dialog button handler that runs a stored action on every click, whichever button was pressed and
 * without touching the dialog itself.
 */
package app.checkout.address;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment;
import functions.DialogAction;
import kotlin.reflect.KProperty;

/*
 * Runs the given action when a dialog button is clicked.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final DialogAction action;

    public ActionClickListener(DialogAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogAction action = this.action;
        KProperty<Object>[] kProperty = ShippingAddressFragment.bindingProperties;
        // Throws if the action is null, before anything runs.
        Intrinsics.checkNotNullParameter(action, "$action");
        action.invoke();
    }
}
