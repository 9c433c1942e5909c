/*
 * Each time it is invoked, returns the held activity's intent extras, throwing
 * IllegalStateException with a separate message for a missing intent or missing extras.
 */
package app.checkout

import android.app.Activity
import com.dalterel.checkout.view.checkout.CheckoutActivity
import kotlin.jvm.internal.Lambda

class ActivityExtrasCopy(
    activity: CheckoutActivity
) : Lambda<Any>(0), () -> Any {
    @JvmField
    val activity: Activity = activity

    override fun invoke(): Any {
        val activity = activity
        val intent = activity.getIntent()
        val extras = if (intent != null) {
            val bundle = intent.getExtras() ?: throw IllegalStateException("Activity $activity has null extras in $intent")
            bundle
        } else {
            null
        }
        // This is reached only when the intent itself was null, because a non-null intent without
        // extras has already thrown above.
        if (extras == null) {
            throw IllegalStateException("Activity $activity has a null Intent")
        }
        return extras
    }
}
