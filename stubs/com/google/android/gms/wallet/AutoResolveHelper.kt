// Stand-in for Google Pay's AutoResolveHelper: waits for a PaymentsClient task and hands its outcome
// back to the activity's onActivityResult under the given request code: RESULT_OK with the
// PaymentData in the Intent, RESULT_CANCELED when the user cancelled, else RESULT_ERROR with the
// Status in the Intent (getStatusFromIntent reads it back).
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object AutoResolveHelper {
    const val RESULT_ERROR: Int = 1

    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    @JvmStatic
    fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = if (done.isSuccessful) {
                done.result.putIntoIntent(data)
                Activity.RESULT_OK
            } else {
                val status = (done.exception as? ApiException)?.status
                    ?: Status(CommonStatusCodes.INTERNAL_ERROR, done.exception?.message)
                if (status.statusCode == CommonStatusCodes.CANCELED) {
                    Activity.RESULT_CANCELED
                } else {
                    data.putExtra(EXTRA_STATUS, status)
                    RESULT_ERROR
                }
            }
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                .send(activity, resultCode, null)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}
