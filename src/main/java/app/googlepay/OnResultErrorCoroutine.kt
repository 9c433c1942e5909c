/*
 * Reports a failed pay sheet as a Completed state that carries a PaymentError with a message.
 */
package app.googlepay

import com.google.android.gms.common.api.Status
import com.dalterel.feature_google_pay.view.GooglePayViewModel
import com.dalterel.feature_google_pay.view.GooglePayViewModel.State
import app.navigation2.PaymentContracts

object OnResultErrorCoroutine {
  suspend fun run(
    status: Status?,
    viewModel: GooglePayViewModel,
  ) = with(viewModel) {
    // A null status, or one without a message, gives the fixed text "unknown error".
    val error: String = status?.statusMessage ?: "unknown error"
    _events.emit(State.Completed(PaymentContracts.PaymentResult.PaymentError(error)))
  }
}
