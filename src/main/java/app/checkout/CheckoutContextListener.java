/*
 * Runs the checkout activity's injection the first time the activity's context becomes available.
 */
package app.checkout;

import android.content.Context;

import com.dalterel.checkout.view.checkout.CheckoutActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CheckoutContextListener implements OnContextAvailableListener {
    public final CheckoutComponentActivity owner;

    public CheckoutContextListener(CheckoutComponentActivity checkoutComponentActivity) {
        this.owner = checkoutComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CheckoutComponentActivity checkoutComponentActivity = this.owner;
        if (checkoutComponentActivity.injected) {
            return;
        }
        // Set before injecting, so any later call returns early and injection runs at most once
        // per activity instance.
        checkoutComponentActivity.injected = true;
        // Throws ClassCastException if the generated component does not implement
        // CheckoutActivityInjector.
        CheckoutActivityInjector checkoutActivityInjector = (CheckoutActivityInjector) checkoutComponentActivity.generatedComponent();

        checkoutActivityInjector.injectCheckoutActivity();
    }
}
