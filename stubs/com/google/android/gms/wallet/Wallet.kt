// Stand-in for Google Pay's Wallet entry point (play-services-wallet): builds the PaymentsClient
// from the environment set in WalletOptions (1 production, 3 test; see AppComponent).
package com.google.android.gms.wallet

import android.content.Context

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment: Int = 3

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient =
        PaymentsClient(context, options.environment)
}
