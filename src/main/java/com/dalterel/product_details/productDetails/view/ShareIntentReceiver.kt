/*
 * Turns the broadcast sent after the user picks a target in the system share chooser into a
 * shared-product analytics event. The chosen app's package name comes from EXTRA_CHOSEN_COMPONENT,
 * and the product fields come from extras on the same intent. If the component or any of the three
 * string fields is missing, an error is logged and nothing is tracked.
 */
package com.dalterel.product_details.productDetails.view

import app.analytics2.AnalyticsTracker
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics.events.AnalyticsEvent
import javax.inject.Inject
import app.logging.LogRegistry
import app.productdetails2.BaseShareIntentReceiver

class ShareIntentReceiver : BaseShareIntentReceiver() {

    /**
     * Wraps the failure message so that the logger receives an exception instead of a bare string;
     * it is never thrown here.
     */
    class AnalyticsDataException(
        message: String?
    ) : Exception(message)

    /**
     * Because it is lateinit, reading it before injection has set it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent?) {
        // The base handler runs first and still sees a null intent, since the early return comes
        // after it.
        super.onReceive(context, intent)

        if (intent == null) return
        val chosenApplication: ComponentName? = intent.getParcelableExtra(
            Intent.EXTRA_CHOSEN_COMPONENT
        )
        chosenApplication
            ?.let { clickedComponent ->
                val packageName: String = clickedComponent.packageName
                val title =
                    intent.getStringExtra("title")
                val productId = intent.getStringExtra("id")
                val category = intent.getStringExtra("category")
                val isSale = intent.getBooleanExtra("sale", false)
                // isSale needs no check because getBooleanExtra falls back to false when the extra
                // is absent.
                if (title != null && productId != null && category != null) {
                    tracker.track(
                        AnalyticsEvent.SharedProduct(
                            packageName,
                            title,
                            productId,
                            category,
                            isSale
                        )
                    )
                } else {
                    LogRegistry.Logger.error(
                        "ProductDetails",
                        AnalyticsDataException("Share analytics data is null")
                    )
                }
            } ?: run {
            // Runs when the intent carried no chosen component, so the product extras are never
            // read.
            LogRegistry.Logger.error("ProductDetails", AnalyticsDataException("Package name is null"))
        }
    }
}
