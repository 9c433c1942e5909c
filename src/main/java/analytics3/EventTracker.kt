/*
 * Translates app analytics events into Braze custom events and turns user id updates into Braze
 * user switches. track matches each event type, fills a property bag using the value-first put
 * helper, and logs it under a fixed event name. Several event types share one name, such as
 * "clicked save product" and "clicked product", and differ only in the keys they send. Every SDK
 * call goes through sdkInstance, which looks up the client from the stored Context. The
 * super-property, identity-clearing, enable, flush, reset and context operations do nothing, and
 * trackAndGetUUID never yields an id.
 */
package analytics3

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.Gender as EventGender
import app.analytics.events.UserProperties
import app.analytics.events.UserPropertyChange
import app.analytics2.AnalyticsTracker
import com.braze.Braze as AnalyticsClient
import com.braze.models.outgoing.BrazeProperties as EventProperties
import java.util.UUID

// The properties are put value first, key second throughout this file.
private fun EventProperties.put(value: Any?, key: String) = addProperty(key, value)

/**
 * Keeps only the Context between calls, so two instances given the same Context behave the same.
 */
class EventTracker(private val context: Context) : AnalyticsTracker {

    // Branches are tried top to bottom and the first match wins, so a subtype placed below a type
    // it extends would never be reached. An event matching no branch is dropped without any SDK
    // call.
    override fun track(event: AnalyticsEvent) {
        when {
            event is AnalyticsEvent.HomeClickedSaveProduct -> {
                val eventProperties = EventProperties().apply {
                    put(event.contentId, "content_id")
                    // Fields read through ?.let are added only when non-null, so the key is left
                    // out rather than sent empty. Fields passed straight to put are added whatever
                    // their value.
                    event.isAutomated?.let {
                        put(it, "is_automated")
                    }
                    put(event.lystName, "lyst_name")
                    put(event.lystTheme, "lyst_theme")
                    put(event.lystType, "lyst_type")
                    put(event.originFeedType, "origin_feed_type")
                    put(event.productsCount, "products_count")
                    put(event.contentPosition, "content_position")
                    put(event.productSlug, "product_slug")
                    put(event.productId, "product_id")
                }
                // All three save branches log under this one name, so only the key set tells them
                // apart. This one carries content_id, lyst_theme and lyst_type, which the
                // discovery variant below does not.
                sdkInstance.logCustomEvent("clicked save product", eventProperties)
            }

            // Sends a subset of the home keys with no content or theme fields. The key order
            // differs, but that only affects the order of the put calls.
            event is AnalyticsEvent.DiscoveryClickedSaveProduct -> {
                val eventProperties = EventProperties().apply {
                    event.isAutomated?.let {
                        put(it, "is_automated")
                    }
                    put(event.lystName, "lyst_name")
                    put(event.originFeedType, "origin_feed_type")
                    put(event.productsCount, "products_count")
                    put(event.productId, "product_id")
                    put(event.productSlug, "product_slug")
                    put(event.contentPosition, "content_position")
                }
                sdkInstance.logCustomEvent("clicked save product", eventProperties)
            }

            event is AnalyticsEvent.ClickedSaveProduct -> {
                val eventProperties = EventProperties().apply {
                    put(event.feedSlug, "feed_slug")
                    put(event.currencyCode, "currency_code")
                    put(event.designerSlug, "designer_slug")
                    event.imagesCount?.let {
                        put(it, "images_count")
                    }
                    event.inStockOptionsCount?.let {
                        // The in-stock option count is sent under the in_stock_link_count key. The
                        // out-of-stock option count below follows the same naming.
                        put(it, "in_stock_link_count")
                    }
                    event.inStockSizesCount?.let {
                        put(it, "in_stock_sizes_count")
                    }
                    event.isCheckout?.let {
                        put(it, "is_checkout")
                    }
                    event.isMerged?.let {
                        put(it, "is_merged")
                    }
                    put(event.maxPrice, "max_price")
                    put(event.minPrice, "min_price")
                    put(event.onSale, "on_sale")
                    put(event.originFeedType, "origin_feed_type")
                    event.outOfStockOptionsCount?.let {
                        put(it, "out_of_stock_link_count")
                    }
                    event.outOfStockSizesCount?.let {
                        put(it, "out_of_stock_sizes_count")
                    }
                    put(event.price, "price")
                    put(event.productCategory, "product_category")
                    put(event.productId, "product_id")
                    put(event.productSlug, "product_slug")
                    put(event.productSubcategory, "product_subcategory")
                    put(event.referrerFeedType, "referrer_feed_type")
                    put(event.retailerSlug, "retailer_slug")
                    put(event.salePrice, "sale_price")
                    put(event.sizeDataType, "size_data_type")
                    put(event.contentId, "content_id")
                    event.isAutomated?.let {
                        put(it, "is_automated")
                    }
                    put(event.lystName, "lyst_name")
                    put(event.lystTheme, "lyst_theme")
                    put(event.lystType, "lyst_type")
                    put(event.location, "location")
                }
                sdkInstance.logCustomEvent("clicked save product", eventProperties)
            }

            // Matched with == rather than is, so this compares by equality with that single value.
            // No property bag is built, and null is passed in its place.
            event == AnalyticsEvent.OnboardingCompleted -> {
                sdkInstance.logCustomEvent("completed onboarding", null)
            }

            event is AnalyticsEvent.CompletedOnboardingGender -> {
                val eventProperties = EventProperties().apply {
                    // The when is used as a value, so it must cover every gender constant. A new
                    // constant stops compilation here until it is given a code.
                    put(
                        when (event.eventGender) {
                            EventGender.MALE -> "M"
                            EventGender.FEMALE -> "F"
                        },
                        "gender"
                    )
                }
                sdkInstance.logCustomEvent("completed onboarding gender", eventProperties)
            }

            event is AnalyticsEvent.OnboardingBrandsCompleted -> {
                // For selectedBrands ["a", "b"], brandsString is "[a, b]" and brandsValue below is
                // "a b". An empty list gives "[]" and "".
                val brandsString = event.selectedBrands.joinToString(separator = ", ", prefix = "[", postfix = "]")
                val brandsValue = event.selectedBrands.joinToString(" ")
                val eventProperties = EventProperties().apply {
                    put(brandsString, "selected_brands")
                    // The count is taken from the event, not from selectedBrands.size, so nothing
                    // here forces the two to agree.
                    put(event.brandsCount, "selected_brands_count")
                    put(brandsValue, "selected_values")
                }
                sdkInstance.logCustomEvent("completed onboarding brands", eventProperties)
            }

            event is AnalyticsEvent.HomeClickedProduct -> {
                val eventProperties = EventProperties().apply {
                    put(event.contentId, "content_id")
                    event.isAutomated?.let {
                        put(it, "is_automated")
                    }
                    put(event.lystName, "lyst_name")
                    put(event.lystTheme, "lyst_theme")
                    put(event.lystType, "lyst_type")
                    put(event.originFeedType, "origin_feed_type")
                    put(event.productsCount, "products_count")
                    put(event.contentPosition, "content_position")
                    put(event.productSlug, "product_slug")
                    put(event.productId, "product_id")
                }
                // Shared by the home, discovery and generic product-click branches. Only the keys
                // each one adds set them apart.
                sdkInstance.logCustomEvent("clicked product", eventProperties)
            }

            event is AnalyticsEvent.DiscoveryClickedProduct -> {
                val eventProperties = EventProperties().apply {
                    event.isAutomated?.let {
                        put(it, "is_automated")
                    }
                    put(event.lystName, "lyst_name")
                    put(event.originFeedType, "origin_feed_type")
                    put(event.productsCount, "products_count")
                    put(event.productId, "product_id")
                    put(event.productSlug, "product_slug")
                    put(event.contentPosition, "content_position")
                }
                sdkInstance.logCustomEvent("clicked product", eventProperties)
            }

            event is AnalyticsEvent.ClickedSaleProduct -> {
                sdkInstance
                // a currency code is required here but this event never provides one
                throw NullPointerException("currencyCode")
            }

            // on_sale is always added, while price and sale_price are added only when present. An
            // item with no price therefore still reports its sale flag.
            event is AnalyticsEvent.ClickedProduct -> {
                val eventProperties = EventProperties().apply {
                    put(event.productId, "product_id")
                    put(event.productSlug, "product_slug")
                    put(event.isOnSale, "on_sale")
                    event.price?.let {
                        put(it, "price")
                    }
                    event.salePrice?.let {
                        put(it, "sale_price")
                    }
                    put(event.currencyCode, "currency_code")
                    put(event.originFeedType, "origin_feed_type")
                    put(event.referrerFeedType, "referrer_feed_type")
                }
                sdkInstance.logCustomEvent("clicked product", eventProperties)
            }
        }
    }

