/*
 * Routes activity results to one of two handlers chosen by kind. Kind 0 treats target as the
 * review fragment and the result as an ActivityResult. Any other kind forwards a payment sheet
 * result to the launcher's static c method. Target and result are cast without checks, so a kind
 * that does not match their types throws ClassCastException.
 */
package app.checkout.review;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.navigation2.PaymentContracts;
import app.util.AppHelpers;
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsFragment;
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.reflect.KProperty;

public final class ResultCallbackAdapter implements ActivityResultCallback {

    public final Object target;

    public final int kind;

    public ResultCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                ReviewOrderDetailsFragment fragment = (ReviewOrderDetailsFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                KProperty[] properties = ReviewOrderDetailsFragment.delegatedProperties;
                Intent data = activityResult.getData();
                // A missing data intent or a missing extra yields a null payment result, which is
                // still passed on.
                PaymentContracts.PaymentResult paymentResult = data != null ? (PaymentContracts.PaymentResult) data.getParcelableExtra("GOOGLE_PAY_ACTIVITY_RESULT_PAYMENT_DATA") : null;
                ReviewOrderDetailsViewModel viewModel = fragment.getViewModel();
                // Handling continues asynchronously in the view model's scope on its dispatcher,
                // so this method returns before that work finishes.
                BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new PaymentDetail(paymentResult, viewModel, null));
                return;
            }
            default: {
                DefaultPaymentSheetLauncher.c((PaymentSheetResultCallback) target, (PaymentSheetResult) result);
                return;
            }
        }
    }
}
