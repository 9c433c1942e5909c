/*
 * Routes a dialog button click to one of two handlers, chosen by the type given at construction,
 * so one listener class serves more than one kind of dialog.
 */
package app.checkout.delivery;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.stripe.android.view.PaymentAuthWebChromeClient;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int type;

    public final Object target;

    public DialogActionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Type 0 treats target as a no-argument Kotlin function and runs it. Any other type passes
        // target as a JsResult, along with the dialog and the button, to
        // PaymentAuthWebChromeClient.b. A target of the wrong type fails its cast only at click
        // time.
        switch (this.type) {
            case 0:
                kotlin.jvm.functions.Function0<?> action = (kotlin.jvm.functions.Function0<?>) this.target;
                action.invoke();
                return;
            default:
                PaymentAuthWebChromeClient.b((JsResult) this.target, dialogInterface, i);
                return;
        }
    }
}
