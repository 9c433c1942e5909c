// Stand-in for Google Pay's PaymentData: the JSON the pay sheet returns, carried in the result
// Intent (AutoResolveHelper puts it there).
package com.google.android.gms.wallet

import android.content.Intent
import org.json.JSONObject

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    fun putIntoIntent(intent: Intent) {
        intent.putExtra(EXTRA_PAYMENT_DATA, json)
    }

    companion object {
        private const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun fromJson(json: String): PaymentData {
            JSONObject(json)
            return PaymentData(json)
        }

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? =
            intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let { PaymentData(it) }
    }
}
