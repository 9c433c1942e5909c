// Stand-in for Google Pay's PaymentDataRequest: the pay-sheet request, kept as its JSON.
package com.google.android.gms.wallet

import org.json.JSONObject

class PaymentDataRequest private constructor(val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest {
            JSONObject(json)
            return PaymentDataRequest(json)
        }
    }
}
