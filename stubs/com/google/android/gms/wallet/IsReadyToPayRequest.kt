// Stand-in for Google Pay's IsReadyToPayRequest: the readiness request, kept as its JSON.
package com.google.android.gms.wallet

import org.json.JSONObject

class IsReadyToPayRequest private constructor(val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest {
            JSONObject(json)
            return IsReadyToPayRequest(json)
        }
    }
}
