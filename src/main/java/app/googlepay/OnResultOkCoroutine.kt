/*
 * Turns the pay sheet's PaymentData into a Completed state, with either success carrying the
 * payment JSON or an error.
 */
package app.googlepay

import com.google.android.gms.wallet.PaymentData
import com.dalterel.feature_google_pay.view.GooglePayViewModel
import com.dalterel.feature_google_pay.view.GooglePayViewModel.State
import app.navigation2.PaymentContracts
import kotlinx.coroutines.CoroutineScope

object OnResultOkCoroutine {
  suspend fun run(
    ioDispatcher: CoroutineScope,
    paymentData: PaymentData?,
    viewModel: GooglePayViewModel,
  ) = with(viewModel) {
    val paymentJson: String? = paymentData?.toJson()

    // Success needs both the data and its JSON. A null paymentData makes paymentJson null too, so
    // the result is PaymentError("no payment data found").
    val result = when {
      paymentData != null && paymentJson != null ->
        PaymentContracts.PaymentResult.PaymentSuccess(paymentJson)
      else -> PaymentContracts.PaymentResult.PaymentError("no payment data found")
    }

    _events.emit(State.Completed(result))
  }
}
