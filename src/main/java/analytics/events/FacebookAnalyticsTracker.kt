/*
 * Sends four kinds of analytics event (viewed content, added to cart, searched and added to
 * wishlist) to Facebook App Events through one AppEventsLogger built from the given context; any
 * other event is dropped. Reset, identity, user, tracking-enabled, super-property and context
 * calls do nothing, while flush is passed on to the logger. A missing price or currency code is
 * replaced by the companion defaults before the event is logged.
 */
package analytics.events

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserProperties
import app.analytics2.AnalyticsTracker
import kotlin.collections.listOf as wrapInList
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import java.util.UUID

/*
 * Forwards a subset of analytics events to Facebook using its predefined "fb_mobile_" event names.
 * */

internal class FacebookAnalyticsTracker(
        context: Context
) : AnalyticsTracker {

    private val logger = AppEventsLogger.newLogger(context)

    override fun reset() {
        // NO-OP
    }

    override fun clearIdentity() {
        // NO-OP
    }

    override fun flush() {
        logger.flush()
    }

    override fun track(event: AnalyticsEvent) {
        if(event is AnalyticsEvent.ViewedContent) {
            // The price goes in as the event's value sum, so a null price is logged as 0.0.
            val price: Double = event.price?.toDouble() ?: defaultPrice
            val params = Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.productId)
                putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, event.slug)
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, event.currencyCode ?: defaultCurrencyCode)
            }
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params)
        } else if(event is AnalyticsEvent.AddedToCart) {
            val price: Double = event.price?.toDouble() ?: defaultPrice
            val params = Bundle().apply {
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.productId)
                putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, event.slug)
                // The content param holds a JSON array with one wrapped item, so productId "p1"
                // becomes [{"id":"p1","quantity":1}].
                putString(AppEventsConstants.EVENT_PARAM_CONTENT, Gson().toJson(wrapInList(ProductIdWrapper(event.productId))))
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, event.currencyCode ?: defaultCurrencyCode)
            }
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params)
        } else if (event is AnalyticsEvent.Searched) {
            // Search and wishlist events use the logEvent overload that takes no value sum, so
            // only the params are sent.
            logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, bundleOf(
                    AppEventsConstants.EVENT_PARAM_SEARCH_STRING to event.query
            ))
        } else if (event is AnalyticsEvent.AddedToWishlist) {
            // The currency expression is in parentheses because infix to binds tighter than the
            // elvis operator; without them the Pair would be the left side and the default would
            // never apply.
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, bundleOf(
                    AppEventsConstants.EVENT_PARAM_CONTENT_ID to event.productId,
                    AppEventsConstants.EVENT_PARAM_DESCRIPTION to event.slug,
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
                    AppEventsConstants.EVENT_PARAM_CURRENCY to (event.currencyCode ?: defaultCurrencyCode)
            ))
        }
    }

    override fun setUser(user: UserProperties) {
        // NO-OP
    }

    override fun setTrackingEnabled(isEnabled: Boolean) {
        // NO-OP
    }

    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        // Tracks the event as usual but always returns null, since this tracker yields no event
        // identifier.
        track(event)
        return null
    }

    override fun setSuperProperties(properties: Map<String, String>) {
        // NO-OP
    }

    override fun setContext(context: LinkedHashMap<*, *>) {
        // NO-OP
    }

    companion object {
        private const val defaultPrice = 0.0
        private const val defaultCurrencyCode = ""
    }
}
