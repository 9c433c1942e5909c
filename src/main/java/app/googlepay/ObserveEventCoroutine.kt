/*
 * Collects the view model's event flow and turns each state into an action on the activity.
 * InitGooglePay parses the request JSON and passes the payments client task to AutoResolveHelper,
 * which opens the pay sheet. Completed puts the result in an intent extra, sets it as the activity
 * result and finishes the activity. run stays suspended while collection continues.
 */
package app.googlepay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.dalterel.feature_google_pay.view.GooglePayActivity
import com.dalterel.feature_google_pay.view.GooglePayViewModel
import kotlinx.coroutines.flow.FlowCollector

object ObserveEventCoroutine {
  suspend fun run(activity: GooglePayActivity): Unit = with (activity) {
    viewModel.events.collect(EventCollector(activity))
  }

  private class EventCollector(
    private val activity: GooglePayActivity,
  ) : FlowCollector<GooglePayViewModel.State> {
    override suspend fun emit(value: GooglePayViewModel.State) {
      when (value) {
        is GooglePayViewModel.State.InitGooglePay -> {
          val request = PaymentDataRequest.fromJson(value.paymentData)
          // Calls startActivityForResult in order to open the Google Pay pay sheet
          AutoResolveHelper.resolveTask(
            activity.paymentsClient.loadPaymentData(request),
            activity,
            5645,
          )
        }
        is GooglePayViewModel.State.Completed -> {
          // The extra key is what callers read the payment result from when this activity returns.
          val intent = Intent()
          intent.putExtra("GOOGLE_PAY_ACTIVITY_RESULT_PAYMENT_DATA", value.result)
          activity.setResult(Activity.RESULT_CANCELED, intent)
          activity.finish()
        }
      }
    }
  }
}
