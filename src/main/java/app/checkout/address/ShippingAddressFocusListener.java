/*
 * Focus handler for a shipping address field that forwards each focus change to the fragment's
 * view model by starting a coroutine.
 */
package app.checkout.address;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressFragment;
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.reflect.KProperty;

public final class ShippingAddressFocusListener implements View.OnFocusChangeListener {
    public final ShippingAddressFragment fragment;

    public ShippingAddressFocusListener(ShippingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ShippingAddressFragment fragment = this.fragment;
        KProperty<Object>[] kProperty = ShippingAddressFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ShippingAddressViewModel viewModel = fragment.getViewModel();
        // A coroutine is started on both gaining and losing focus, in the scope AppHelpers gives
        // for the view model and on the view model's dispatcher; the handler returns without
        // waiting for it.
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ShippingStateFocusCoroutine(viewModel, null, hasFocus));
    }
}
