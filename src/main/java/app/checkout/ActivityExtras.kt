package app.checkout

import android.app.Activity
import com.dalterel.checkout.view.checkout.CheckoutActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's intent extras, failing when the intent or its extras are missing.
class ActivityExtras(
    activity: CheckoutActivity
) : Lambda<Any>(0), () -> Any {
    @JvmField
    val activity: Activity = activity

    override fun invoke(): Any {
        val intent = activity.intent
        // A null intent yields null so the final check reports the missing Intent; missing extras
        // throw here with their own message.
        val extras = if (intent != null) {
            intent.extras ?: throw IllegalStateException("Activity $activity has null extras in $intent")
        } else {
            null
        }
        return extras ?: throw IllegalStateException("Activity $activity has a null Intent")
    }
}
