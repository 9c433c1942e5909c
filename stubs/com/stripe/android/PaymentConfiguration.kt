// Stand-in for Stripe's PaymentConfiguration: the publishable key that the Stripe client is built
// with (AppComponent). init stores it; getInstance hands back the stored one. Nothing in the app
// calls init, so without it the key is empty: the stand-in client never reaches a service anyway.
package com.stripe.android

import android.content.Context

class PaymentConfiguration(val publishableKey: String) {
    companion object {
        private var instance: PaymentConfiguration? = null

        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: PaymentConfiguration("")
    }
}