    // track runs synchronously inside this suspend function. The result is always null, so callers
    // can never get an event id from this tracker.
    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        track(event)
        return null
    }

    override fun setSuperProperties(properties: Map<String, String>) {
        // no-op
    }

    // Only an Update changes anything. The Clear, Append and Remove branches are empty, so a
    // cleared user id leaves the current Braze user in place.
    override fun setUser(user: UserProperties) {
        when (val userId = user.userId) {
            is UserPropertyChange.Update -> {
                // The id is sent in its toString form. For example, a value whose toString is "42"
                // switches the Braze user to "42".
                val stringId = userId.value.toString()
                sdkInstance.changeUser(stringId)
            }
            is UserPropertyChange.Clear -> {
            }
            is UserPropertyChange.Append<*> -> {
            }
            is UserPropertyChange.Remove -> {
            }
        }
    }

    override fun clearIdentity() {
        // no-op
    }

    override fun setTrackingEnabled(enabled: Boolean) {
        // no-op
    }

    override fun flush() {
        // no-op
    }

    override fun reset() {
        // no-op
    }

    override fun setContext(context: LinkedHashMap<*, *>) {
        // no-op
    }

    // Not cached: each access calls getInstance with the stored Context again. This is why every
    // branch can reach the client without keeping a field of its own.
    internal val sdkInstance: AnalyticsClient
        get() = AnalyticsClient.getInstance(context)
}
