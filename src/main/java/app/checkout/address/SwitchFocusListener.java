/*
 * One focus listener serves three views and picks its work from a kind fixed at construction. Kind
 * 0 starts a billing state coroutine in the shipping address view model. Kind 1 hands the view and
 * focus flag to BillingAddressView.b, and any other kind hands them to CvcEditText.c.
 */
package app.checkout.address;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel;
import com.stripe.android.paymentsheet.ui.BillingAddressView;
import com.stripe.android.view.CvcEditText;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.reflect.KProperty;

public final class SwitchFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * Takes the target before the kind, the reverse of SwitchClickListener's order; the target
     * must match the kind or the cast on focus change throws ClassCastException.
     */
    public SwitchFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                ShippingAddressFragment fragment = (ShippingAddressFragment) this.target;
                KProperty<Object>[] kProperty = ShippingAddressFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShippingAddressViewModel viewModel = fragment.getViewModel();
                // Runs on both focus gain and loss, passing hasFocus on to the coroutine.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new BillingStateFocusCoroutine(viewModel, null, hasFocus));
                break;
            }
            case 1: {
                BillingAddressView.b((BillingAddressView) this.target, v, hasFocus);
                break;
            }
            default: {
                CvcEditText.c((CvcEditText) this.target, v, hasFocus);
                break;
            }
        }
    }
}
