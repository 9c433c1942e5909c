/*
 * Hooks the card widget's validity callback into the payment method screen. Each time the input
 * changes, it reads the card params only when the input is valid. It then launches a coroutine
 * that hands the validity flag and those params to the fragment's view model.
 */
package app.payment2;

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodFragment;
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel;
import com.stripe.android.model.CardParams;
import com.stripe.android.view.CardValidCallback;

import java.util.Set;

import app.util.AppHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CardInputChangedListener implements CardValidCallback {

    public final PaymentMethodFragment fragment;

    public CardInputChangedListener(PaymentMethodFragment paymentMethodFragment) {
        this.fragment = paymentMethodFragment;
    }

    // Passes the card params (or null while the input is invalid) to the view model.
    @Override // com.stripe.android.view.CardValidCallback
    public final void onInputChanged(boolean isCardValid, Set<? extends CardValidCallback.Fields> set) {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        // Params are read only when valid, so the view model never receives data from an
        // incomplete card.
        CardParams cardParams = isCardValid ? paymentMethodFragment.getBinding().paymentMethodCardMultilineWidget.getCardParams() : null;
        PaymentMethodViewModel viewModel = paymentMethodFragment.getViewModel();
        // The update runs asynchronously on the view model's dispatcher within the scope obtained
        // for that view model. Rapid typing can queue several launches.
        BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new CardInputChangedBlock(viewModel, isCardValid, cardParams, null));
    }
}
