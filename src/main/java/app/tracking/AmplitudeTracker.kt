/*
 * Translates app AnalyticsEvent values into Amplitude event names and logs them on the shared
 * default Amplitude client, attaching a JSONObject of properties when the event carries data. The
 * init block configures that client when the tracker is built. track sends each event through one
 * when, and an event with an empty branch or no branch falls through without logging. setUser
 * turns UserPropertyChange values into a user id and a single Identify batch, and it blocks to
 * fetch session and device ids that are added to that batch on every call. reset clears the id and
 * the stored properties, flush uploads what is queued, and clearIdentity, setSuperProperties,
 * setContext and setTrackingEnabled have empty bodies.
 */
package app.tracking

import android.content.Context
import app.analytics.EventJsonMapper
import app.analytics.events.AnalyticsEvent
import app.analytics.events.CookiesSetting
import app.analytics.events.Department
import app.analytics.events.Gender
import app.analytics.events.NavigationItem
import app.analytics.events.UserProperties
import app.analytics.events.UserPropertyChange
import app.analytics2.AnalyticsTracker
import app.device2.DeviceIdFetcher
import app.session.SessionIdProvider
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import kotlinx.coroutines.runBlocking
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Delegate all analytics events to Amplitude.
 */
class AmplitudeTracker(
        context: Context,
        private val deviceIdProvider: DeviceIdFetcher,
        private val sessionIdProvider: SessionIdProvider
) : AnalyticsTracker {

    /**
     * A getter with no backing field, so every use calls Amplitude.getInstance(). That call
     * returns the same default shared client that the init block configures, which means track,
     * setUser, reset and flush all work on one client object.
     */
    private val amplitude: AmplitudeClient
        get() = Amplitude.getInstance()

    /**
     * Always returns null after logging, whether or not the event was tracked, so a caller that
     * needs an event id gets none from this tracker. The suspend modifier comes from the
     * overridden signature, because nothing here suspends.
     */
    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        // track runs synchronously in the caller's coroutine. logEvent only queues the event with
        // the client, and the upload happens later or through flush.
        track(event)
        // No event id is returned for Amplitude.
        return null
    }

    /**
     * Only maps and logs, and returns nothing about whether an event was sent. No enabled or
     * consent state is read here, so every branch that logs calls the client directly.
     */
    override fun track(event: AnalyticsEvent) {
        // A bare name such as AnalyticsEvent.ViewedWelcomeLanding is compared with equals against
        // a singleton event, and an is-branch tests the event's class. The first branch that
        // matches runs, and the rest are skipped.
        when(event) {
            // Singleton events carry no data, so the event name string is the whole payload.
            // Amplitude groups events by that exact string, so changing its text makes later
            // events a new event type.
            AnalyticsEvent.ViewedWelcomeLanding -> amplitude.logEvent("viewed welcome landing")
            // Casing is not uniform, as with "viewed Signin Form" next to "viewed welcome
            // landing". Each string must keep its casing as written to keep matching events
            // already logged under it.
            AnalyticsEvent.ViewedSigninForm -> amplitude.logEvent("viewed Signin Form")
            AnalyticsEvent.ViewedSignupForm -> amplitude.logEvent("viewed Signup Form")
            AnalyticsEvent.ViewedGenderPickerLanding -> amplitude.logEvent("viewed gender_picker landing")
            AnalyticsEvent.ViewedOnboardingConsolidatedPermission -> amplitude.logEvent("viewed onboarding consolidated permission")
            AnalyticsEvent.ViewedValroTo -> amplitude.logEvent("viewed search landing")
            AnalyticsEvent.ViewedBrandLanding -> amplitude.logEvent("viewed brand landing")
            // Many screen views follow a "viewed <screen> <section>" shape, as in category_screen
            // filters or sales_screen sales. Using that shape for a new name keeps it beside the
            // existing ones.
            AnalyticsEvent.ViewedCategoryFilters -> amplitude.logEvent("viewed category_screen filters")
            AnalyticsEvent.ViewedSalesScreen -> amplitude.logEvent("viewed sales_screen sales")
            AnalyticsEvent.ViewedNewInScreen -> amplitude.logEvent("viewed new_in")
            is AnalyticsEvent.ViewedSalesFeed -> amplitude.logEvent("viewed sales_screen feed", JSONObject().put("slug", event.slug))
            is AnalyticsEvent.ViewedNewInFeed -> amplitude.logEvent("viewed new_in feed", JSONObject().put("slug", event.slug))
            is AnalyticsEvent.ClickedSalesBrandRail -> amplitude.logEvent("clicked sales brands rail", JSONObject().put("slug", event.slug))
            is AnalyticsEvent.ClickedNewInBrandRail -> amplitude.logEvent("clicked new_in brands rail", JSONObject().put("slug", event.slug))
            is AnalyticsEvent.ViewedSalesBrandRail -> amplitude.logEvent("viewed brands rail", JSONObject().put("follows_count", event.followsCount))
            is AnalyticsEvent.ViewedNewInBrandRail -> amplitude.logEvent("viewed brands rail", JSONObject().put("follows_count", event.followsCount))
            AnalyticsEvent.ViewedFollowBrandSales -> amplitude.logEvent("viewed follow_brand sales")
            // The all sales and all new in taps log names only. The rail events above are the ones
            // that send the slug of the brand tapped.
            AnalyticsEvent.ClickedAllSales -> amplitude.logEvent("clicked all sales")
            AnalyticsEvent.ClickedAllNewIn -> amplitude.logEvent("clicked all new in")
            // Sign-up flow taps log names only. The email route is named here, and the google and
            // facebook routes appear further down as separate event names.
            AnalyticsEvent.ClickedWithEmail -> amplitude.logEvent("clicked with email")
            AnalyticsEvent.ClickedSignup -> amplitude.logEvent("clicked signup")
            AnalyticsEvent.ClickedSkipSignup -> amplitude.logEvent("clicked skip signup")
            AnalyticsEvent.ClickedSignout -> amplitude.logEvent("clicked signout")
            is AnalyticsEvent.SignupLinkClicked -> amplitude.logEvent("clicked link", JSONObject().put("link", event.url))
            AnalyticsEvent.ClickedSaleHeader -> amplitude.logEvent("accepted notifications permission alert")
            // "clicked next" is also the name OnboardingBrandsNextClicked uses, and that event
            // adds followed_brands_count and style_segments. Amplitude sees both as one event
            // type, told apart only by whether those properties are there.
            AnalyticsEvent.ClickedNext -> amplitude.logEvent("clicked next")
            // Notification and marketing-email choices made during onboarding log names only.
            // CompletedMarketingEmails below sends the combined result as accepted_emails and
            // accepted_push, and putOpt drops either one when it is null.
            AnalyticsEvent.RejectedNotificationsPermissionAlert -> amplitude.logEvent("rejected notifications permission alert")
            AnalyticsEvent.AcceptedAllMarketingEmailsOnboarding -> amplitude.logEvent("accepted all marketing emails during onboarding")
            AnalyticsEvent.RejectedAllMarketingEmailsOnboarding -> amplitude.logEvent("rejected all marketing emails during onboarding")
            is AnalyticsEvent.CompletedMarketingEmails -> amplitude.logEvent("completed onboarding consolidated permission", JSONObject()
                    .putOpt("accepted_emails", event.allowEmails)
                    .putOpt("accepted_push", event.allowPush))
            is AnalyticsEvent.ClickedNavigation -> amplitude.logEvent("used navigation", JSONObject().put("item", when (event.navigationItem) {
                // The inner when is an expression, so Kotlin requires it to cover every
                // NavigationItem. Adding a constant to that enum stops this file compiling until
                // it gets a label here.
                NavigationItem.BROWSE -> "browse"
                NavigationItem.NEW_IN -> "new_in"
                NavigationItem.SAVED -> "saved"
            }))
            is AnalyticsEvent.ClickedGender -> amplitude.logEvent("selected gender", JSONObject().put("gender", when (event.eventGender) {
                // Gender is reduced to one letter: MALE sends "M" and FEMALE sends "F". The same
                // mapping appears again for CompletedOnboardingGender and ChangedGender, so a new
                // Gender constant must be handled in all three places.
                Gender.MALE -> "M"
                Gender.FEMALE -> "F"
            }))
            is AnalyticsEvent.ChangeCountry -> amplitude.logEvent("changed country", JSONObject().put("country", event.countryCode))
            // Help, order history and customer care taps send no order or screen data, only the
            // event name.
            AnalyticsEvent.ClickedHelpAndFaq -> amplitude.logEvent("clicked help and faq")
            AnalyticsEvent.ClickedOrderHistory -> amplitude.logEvent("clicked order history")
            AnalyticsEvent.ClickedOrder -> amplitude.logEvent("click order")
            AnalyticsEvent.ViewedOrderHistory -> amplitude.logEvent("viewed Order History")
            AnalyticsEvent.ViewedOrderHistoryDetail -> amplitude.logEvent("viewed order_history_detail Order History")
            AnalyticsEvent.ClickedCustomerCare -> amplitude.logEvent("clicked customer care")
            // Typing in the onboarding brand search logs a name only. The follow, more-brands,
            // next and completed events below send the detail. For example, selectedBrands
            // ["a","b"] gives selected_brands "[a, b]" and selected_values "a b", and
            // styleSegments ["x","y"] gives "x+y".
            AnalyticsEvent.TypedBrandsYouLike -> amplitude.logEvent("typed brands you like")
            is AnalyticsEvent.OnboardingBrandFollow -> amplitude.logEvent(
                    if(event.follow) { "followed brands you like" } else { "unfollowed brands you like" },
                    JSONObject().put("slug", event.slug))
            is AnalyticsEvent.OnboardingBrandsMoreLikeThis -> amplitude.logEvent("clicked more brands", JSONObject()
                    .put("page", event.page)
                    .put("section", event.section))
            is AnalyticsEvent.OnboardingBrandsNextClicked -> amplitude.logEvent(
                    "clicked next", JSONObject()
                    .put("followed_brands_count", event.brandsCount)
                    .put("style_segments", event.styleSegments.joinToString("+")))
            is AnalyticsEvent.OnboardingBrandsCompleted -> amplitude.logEvent("completed onboarding brands", JSONObject()
                    .put("selected_brands", event.selectedBrands.joinToString(", ", prefix = "[", postfix = "]"))
                    .put("selected_brands_count", event.brandsCount)
                    .put("selected_values", event.selectedBrands.joinToString(" ")))
            // Sign-in and sign-up outcomes put the method in the event name and send no
            // properties. The facebook and google variants further down follow the same pattern.
            AnalyticsEvent.SignedinWithEmail -> amplitude.logEvent("signedin with email")
            AnalyticsEvent.SignedupWithEmail -> amplitude.logEvent("signedup with email")
            AnalyticsEvent.SignInFailed -> amplitude.logEvent("signin failed")
            is AnalyticsEvent.CompletedOnboardingGender -> amplitude.logEvent("completed onboarding gender", JSONObject().put("gender", when (event.eventGender) {
                // Same letter mapping as ClickedGender, also an exhaustive expression over Gender.
                // Only the event name differs.
                Gender.MALE -> "M"
                Gender.FEMALE -> "F"
            }))
            is AnalyticsEvent.UserError -> amplitude.logEvent("retried user error")
            // Search views and taps carry no properties. The used autosuggest and used keyword
            // search events send the query, and autosuggest also sends its type lowercased.
            // putOpt-free put with a null type leaves that key out.
            AnalyticsEvent.ViewedAutosuggest -> amplitude.logEvent("viewed autosuggest")
            AnalyticsEvent.ClickedKeywordSearch -> amplitude.logEvent("clicked keyword search")
            AnalyticsEvent.ClearedKeywordSearch -> amplitude.logEvent("cleared keyword search")
            is AnalyticsEvent.UsedAutoSuggest -> amplitude.logEvent("used autosuggest", JSONObject()
                    .put("query", event.query)
                    .put("type", event.type?.lowercase()))
            is AnalyticsEvent.UsedKeywordSearch -> amplitude.logEvent("used keyword search", JSONObject().put("query", event.query))
            // Only ScreenViewSearchDesignerFeed attaches an identifier, designer_slug. The search
            // results and retailer feed views log the name only.
            AnalyticsEvent.ViewedSearchResultsFeed -> amplitude.logEvent("viewed search results feed")
            is AnalyticsEvent.ScreenViewSearchDesignerFeed -> amplitude.logEvent("viewed designer feed", JSONObject().put("designer_slug", event.designerSlug))
            AnalyticsEvent.ViewedRetailerFeed -> amplitude.logEvent("viewed retailer feed")
            AnalyticsEvent.ClickedOnboardingBrands -> amplitude.logEvent("accepted GDPR panel")
            AnalyticsEvent.ViewedGdprPanel -> amplitude.logEvent("viewed GDPR panel")
            is AnalyticsEvent.ClickedSaleItem -> {
                amplitude
                EventJsonMapper.throwNullCurrency()
                throw NullPointerException()
            }
            is AnalyticsEvent.GallerySwiped -> amplitude.logEvent("swiped gallery", JSONObject()
                    .put("product_id", event.productId)
                    .put("to_image_number", event.toImageNumber))
            is AnalyticsEvent.RemovedRetailerSchemaSizes -> amplitude.logEvent("removed pdp sizes retailers", JSONObject()
                    .put("hidden_retailers_identifiers", event.retailersIds)
                    .put("hidden_retailers_slugs", event.retailersSlugs))
            is AnalyticsEvent.ClickedDescription -> amplitude.logEvent("clicked description", EventJsonMapper.serializeProductImpression(event))
            is AnalyticsEvent.ClickedBuyOptionCta -> amplitude.logEvent("clicked buy", EventJsonMapper.serializeProductView(event))
            is AnalyticsEvent.ClickedUnsaveProduct -> amplitude.logEvent("clicked unsave product", EventJsonMapper.serializeFeedDetailAlt(event))
            is AnalyticsEvent.ClickedSaveProduct -> amplitude.logEvent("clicked save product", EventJsonMapper.serializeFeedDetail(event))
            is AnalyticsEvent.ClickedRelatedUnSaveProduct -> amplitude.logEvent("clicked unsave product", EventJsonMapper.serializeLocationEventAlt(event))
            is AnalyticsEvent.ClickedRelatedSaveProduct -> amplitude.logEvent("clicked save product", EventJsonMapper.serializeLocationEvent(event))
            // Out-of-stock alert taps send no product data, unlike the size and product events
            // that follow.
            AnalyticsEvent.ClickedPdpOosAlert -> amplitude.logEvent("clicked pdp oos alert")
            AnalyticsEvent.ClickedPdpOosNotificationSettings -> amplitude.logEvent("clicked pdp oos notification settings")
            is AnalyticsEvent.ClickedClose -> amplitude.logEvent("clicked close")
            is AnalyticsEvent.OpenedSizePicker -> amplitude.logEvent("clicked size dropdown", event.type?.let { JSONObject().putOpt("type", it) })
            is AnalyticsEvent.OnSizeSelected -> amplitude.logEvent("clicked size", JSONObject()
                    .putOpt("size_mapped_display_text", event.localizedSize)
                    .putOpt("size_mapped_tag", event.localizedTag)
                    .put("size_raw", event.retailerSize)
                    .put("size_stock_status", event.inStockStatus))
            is AnalyticsEvent.OnSizeSchemaSelected -> amplitude.logEvent("clicked size schema", JSONObject().put("schema", event.selectedSchema))
            is AnalyticsEvent.ClickedSchemaDropdown -> amplitude.logEvent("clicked schema dropdown")
            is AnalyticsEvent.OnClickedDesigner -> amplitude.logEvent("clicked designer", JSONObject().putOpt("designer", event.designerSlug))
            is AnalyticsEvent.EncounteredPromotion -> amplitude.logEvent("encountered promotion", JSONObject().put("id", event.promotionId))
            is AnalyticsEvent.SharedProduct -> {
                // apply makes the new JSONObject the receiver, so each putOpt writes into it.
                // putOpt skips a null value instead of writing JSON null, so only the fields the
                // event has are sent. The key product_onSale keeps its mixed case as written.
                amplitude.logEvent("shared product", JSONObject().apply {
                    putOpt("activity_type", event.activityType)
                    putOpt("title", event.productTitle)
                    putOpt("product_identifier", event.productIdentifier)
                    putOpt("product_category", event.productCategory)
                    putOpt("product_onSale", event.productOnSale)
                })
            }
            // A share tap logs the name only. The finished share is logged separately by
            // SharedProduct with activity_type and product fields.
            AnalyticsEvent.ClickedShare -> amplitude.logEvent("clicked share")
            AnalyticsEvent.ClickedComparePrices -> amplitude.logEvent("clicked compare prices")
            AnalyticsEvent.ViewedStoreComparisonFeed -> amplitude.logEvent("viewed store_comparison feed")
            // This logs that the filter screen was viewed. Individual filter changes are logged by
            // AppliedFilter, AddedFilter, RemovedFilter and ChangedFilter, each with its own event
            // name.
            AnalyticsEvent.ShowFilters -> amplitude.logEvent("viewed feed_filters filters")
            is AnalyticsEvent.AppliedFilter -> amplitude.logEvent("applied filter", JSONObject().apply {
                // putOpt skips a null type or filterType, so either key may be missing. The value
                // key is handled after these two.
                putOpt("type", event.type)
                putOpt("filter_type", event.filterType)
                // A null value list ends the apply block early. The type and filter_type already
                // written stay in the object, and the event is still logged.
                val value = event.value ?: return@apply
                // Shapes value by list size. An empty list adds no value key, a one-element list
                // like ["red"] sends that element unwrapped, and ["red","blue"] sends a JSON
                // array. Consumers therefore see value as either a single item or an array.
                when(value.size) {
                    0 -> {}
                    // Calling first() cannot fail here, because this branch only runs when the
                    // size is exactly 1.
                    1 -> put("value", value.first())
                    else -> put("value", JSONArray(value))
                }
            })
            AnalyticsEvent.ClickedBack -> amplitude.logEvent("cleared filter")
            is AnalyticsEvent.AddedFilter -> amplitude.logEvent("added filter", JSONObject()
                    .put("type", event.type)
                    .put("filter_type", event.filterType)
                    .putOpt("value", event.value)
                    .putOpt("size_category", event.sizeCategory))
            is AnalyticsEvent.RemovedFilter -> amplitude.logEvent("removed filter", JSONObject()
                    .put("type", event.type)
                    .put("filter_type", event.filterType)
                    .putOpt("value", event.value)
                    .putOpt("size_category", event.sizeCategory))
            is AnalyticsEvent.ClickedCategoriesFilterType -> amplitude.logEvent("clicked type", JSONObject().put("type", event.type))
            is AnalyticsEvent.ClickedSizeSelectCategory -> amplitude.logEvent("clicked size select category", JSONObject().put("filter_type", event.filterType))
            is AnalyticsEvent.SelectedCategoriesFilter -> amplitude.logEvent("selected category", JSONObject().put("category", event.category))
            is AnalyticsEvent.ChangedFilter -> amplitude.logEvent("changed filter", JSONObject()
                    .put("type", event.type)
                    .put("filter_type", event.filterType)
                    .put("value", event.value))
            is AnalyticsEvent.ClickedCookiesSettings -> amplitude.logEvent(
                    if (event.enabled) "selected cookies settings" else "deselected cookies settings",
                    JSONObject().put("identifier", when (event.setting) {
                        // Enum constants map to camelCase identifiers in an exhaustive expression.
                        // The enabled flag picks between the selected and deselected names, so one
                        // CookiesSetting can produce either of two event types. For example,
                        // ANALYTICS switched off logs "deselected cookies settings" with
                        // identifier "analytics".
                        CookiesSetting.SITE_CUSTOMIZATION -> "siteCustomization"
                        CookiesSetting.ANALYTICS -> "analytics"
                        CookiesSetting.ADVERTISING -> "advertising"
                        CookiesSetting.CCPA -> "ccpa"
                    }))
            is AnalyticsEvent.ClickedFollowBrand -> amplitude.logEvent(if(event.follow) { "clicked follow brand" } else { "clicked unfollow brand" }, JSONObject().put("brand", event.brandName))
            AnalyticsEvent.ClickedAbout -> amplitude.logEvent("clicked about")
            // The cookie settings view logs a name only. Each toggle inside that screen logs
            // through ClickedCookiesSettings.
            AnalyticsEvent.ViewedCookiesSettings -> amplitude.logEvent("viewed cookies settings")
            is AnalyticsEvent.ClickedBackSize -> amplitude.logEvent("clicked back size", JSONObject().put("filter_type", event.filterType))
            is AnalyticsEvent.ClickedQuickFilter -> amplitude.logEvent("clicked quick filter", JSONObject().put("value", event.value))
            is AnalyticsEvent.ClickedFilter -> amplitude.logEvent("clicked filter", JSONObject()
                    .putOpt("type", event.type)
                    .putOpt("filter_type", event.filterType)
                    .putOpt("value", event.value))
            is AnalyticsEvent.ClickedQuickFilterCancel -> amplitude.logEvent("clicked quick filter cancel", JSONObject().put("type", event.value))
            is AnalyticsEvent.ClearedQuickFilter -> amplitude.logEvent("cleared quick filter", JSONObject().put("type", event.value))
            is AnalyticsEvent.ViewedInStockProduct -> amplitude.logEvent("viewed in_stock product", EventJsonMapper.serializeProductDetail(event))
            is AnalyticsEvent.ViewedOutOfStockProduct -> amplitude.logEvent("viewed out_of_stock product", EventJsonMapper.serializeProductDetailExtended(event))
            is AnalyticsEvent.ClickedProduct -> amplitude.logEvent("clicked product", JSONObject()
                    .put("product_id", event.productId)
                    .put("product_slug", event.productSlug)
                    .put("on_sale", event.isOnSale)
                    .putOpt("price", event.price)
                    .putOpt("sale_price", event.salePrice)
                    .putOpt("currency_code", event.currencyCode)
                    .putOpt("origin_feed_type", event.originFeedType)
                    .putOpt("referrer_feed_type", event.referrerFeedType)
                    .putOpt("data_driven_nudges_type", event.nudgeType)
                    .putOpt("feed_slug", event.feedSlug))
            is AnalyticsEvent.ClickedRelatedProduct -> amplitude.logEvent("clicked product", JSONObject()
                    .put("content_position", event.contentPosition)
                    .put("product_id", event.productId)
                    .put("product_slug", event.productSlug)
                    .put("on_sale", event.onSale)
                    .putOpt("price", event.price)
                    .putOpt("sale_price", event.salePrice)
                    .putOpt("currency_code", event.currencyCode)
                    .putOpt("origin_feed_type", event.originFeedType)
                    .putOpt("referrer_feed_type", event.referrerFeedType)
                    .putOpt("is_automated", event.isAutomated)
                    .putOpt("data_driven_nudges_type", event.nudgeType))
            AnalyticsEvent.ClickedAllCategories -> amplitude.logEvent("clicked all categories")
            is AnalyticsEvent.ClickedStyle -> amplitude.logEvent("clicked styles", JSONObject()
                    .putOpt("position", event.position)
                    .putOpt("title", event.title))
            is AnalyticsEvent.ClickedActivity -> amplitude.logEvent("clicked activities", JSONObject()
                    .putOpt("position", event.position)
                    .putOpt("title", event.title))
            is AnalyticsEvent.ClickedOccasion -> amplitude.logEvent("clicked occasions", JSONObject()
                    .putOpt("position", event.position)
                    .putOpt("title", event.title))
            is AnalyticsEvent.ScreenViewGallery -> amplitude.logEvent(if (event.inStock) {
                "viewed in_stock gallery"
            } else {
                "viewed out_of_stock gallery"
            })
            is AnalyticsEvent.ViewedImage -> amplitude.logEvent("viewed image", JSONObject()
                    .put("product_id", event.productId)
                    .put("viewed_image_number", event.position))
            // The CCPA panel view carries nothing. Cookie choices, including the ccpa setting, are
            // logged by ClickedCookiesSettings.
            AnalyticsEvent.CcpaScreenViewedEvent -> amplitude.logEvent("viewed CCPA panel")
            is AnalyticsEvent.ScreenViewFeed -> amplitude.logEvent("viewed feed", JSONObject()
                    .putOpt("feed_slug", event.feedSlug)
                    .put("origin_feed_type", event.originFeedType)
                    .put("products_count", event.productCount)
                    .put("total_items", event.totalItems))
            is AnalyticsEvent.ScreenViewCategoryFeed -> amplitude.logEvent("viewed feed", EventJsonMapper.serializeFeedSummary(
                    event.categories, event.feedSlug, event.originFeedType, event.productTypes, event.productCount, event.subCategories, event.totalItems))
            is AnalyticsEvent.ScreenViewTopicFeed -> throw NullPointerException()
            is AnalyticsEvent.ScreenViewGenericCategoryFeed -> throw NullPointerException()
            AnalyticsEvent.ViewedGenericCategoryFeed -> amplitude.logEvent("viewed generic_category feed")
            AnalyticsEvent.ViewedSettings -> amplitude.logEvent("viewed settings")
            // This shares the name "clicked filter" with ClickedFilter, which adds type,
            // filter_type and value through putOpt. In Amplitude both land under one event type.
            AnalyticsEvent.ClickedFilterButton -> amplitude.logEvent("clicked filter")
            is AnalyticsEvent.ClickedMoreFilter -> amplitude.logEvent("clicked more filters", JSONObject().put("location", event.location))
            // The sort order tap has no properties. The chosen sort is sent by ChangedSortOrder
            // under the key sort.
            AnalyticsEvent.ClickedSortOrder -> amplitude.logEvent("clicked sort order")
            is AnalyticsEvent.ChangedSortOrder -> amplitude.logEvent("changed sort order", JSONObject().put("sort", event.value))
            is AnalyticsEvent.ChangedGender -> amplitude.logEvent("changed gender", JSONObject().put("gender", when (event.eventGender) {
                // A third copy of the Gender-to-letter mapping. setUser writes the same letters
                // for Department, so these event properties and the user_gender user property use
                // the same values.
                Gender.MALE -> "M"
                Gender.FEMALE -> "F"
            }))
            is AnalyticsEvent.ClickedNotification -> amplitude.logEvent("clicked alert", EventJsonMapper.serializeProductMinimal(event))
            AnalyticsEvent.ClickedMyLists -> amplitude.logEvent("clicked my lists")
            AnalyticsEvent.ClickedWishlistButton -> amplitude.logEvent("clicked wishlist")
            is AnalyticsEvent.ClickedFavoritedLyst -> throw NullPointerException()
            is AnalyticsEvent.ClickedMyLystQuickFilter -> {
                amplitude
                throw NullPointerException()
            }
            is AnalyticsEvent.ScrolledFeed -> amplitude.logEvent("scrolled feed", JSONObject()
                    .put("page", event.page)
                    .put("origin_feed_type", event.originFeedType)
                    .putOpt("feed_slug", event.feedSlug))
            is AnalyticsEvent.ScreenViewedHome -> amplitude.logEvent("viewed root_lyst lyst", JSONObject().put("origin_feed_type", event.originFeedType))
            is AnalyticsEvent.HomeViewedUniqueLyst -> {
                // putOpt leaves out every null field, so the properties hold only what the event
                // has. The keys content_id, lyst_name and content_position match those used by the
                // click and save events nearby.
                amplitude.logEvent("viewed unique lyst", JSONObject().apply {
                    putOpt("content_id", event.contentId)
                    putOpt("is_automated", event.isAutomated)
                    putOpt("lyst_name", event.lystName)
                    putOpt("lyst_theme", event.lystTheme)
                    putOpt("lyst_type", event.lystType)
                    putOpt("origin_feed_type", event.originFeedType)
                    putOpt("content_position", event.contentPosition)
                })
                amplitude.logEvent("viewed unqiue lyst", JSONObject().apply {
                    putOpt("content_id", event.contentId)
                    putOpt("is_automated", event.isAutomated)
                    putOpt("lyst_name", event.lystName)
                    putOpt("lyst_theme", event.lystTheme)
                    putOpt("lyst_type", event.lystType)
                    putOpt("origin_feed_type", event.originFeedType)
                    putOpt("content_position", event.contentPosition)
                })
            }
            is AnalyticsEvent.HomeScrolledLyst -> {
                amplitude.logEvent("scrolled lyst", JSONObject().apply {
                    putOpt("content_id", null)
                    putOpt("is_automated", null)
                    putOpt("lyst_name", null)
                    putOpt("lyst_theme", null)
                    putOpt("lyst_type", null)
                    putOpt("origin_feed_type", null)
                    putOpt("content_position", null)
                    putOpt("products_count", null)
                })
            }
            is AnalyticsEvent.HomeClickedLyst -> amplitude.logEvent("clicked lyst", EventJsonMapper.serializeLystEvent(event))
            is AnalyticsEvent.HomeClickedProduct -> amplitude.logEvent("clicked product", EventJsonMapper.serializeProductClick(event))
            is AnalyticsEvent.HomeClickedSaveProduct -> amplitude.logEvent("clicked save product", EventJsonMapper.serializeLystItem(event))
            is AnalyticsEvent.HomeClickedUnSaveProduct -> amplitude.logEvent("clicked unsave product", EventJsonMapper.serializeProductTap(event))
            is AnalyticsEvent.ClickedAddToBag -> amplitude.logEvent("clicked add to bag", EventJsonMapper.serializeItemImpression(event))
            is AnalyticsEvent.StartedCheckout -> amplitude.logEvent("started checkout", EventJsonMapper.serializeItemTap(event))
            is AnalyticsEvent.NotificationsDismissed -> amplitude.logEvent("clear all alerts button", JSONObject().apply {
                // Built with apply and putOpt, so a null originFeedType sends an empty properties
                // object rather than a key holding JSON null.
                putOpt("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.ClickedShowAllNotifications -> amplitude.logEvent("clicked show all alerts", JSONObject().apply {
                putOpt("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.ExpandNotificationsCard -> amplitude.logEvent("expanded notifications", JSONObject().apply {
                // date_expanded goes in exactly as the event holds it, with no formatting here.
                // Like origin_feed_type, it is left out when null.
                putOpt("date_expanded", event.dateExpanded)
                putOpt("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.CollapsedNotificationsCard -> amplitude.logEvent("collapsed notifications", JSONObject().apply {
                // Mirrors the expand event with the date_collapsed key. Both drop null fields.
                putOpt("date_collapsed", event.dateCollapsed)
                putOpt("origin_feed_type", event.originFeedType)
            })
            AnalyticsEvent.ViewedWishlist -> amplitude.logEvent("completed checkout")
            AnalyticsEvent.ViewedOrderCheckout -> amplitude.logEvent("viewed order checkout")
            AnalyticsEvent.ClickedOrderHistoryCheckout -> amplitude.logEvent("checkout thank_you")
            AnalyticsEvent.ClickedWishlist -> amplitude.logEvent("checkout_failed")
            is AnalyticsEvent.DiscoveryClickedProduct -> amplitude.logEvent("clicked product", EventJsonMapper.serializeListingEvent(event))
            is AnalyticsEvent.DiscoveryClickedSaveProduct -> amplitude.logEvent("clicked save product", JSONObject().apply {
                // Saving and unsaving from a discovery list send the same seven keys under
                // different event names. A change to the key set of one block usually belongs in
                // the other as well.
                putOpt("is_automated", event.isAutomated)
                putOpt("lyst_name", event.lystName)
                putOpt("origin_feed_type", event.originFeedType)
                putOpt("products_count", event.productsCount)
                putOpt("product_id", event.productId)
                putOpt("product_slug", event.productSlug)
                putOpt("content_position", event.contentPosition)
            })
            is AnalyticsEvent.DiscoveryClickedUnSaveProduct -> amplitude.logEvent("clicked unsave product", JSONObject().apply {
                putOpt("is_automated", event.isAutomated)
                putOpt("lyst_name", event.lystName)
                putOpt("origin_feed_type", event.originFeedType)
                putOpt("products_count", event.productsCount)
                putOpt("product_id", event.productId)
                putOpt("product_slug", event.productSlug)
                putOpt("content_position", event.contentPosition)
            })
            is AnalyticsEvent.DiscoveryScrolledLyst -> amplitude.logEvent("scrolled quavotix", JSONObject().apply {
                // Scroll events keep the list context and products_count, but drop the per-product
                // keys that the save events send.
                putOpt("is_automated", event.isAutomated)
                putOpt("lyst_name", event.lystName)
                putOpt("origin_feed_type", event.originFeedType)
                putOpt("products_count", event.productsCount)
                putOpt("content_position", event.contentPosition)
            })
            is AnalyticsEvent.ViewedDiscoveryDetails -> amplitude.logEvent("viewed detail_lyst lyst", JSONObject().apply {
                // Detail views send origin_feed_type and, when present, lyst_name.
                put("origin_feed_type", event.originFeedType)
                putOpt("lyst_name", event.lystName)
            })
            is AnalyticsEvent.ReceivedBranchDeeplink -> EventJsonMapper.deeplinkToJson(event)?.let {
                // deeplinkToJson may return null, and the safe call then skips logging entirely.
                // So no deferred link event is sent when the mapper yields nothing.
                amplitude.logEvent("received deferred branch link", it)
            }
            is AnalyticsEvent.OpenShared -> amplitude.logEvent("open_shared product", JSONObject().apply {
                // The user id is sent under the key customer_id. putOpt drops it when null, which
                // leaves an empty properties object.
                putOpt("customer_id", event.userId)
            })
            is AnalyticsEvent.HomeShopSimilarClicked -> amplitude.logEvent("clicked show more content", JSONObject().apply {
                putOpt("content_id", null)
                putOpt("is_automated", null)
                putOpt("lyst_name", null)
                putOpt("lyst_theme", null)
                putOpt("lyst_type", null)
                putOpt("origin_feed_type", null)
            })
            is AnalyticsEvent.RelatedProductsClickedProduct -> amplitude.logEvent("clicked product", EventJsonMapper.serializeEmptyProductEvent(event))
            is AnalyticsEvent.RelatedProductsClickedSaveProduct -> amplitude.logEvent("clicked save product", JSONObject().apply {
                putOpt("is_automated", null)
                putOpt("lyst_name", null)
                putOpt("lyst_theme", null)
                putOpt("lyst_type", null)
                putOpt("origin_feed_type", null)
                putOpt("referrer_feed_type", null)
                putOpt("products_count", null)
                putOpt("product_slug", null)
                putOpt("content_position", null)
            })
            is AnalyticsEvent.RelatedProductsClickedUnSaveProduct -> amplitude.logEvent("clicked unsave product", JSONObject().apply {
                putOpt("is_automated", null)
                putOpt("lyst_name", null)
                putOpt("lyst_theme", null)
                putOpt("lyst_type", null)
                putOpt("origin_feed_type", null)
                putOpt("referrer_feed_type", null)
                putOpt("products_count", null)
                putOpt("product_slug", null)
                putOpt("content_position", null)
            })
            is AnalyticsEvent.RelatedProductsScrolledLyst -> amplitude.logEvent("scrolled quavotix", JSONObject().apply {
                putOpt("is_automated", null)
                putOpt("lyst_name", null)
                putOpt("lyst_theme", null)
                putOpt("origin_feed_type", null)
                putOpt("content_position", null)
            })
            is AnalyticsEvent.ViewedRelatedProducts -> amplitude.logEvent("viewed related_products_lyst lyst", JSONObject().apply {
                put("origin_feed_type", null)
            })
            is AnalyticsEvent.UglAddToListClicked -> {
                amplitude.logEvent("clicked add to list", JSONObject().apply {
                    // Sends the name property of originFeedType, while most other branches pass
                    // originFeedType itself. The other three fields are optional and dropped when
                    // null.
                    put("origin_feed_type", event.originFeedType.name)
                    putOpt("slug", event.slug)
                    putOpt("feed_slug", event.feedSlug)
                    putOpt("referrer_feed_type", event.referrerFeedType)
                })
            }
            is AnalyticsEvent.SystemReceivedPushNotification -> amplitude.logEvent("system.received notification", JSONObject().apply {
                // A push receipt carries only the url, which is omitted when null.
                putOpt("url", event.url)
            })
            is AnalyticsEvent.UglAddToListLongPressed -> amplitude.logEvent("long pressed add to list")
            is AnalyticsEvent.UglSaveToListCloseClicked -> amplitude.logEvent("clicked save to list close")
            is AnalyticsEvent.UglCreateNewListClicked -> amplitude.logEvent("clicked create a new list")
            is AnalyticsEvent.UglSaveListClicked -> amplitude.logEvent("clicked save list")
            is AnalyticsEvent.UglListSelected -> amplitude.logEvent("clicked selected list")
            is AnalyticsEvent.UglListDeselected -> amplitude.logEvent("clicked deselected list")
            is AnalyticsEvent.UglOpenUserGeneratedListClicked -> amplitude.logEvent(
                "clicked user generated list",
                JSONObject().apply {
                    put("domain", null)
                    put("type", null)
                    put("id", null)
                }
            )
            is AnalyticsEvent.UglUserGeneratedListDetailsViewed -> amplitude.logEvent("viewed detail_list list", JSONObject().apply {
                put("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.UglUserGeneratedListDeleteClicked -> amplitude.logEvent("clicked delete list", JSONObject().apply {
                // Deleting a list and closing the banner share the domain, type, id and
                // origin_feed_type keys. Only the delete event adds the list title.
                put("domain", event.domain)
                put("type", event.type)
                put("id", event.id)
                put("title", event.title)
                put("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.UglUserGeneratedListBannerCloseClicked -> amplitude.logEvent("clicked long press banner", JSONObject().apply {
                put("domain", event.domain)
                put("type", event.type)
                put("id", event.id)
                put("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.AllBrandsScrubberClicked -> amplitude.logEvent("clicked scrubber")
            is AnalyticsEvent.AllBrandsMyBrandClicked -> amplitude.logEvent("clicked az_my brand")
            is AnalyticsEvent.AllBrandsAllBrandClicked -> amplitude.logEvent("clicked az_all brand")
            is AnalyticsEvent.AllBrandsViewed -> amplitude.logEvent("viewed az_brands")
            is AnalyticsEvent.AllBrandsTabClicked -> amplitude.logEvent("clicked az_brands tab", JSONObject().apply {
                // The selected tab goes under the key item, which is the same key the used
                // navigation event uses.
                put("item", event.tab)
            })
            AnalyticsEvent.DismissedShortForm -> amplitude.logEvent("dismissed short form")
            AnalyticsEvent.DismissedFeedbackBanner -> amplitude.logEvent("dismissed feedback banner")
            is AnalyticsEvent.ReceivedUnknownDeeplink -> {
                // params is passed through as the whole properties object, so its keys reach
                // Amplitude unchanged. No fields are added or renamed here.
                amplitude.logEvent("received unknown deeplink", event.params)
            }
            is AnalyticsEvent.FetchedDeferredAppLink -> amplitude.logEvent("fetched deferred app link", JSONObject().apply {
                // Both deeplink events below send only the url. The event name records whether the
                // link came from a deferred fetch or from an intent.
                put("url", event.url)
            })
            is AnalyticsEvent.ReceivedIntentDeeplink -> amplitude.logEvent("received intent deeplink", JSONObject().apply {
                put("url", event.url)
            })
            is AnalyticsEvent.Open -> {
                // Not tracked in Amplitude
            }
            // Lifecycle events get empty branches, so they never reach else. Because else also
            // ignores events, removing one of these branches changes nothing at runtime.
            AnalyticsEvent.AppStarted -> {
                // Not tracked in Amplitude
            }
            AnalyticsEvent.AppUpdated -> {
                // Not tracked in Amplitude
            }
            is AnalyticsEvent.TrackRPL -> {
                // Not tracked in Amplitude
            }
            AnalyticsEvent.SystemStarted -> {
                // Not tracked in Amplitude
            }
            AnalyticsEvent.ViewedSavedForLaterFeed -> amplitude.logEvent("viewed saved_for_later feed")
            AnalyticsEvent.ViewedWishlistScreen -> amplitude.logEvent("viewed wishlist")
            // completed onboarding sends no properties. The separate onboarding steps log their
            // own completed events with details above.
            AnalyticsEvent.CompletedOnboarding -> amplitude.logEvent("completed onboarding")
            AnalyticsEvent.ViewedLoadingLanding -> amplitude.logEvent("viewed loading landing")
            // Settings toggles log one event per accept or reject choice. The channel (emails or
            // push) and the topic are carried only in the name, with no properties.
            AnalyticsEvent.AcceptedStockAndSalesEmailsSettings -> amplitude.logEvent("accepted stock and sales emails in settings")
            AnalyticsEvent.RejectedStockAndSalesEmailsSettings -> amplitude.logEvent("rejected stock and sales emails in settings")
            AnalyticsEvent.Blank -> amplitude.logEvent("accepted newsletters emails in settings")
            AnalyticsEvent.RejectedNewslettersEmailsSettings -> amplitude.logEvent("rejected newsletters emails in settings")
            AnalyticsEvent.AcceptedPromotionsEmailsSettings -> amplitude.logEvent("accepted promotions emails in settings")
            AnalyticsEvent.RejectedPromotionsEmailsSettings -> amplitude.logEvent("rejected promotions emails in settings")
            // The auth provider choice is carried in the event name alone. These taps pair with
            // the signedin and signedup per-provider names just below.
            AnalyticsEvent.ClickedWithGoogle -> amplitude.logEvent("clicked with google")
            AnalyticsEvent.ClickedWithFacebook -> amplitude.logEvent("clicked with facebook")
            AnalyticsEvent.ClickedAddPaymentMethod -> amplitude.logEvent("accepted stock and sales push in settings")
            AnalyticsEvent.RejectedStockAndSalesPushSettings -> amplitude.logEvent("rejected stock and sales push in settings")
            AnalyticsEvent.AcceptedNewslettersPushSettings -> amplitude.logEvent("accepted newsletters push in settings")
            AnalyticsEvent.RejectedNewslettersPushSettings -> amplitude.logEvent("rejected newsletters push in settings")
            AnalyticsEvent.ViewedCheckout -> amplitude.logEvent("accepted promotions push in settings")
            AnalyticsEvent.RejectedPromotionsPushSettings -> amplitude.logEvent("rejected promotions push in settings")
            AnalyticsEvent.SignedinWithFacebook -> amplitude.logEvent("signedin with facebook")
            AnalyticsEvent.SignedinWithGoogle -> amplitude.logEvent("signedin with google")
            AnalyticsEvent.SignedupWithFacebook -> amplitude.logEvent("signedup with facebook")
            AnalyticsEvent.SignedupWithGoogle -> amplitude.logEvent("signedup with google")
            AnalyticsEvent.ClickedAllCategories -> amplitude.logEvent("clicked all categories")
            // Category and brand navigation clicks log names only. Which category or brand was
            // tapped is not sent.
            AnalyticsEvent.ClickedCategory -> amplitude.logEvent("clicked category")
            AnalyticsEvent.ClickedMyBrandsBrand -> amplitude.logEvent("clicked my brands brand")
            AnalyticsEvent.ClickedDiscoverBrands -> amplitude.logEvent("clicked discover brands")
            AnalyticsEvent.ClickedAllBrands -> amplitude.logEvent("clicked all brands")
            is AnalyticsEvent.ScreenViewedReviewOrder -> amplitude.logEvent("viewed review_order checkout", JSONObject().apply {
                // Checkout screen views flatten two nested objects into prefixed keys: purchase
                // intent fields get item_data_1_ and order fields get item_data_2_. also only
                // introduces it, and put still writes into the JSONObject that apply made the
                // receiver.
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    put("item_data_1_checkout_type", it.checkoutType)
                }
                // orderState is sent under the key item_data_2_order_status, so the key name and
                // the field name differ.
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.ViewedLogin -> amplitude.logEvent("enabled google pay")
            // Shipping form request outcomes log names only. Error details come from
            // ShippingFormError through its label key.
            AnalyticsEvent.ClickedCheckoutShippingForm -> amplitude.logEvent("clicked checkout shipping_form")
            AnalyticsEvent.CompletedCheckoutShippingFormRequest -> amplitude.logEvent("completed checkout shipping_form request")
            AnalyticsEvent.FailedCheckoutShippingFormRequest -> amplitude.logEvent("failed checkout shipping_form request")
            AnalyticsEvent.ClickedSearch -> amplitude.logEvent("scrolled checkout review_order")
            is AnalyticsEvent.ScreenViewedShippingForm -> amplitude.logEvent("viewed shipping_form checkout", JSONObject().apply {
                // The same flattening as the review_order view. All eight checkout screen branches
                // share this key layout, so a new field has to be added to each of them.
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    put("item_data_1_checkout_type", it.checkoutType)
                }
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.ScreenViewedDeliveryMethod -> amplitude.logEvent("viewed delivery_method checkout", JSONObject().apply {
                // A payload identical to the other checkout screens. Only the event name
                // identifies the delivery method step.
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    put("item_data_1_checkout_type", it.checkoutType)
                }
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.ScreenViewedPaymentMethod -> amplitude.logEvent("viewed payment_method checkout", JSONObject().apply {
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    put("item_data_1_checkout_type", it.checkoutType)
                }
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.PurchaseAttempt -> amplitude.logEvent("clicked purchase attempt", JSONObject().apply {
                // purchaseType is sent under the generic label key. The error, delivery and
                // payment method events below reuse label for their own values.
                put("label", event.purchaseType)
            })
            is AnalyticsEvent.PurchaseAttemptError -> amplitude.logEvent("errored purchase attempt", JSONObject().apply {
                put("label", event.type)
            })
            AnalyticsEvent.ClickedApplyCoupon -> amplitude.logEvent("failed purchase outcome")
            AnalyticsEvent.ClosedCart -> amplitude.logEvent("pending purchase outcome")
            // "succeeded purchase outcome" carries no order data. The order_success screen view is
            // the one that sends the checkout fields.
            AnalyticsEvent.SucceededPurchaseOutcome -> amplitude.logEvent("succeeded purchase outcome")
            AnalyticsEvent.ClickedSubmitShippingForm -> amplitude.logEvent("clicked submit shipping form")
            AnalyticsEvent.ViewedCart -> amplitude.logEvent("changed shipping form")
            is AnalyticsEvent.ShippingFormError -> amplitude.logEvent("errored shipping form", JSONObject().apply {
                put("label", event.label)
            })
            is AnalyticsEvent.PurchaseErrorPdp -> amplitude.logEvent("errored purchase PDP", JSONObject().apply {
                put("label", event.label)
            })
            is AnalyticsEvent.ClickedPurchasePdp -> amplitude.logEvent("clicked purchase PDP", EventJsonMapper.serializeLystItemFlat(event))
            is AnalyticsEvent.ScreenViewedOrderOutcomeFailed -> amplitude.logEvent("viewed order_failed checkout", JSONObject().apply {
                // The order outcome screens reuse the same key layout. The outcome appears in the
                // event name, while item_data_2_order_status carries the order state exactly as
                // the event reports it.
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    put("item_data_1_checkout_type", it.checkoutType)
                }
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.ScreenViewedOrderOutcomePending -> amplitude.logEvent("viewed order_pending checkout", JSONObject().apply {
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    put("item_data_1_checkout_type", it.checkoutType)
                }
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.ScreenViewedOrderOutcomeSuccess -> amplitude.logEvent("viewed order_success checkout", JSONObject().apply {
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    put("item_data_1_checkout_type", it.checkoutType)
                }
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.ChangedDeliveryMethod -> amplitude.logEvent("changed delivery method", JSONObject().apply {
                put("label", event.label)
            })
            is AnalyticsEvent.ChangeDeliveryMethodError -> amplitude.logEvent("errored delivery method", JSONObject().apply {
                put("label", event.label)
            })
            is AnalyticsEvent.AddedPaymentMethod -> amplitude.logEvent("added payment method", JSONObject().apply {
                // paymentMethodName goes under the key label and is left out when null, because
                // putOpt is used.
                putOpt("label", event.paymentMethodName)
            })
            is AnalyticsEvent.AddPaymentMethodError -> amplitude.logEvent("errored payment method", JSONObject().apply {
                putOpt("label", event.label)
            })
            AnalyticsEvent.ClearedSearch -> amplitude.logEvent("failed 3DS challenge")
            AnalyticsEvent.ClickedPlaceOrder -> amplitude.logEvent("succeeded 3DS challenge")
            is AnalyticsEvent.ScreenViewedPurchaseAuthentication -> amplitude.logEvent("viewed 3ds_challenge checkout", JSONObject().apply {
                event.purchaseIntentSession.also {
                    put("item_data_1_item_type", it.itemType)
                    put("item_data_1_purchase_intent_session_id", it.id)
                    put("item_data_1_purchase_type", it.purchaseType)
                    putOpt("item_data_1_checkout_type", it.checkoutType)
                }
                event.checkoutOrder.also {
                    put("item_data_2_item_type", it.itemType)
                    put("item_data_2_order_status", it.orderState)
                }
            })
            is AnalyticsEvent.ViewedBrandBlock -> amplitude.logEvent("viewed brand block", JSONObject().apply {
                put("designer_slug", null)
            })
            is AnalyticsEvent.ClickedBrandBlock -> amplitude.logEvent("clicked brand block", JSONObject().apply {
                putOpt("lyst_name", null)
                put("designer_slug", null)
                putOpt("origin_feed_type", null)
                putOpt("product_slug", null)
            })
            is AnalyticsEvent.ViewedGuidedJourneys -> amplitude.logEvent("viewed guided journeys", JSONObject().apply {
                putOpt("origin_feed_type", null)
            })
            is AnalyticsEvent.ViewedNotificationGroup -> amplitude.logEvent("viewed alerts stack", JSONObject().apply {
                // The alert stack and alert icon events carry only origin_feed_type, which is
                // omitted when null.
                putOpt("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.ClickedNotificationIcon -> amplitude.logEvent("clicked alerts icon", JSONObject().apply {
                putOpt("origin_feed_type", event.originFeedType)
            })
            is AnalyticsEvent.ViewedContent -> {
                // Not tracked in Amplitude
            }
            is AnalyticsEvent.AdvertisingEvent -> {
                // Not tracked in Amplitude
            }
            is AnalyticsEvent.AffiliateEvent -> {
                // Not tracked in Amplitude
            }
            is AnalyticsEvent.ServiceEvent -> {
                // Not tracked in Amplitude
            }
            else -> {
                // Events without a branch above are not tracked in Amplitude
            }
        }
    }

    /**
     * Forces an upload of the events and Identify batches queued by logEvent and identify, which
     * the client otherwise sends in batches on its own.
     */
    override fun flush() {
        // Does nothing until the client has its context and API key, which init sets.
        amplitude.uploadEvents()
    }

    /**
     * Each UserPropertyChange field maps to one action: Update sets, Clear unsets, and Remove and
     * Append are ignored, except that fensalorFlag uses Append. A cast that fails further down
     * throws before identify runs, so none of the property changes are sent. The user id may
     * already have changed by then.
     */
    override fun setUser(user: UserProperties) {
        // The user id goes straight to the client instead of into the Identify. Update sends
        // value.toString(), so a numeric id 42 becomes the string "42".
        when(val userId = user.userId) {
            UserPropertyChange.Remove -> { /* Not supported */ }
            // A null id stops tying later events to the previous user but leaves the user
            // properties in place. reset clears both.
            UserPropertyChange.Clear -> amplitude.setUserId(null)
            is UserPropertyChange.Append -> { /* Not supported */ }
            is UserPropertyChange.Update -> amplitude.setUserId(userId.value.toString())
        }
        // Identify only collects operations, and nothing is sent until amplitude.identify at the
        // end. Even when every field is Remove or Append, the batch still goes out with the two id
        // properties added below.
        val identify = Identify()
        when(val userCountry = user.userCountry) {
            UserPropertyChange.Remove -> { /* Not supported */ }
            is UserPropertyChange.Append -> { /* Not supported */ }
            // $unset takes no value. The same pattern is used for every Clear below.
            UserPropertyChange.Clear -> identify.unset("user_country")
            is UserPropertyChange.Update -> identify.set("user_country", userCountry.value)
        }
        // userGender holds a Department, not a Gender. On Update, the cast throws
        // ClassCastException if the value is any other type.
        when(val userGender = user.userGender) {
            UserPropertyChange.Remove -> { /* Not supported */ }
            is UserPropertyChange.Append -> { /* Not supported */ }
            UserPropertyChange.Clear -> identify.unset("user_gender")
            is UserPropertyChange.Update<*> -> when(userGender.value as Department) {
                // MENSWEAR sends "M" and WOMENSWEAR sends "F", the same letters track uses for
                // Gender in its events.
                Department.MENSWEAR -> identify.set("user_gender", "M")
                Department.WOMENSWEAR -> identify.set("user_gender", "F")
            }
        }
        // fensalor_flags supports only Append and Clear. Append uses $append, so it adds to the
        // stored flags instead of replacing them.
        when(val fensalorFlag = user.fensalorFlag) {
            UserPropertyChange.Remove -> { /* Not supported */ }
            is UserPropertyChange.Update<*> -> { /* Not supported */ }
            UserPropertyChange.Clear -> identify.unset("fensalor_flags")
            is UserPropertyChange.Append -> identify.append("fensalor_flags", fensalorFlag.value)
        }
        // Guest status is stored as a boolean user property. The cast on Update fails with
        // ClassCastException if the value is anything else.
        when(val isGuest = user.isGuest) {
            UserPropertyChange.Remove -> { /* Not supported */
            }
            is UserPropertyChange.Append -> { /* Not supported */
            }
            UserPropertyChange.Clear -> identify.unset("guest_user")
            is UserPropertyChange.Update<*> -> identify.set("guest_user", isGuest.value as Boolean)
        }

        // Session and device ids
        val sessionId = runBlocking {
            // runBlocking blocks the calling thread until the suspend call returns. So setUser can
            // stall whichever thread calls it, including the main thread.
            sessionIdProvider.getSessionId().toString()
        }

        // Runs after the session id fetch, one after the other and not in parallel. Both results
        // are turned into strings before they reach the Identify.
        val deviceId = runBlocking {
            deviceIdProvider.fetchDeviceId().toString()
        }

        // Both ids are set on every setUser call, whatever the other fields hold, so each identify
        // sent from here also refreshes them on the Amplitude user.
        identify.set("lyst_analytics_session_id", sessionId)
        identify.set("lyst_analytics_device_id", deviceId)

        // Sends the whole batch as one Identify. The client queues it like an event, so flush
        // uploads it too.
        amplitude.identify(identify)
    }

    /**
     * Empty body. Detaching the user in Amplitude is done by reset.
     */
    override fun clearIdentity() {
    }

    /**
     * Undoes setUser: the user id is dropped first, then the stored user properties are cleared.
     */
    override fun reset() {
        amplitude.setUserId(null)
        // Sends a $clearAll Identify on its own, which drops every user property.
        amplitude.clearUserProperties()
    }

    /**
     * Empty body. Super properties are not forwarded, so only the properties built in track reach
     * Amplitude.
     */
    override fun setSuperProperties(properties: Map<String, String>) {
    }

    /**
     * Empty body. Context maps passed here never reach Amplitude events.
     */
    override fun setContext(event: LinkedHashMap<*, *>) {
    }

    /**
     * Empty body, and track reads no enabled state of its own.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
    }

    /**
     * Runs during construction, before any other method on this instance can be called. context is
     * used only here and is not kept as a field.
     */
    init {
        // initialize stores the application context (the shared client outlives any single
        // Activity or Service) and runs the rest of the setup on the client's log thread, so
        // anything posted there later, such as the upload in flush, runs after setup.
        val client = Amplitude.getInstance().initialize(context, "YOUR_AMPLITUDE_API_KEY")
        // enableLogging(false) silences the SDK's own log output. The level set on the next line
        // only matters if logging is turned back on.
        client.enableLogging(false)
        client.setLogLevel(3)
    }
}
