/*
 * Fills a Google Pay request JSON with its allowedPaymentMethods array. The array holds one CARD
 * entry that accepts PAN_ONLY and CRYPTOGRAM_3DS authentication across every CardNetwork value's
 * networkName. A gateway tokenization block is added only when a gateway is given.
 */
package jalnetec

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PaymentDataRequestBuilder() : PaymentRequestProvider {

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun addAllowedPaymentMethods(json: JSONObject, stripeGateway: Shopify?) {
            val allowedPaymentMethods = JSONArray()

            val cardPaymentMethod = JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters",
                    JSONObject()
                        .put(
                            "allowedAuthMethods", JSONArray(
                                listOf(
                                    "PAN_ONLY",
                                    "CRYPTOGRAM_3DS"
                                )
                            )
                        )
                        .put(
                            "allowedCardNetworks", JSONArray(
                                CardNetwork.values().map { it.networkName }
                            )
                        )
                )

            // With a gateway such as Shopify("m1"), adds type PAYMENT_GATEWAY with parameters
            // {gateway: shopify, gatewayMerchantId: m1}.
            stripeGateway?.let {
                cardPaymentMethod.put(
                    "tokenizationSpecification",
                    JSONObject()
                        .put("type", "PAYMENT_GATEWAY")
                        .put("parameters", it.toJson())
                )
            }

            allowedPaymentMethods.put(cardPaymentMethod)
            json.put("allowedPaymentMethods", allowedPaymentMethods)
        }
    }
}
