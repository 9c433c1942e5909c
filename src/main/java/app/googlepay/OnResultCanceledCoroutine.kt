/*
 * Emits a Completed state with PaymentCancelled, so the collector returns it as the activity
 * result and closes the activity.
 */
package app.googlepay

import com.dalterel.feature_google_pay.view.GooglePayViewModel
import com.dalterel.feature_google_pay.view.GooglePayViewModel.State
import app.navigation2.PaymentContracts

object OnResultCanceledCoroutine {
  suspend fun run(
    viewModel: GooglePayViewModel,
  ) = with(viewModel) {
    _events.emit(State.Completed(PaymentContracts.PaymentResult.PaymentCancelled))
  }
}
