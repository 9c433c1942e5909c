/*
 * Builds the Google Pay request JSON from the view model's args and emits it as an InitGooglePay
 * state. The activity's event collector then turns that state into the pay sheet.
 */
package app.googlepay

import com.dalterel.feature_google_pay.view.GooglePayViewModel
import com.dalterel.feature_google_pay.view.GooglePayViewModel.State
import jalnetec.PaymentDataRequestBuilder
import jalnetec.Shopify
import org.json.JSONObject

object OnFirstLaunchCoroutine {
  suspend fun run(
    viewModel: GooglePayViewModel,
  ) = with(viewModel) {
    val currencyCode = args.currencyCode
    val totalPrice = args.totalPrice
    val gateway = Shopify(args.paymentToken)

    // Google Pay PaymentDataRequest payload
    val paymentDataJson = JSONObject()
    paymentDataJson.put("apiVersion", 2)
    paymentDataJson.put("apiVersionMinor", 0)
    // The builder adds the allowed payment methods, using the gateway made from the payment token.
    PaymentDataRequestBuilder.addAllowedPaymentMethods(paymentDataJson, gateway)
    paymentDataJson.put(
      "transactionInfo",
      JSONObject()
        .put("totalPrice", totalPrice)
        .put("currencyCode", currencyCode)
        // The total is known when the sheet opens, so the price status is final.
        .put("totalPriceStatus", "FINAL"),
    )
    paymentDataJson.put("emailRequired", false)
    paymentDataJson.put(
      "merchantInfo",
      JSONObject().put("merchantName", "Example Shop").put("merchantId", "YOUR_MERCHANT_ID"),
    )

    // The JSON is sent as a string, and the collector parses it back with
    // PaymentDataRequest.fromJson.
    _events.emit(State.InitGooglePay(paymentDataJson.toString()))
  }
}
