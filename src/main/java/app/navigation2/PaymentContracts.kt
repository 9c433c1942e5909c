package app.navigation2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface PaymentContracts {
    /**
     * Sealed and Parcelable, so a result fits in a Bundle and a when over it must cover all three
     * cases.
     */
    sealed interface PaymentResult : Parcelable {
        @Parcelize data class PaymentSuccess(val paymentDataJson: String) : PaymentResult
        @Parcelize data class PaymentError(val message: String) : PaymentResult
        @Parcelize object PaymentCancelled : PaymentResult
    }

    /**
     * What the Google Pay screen is started with, under "KEY_ARGS": the order's currency and total,
     * and the retailer id the gateway tokenizes for.
     */
    @Parcelize data class Args(
        val currencyCode: String,
        val totalPrice: String,
        val paymentToken: String,
    ) : Parcelable
}
