/*
 * Routes an activity result to one of two callbacks, chosen by kind. Kind 0 passes the
 * ActivityResult to an ItemClickCallback, and any other kind hands the target and a
 * PaymentSheetResult to DefaultPaymentSheetLauncher.b.
 */
package app.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

import app.functions.ItemClickCallback;

public final class ResultCallbackAdapter implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        if (i != 0) {
            // Both the target and the result are cast here, so a mismatched target or result type
            // throws ClassCastException.
            DefaultPaymentSheetLauncher.b((PaymentSheetResultCallback) this.target, (PaymentSheetResult) obj);
        } else {
            ItemClickCallback callback = (ItemClickCallback) this.target;
            ActivityResult result = (ActivityResult) obj;
            callback.invoke(result);
        }
    }
}
