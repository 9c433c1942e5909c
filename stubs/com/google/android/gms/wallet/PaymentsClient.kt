// Stand-in for Google Pay's PaymentsClient. Google Pay is not rebuilt: isReadyToPay answers false
// (no Google Pay on this device), and the pay sheet is never shown, so loadPaymentData fails as
// cancelled by the user. No payment data (and so no money) is ever given unless a test's own call
// sets nextPaymentData.
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient(
    val context: Context,
    val environment: Int,
) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(readyToPay)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val data = nextPaymentData
        nextPaymentData = null
        return if (data != null) {
            Tasks.forResult(data)
        } else {
            Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        }
    }

    companion object {
        /** Set by a test's own call only. */
        @JvmStatic
        var readyToPay: Boolean = false

        /** The data the next pay sheet returns; set by a test's own call only, used once. */
        @JvmStatic
        var nextPaymentData: PaymentData? = null
    }
}
