/*
 * Asks Google Pay whether the device can pay: builds an API 2.0 IsReadyToPay JSON request and
 * blocks until the PaymentsClient task returns.
 */
package jalnetec

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import java.util.concurrent.ExecutionException
import org.json.JSONObject

class IsReadyToPayClientImpl(
    private val paymentsClient: PaymentsClient,
    requestBuilder: PaymentDataRequestBuilder
) : IsReadyToPayClient {
    private val requestBuilder: PaymentRequestProvider = requestBuilder

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun isReadyToPay(): Any? {
        val paymentDataJson = JSONObject()
        paymentDataJson.put("apiVersion", 2)
        paymentDataJson.put("apiVersionMinor", 0)
        // A null gateway leaves out tokenizationSpecification, so only the card type, auth methods
        // and networks are sent.
        PaymentDataRequestBuilder.addAllowedPaymentMethods(paymentDataJson, null)
        paymentDataJson.put("existingPaymentMethodRequired", false)
        val isReadyToPayRequestJson = paymentDataJson.toString()
        val request = IsReadyToPayRequest.fromJson(isReadyToPayRequestJson)
        val task = paymentsClient.isReadyToPay(request)
        // Blocks this thread; a failed task throws ExecutionException and an interrupted wait
        // throws InterruptedException.
        return Tasks.await(task)
    }
}
