package app.navigation2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface PaymentContracts {
    /**
     * Sealed and Parcelable, so a result fits in a Bundle and a when over it must cover all three
     * cases.
     */
    sealed interface PaymentResult : Parcelable {
        @Parcelize data class Success(val paymentDataJson: String) : PaymentResult
        @Parcelize data class Error(val message: String) : PaymentResult
        @Parcelize object PaymentCancelled : PaymentResult
    }
}
