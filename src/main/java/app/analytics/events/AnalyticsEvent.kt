/*
 * Defines the closed set of analytics events as subclasses of one sealed class, each a plain value
 * with no behaviour beyond equality and text output. Events without data are Kotlin objects with a
 * single instance. Most events with data are data classes whose equals, hashCode, toString and
 * copy come from their constructor properties. A few are ordinary classes that write equals,
 * hashCode and toString by hand, some with no fields at all and some with a constant
 * originFeedType. Nothing here sends, formats or checks an event, so any range or format rule for
 * a field lies with the code that builds or reads it.
 */
package app.analytics.events

import org.json.JSONObject

/**
 * Analytics event
 */
sealed class AnalyticsEvent {

    /**
     * Equality compares query and type. One query reported first with a null type and then with a
     * type gives two unequal events; only query is sure to be present.
     */
    data class UsedAutoSuggest(val query: String, val type: String?) : AnalyticsEvent()

    /**
     * Holds only the query text. Searched further down carries the same single String field but is
     * a separate type, so the two never compare equal and need separate when branches.
     */
    data class UsedKeywordSearch(val query: String) : AnalyticsEvent()

    /**
     * Payload-free events are Kotlin objects, each with exactly one instance, so == and === agree
     * and a when can match it either by value or with is.
     */
    object EventE1 : AnalyticsEvent()

    object EventE2 : AnalyticsEvent()

    object EventF0 : AnalyticsEvent()

    object EventD3 : AnalyticsEvent()

    object EventI0 : AnalyticsEvent()

    object EventD1 : AnalyticsEvent()

    object EventH0 : AnalyticsEvent()

    object PlainEventG1 : AnalyticsEvent()

    /**
     * designerSlug is non-null here, unlike the nullable designerSlug of the product events, so a
     * caller holding a nullable slug has to resolve it before building this event.
     */
    data class ScreenViewSearchDesignerFeed(val designerSlug: String) : AnalyticsEvent()

    object EventQ1 : AnalyticsEvent()

    object EventF2 : AnalyticsEvent()

    object EventP1 : AnalyticsEvent()

    object EventY5 : AnalyticsEvent()

    /**
     * label is required and non-null here, while AddedPaymentMethod further down takes a nullable
     * paymentMethodName instead.
     */
    data class AddPaymentMethodError(val label: String) : AnalyticsEvent()

    object EventR5 : AnalyticsEvent()

    object ScreenEventA : AnalyticsEvent()

    /**
     * Equality and hashing of this data class go through NavigationItem's own equals and hashCode,
     * so two clicks are equal exactly when their items compare equal.
     */
    data class ClickedNavigation(val navigationItem: NavigationItem) : AnalyticsEvent()

    object EventS5 : AnalyticsEvent()

    object EventS4 : AnalyticsEvent()

    object EventT5 : AnalyticsEvent()

    object EventU4 : AnalyticsEvent()

    object EventV4 : AnalyticsEvent()

    object EventT4 : AnalyticsEvent()

    object EventQ4 : AnalyticsEvent()

    object EventX5 : AnalyticsEvent()

    object EventV5 : AnalyticsEvent()

    /**
     * CompletedOnboardingGender, ChangedGender and ClickedGender each wrap one Gender. As
     * different data classes they never equal one another even with the same gender, so a when
     * must test each type on its own.
     */
    data class CompletedOnboardingGender(val eventGender: Gender) : AnalyticsEvent()

    object EventK5 : AnalyticsEvent()

    data class ChangedGender(val eventGender: Gender) : AnalyticsEvent()

    object EventW5 : AnalyticsEvent()

    object PlainEventR : AnalyticsEvent()

    /**
     * The url is stored as given; nothing here parses or checks it.
     */
    data class SignupLinkClicked(val url: String) : AnalyticsEvent()

    object EventZ5 : AnalyticsEvent()

    object EventA6 : AnalyticsEvent()

    object EventB7 : AnalyticsEvent()

    object EventV0 : AnalyticsEvent()

    object EventS2 : AnalyticsEvent()

    object EventN5 : AnalyticsEvent()

    object EventZ6 : AnalyticsEvent()

    object EventD5 : AnalyticsEvent()

    object EventI8 : AnalyticsEvent()

    /**
     * ChangeCountry and CountrySelected further down both carry a single non-null countryCode but
     * are separate types, so code matching one does not see the other.
     */
    data class ChangeCountry(val countryCode: String) : AnalyticsEvent()

    object EventL5 : AnalyticsEvent()

    /**
     * Argument order is follow, then brandName, whereas OnboardingBrandFollow puts the slug first
     * and follow second, so positional calls must follow each class's own order.
     */
    data class ClickedFollowBrand(val follow: Boolean, val brandName: String) : AnalyticsEvent()

    object ScreenEventB : AnalyticsEvent()

    object EventE0  : AnalyticsEvent()

    object EventM2 : AnalyticsEvent()

    object EventA7 : AnalyticsEvent()

    object EventI6 : AnalyticsEvent()

    object EventH2 : AnalyticsEvent()

    object EventW6 : AnalyticsEvent()

    object EventH5 : AnalyticsEvent()

    object EventX6 : AnalyticsEvent()

    object EventY6 : AnalyticsEvent()

    object EventF6 : AnalyticsEvent()

    /**
     * Both fields take part in equality, so switching the same setting on and then off yields two
     * unequal events.
     */
    data class ClickedCookiesSettings(val setting: CookiesSetting, val enabled: Boolean) : AnalyticsEvent()

    data class ClickedGender(val eventGender: Gender) : AnalyticsEvent()

    /**
     * allowPush is a nullable Boolean with three states (true, false, absent), while allowEmails
     * has two. MarketingPreferencesUpdated further down holds the same pair in the opposite order.
     */
    data class CompletedMarketingEmails(val allowEmails: Boolean,
                                        val allowPush: Boolean?) : AnalyticsEvent()

    object ScreenEventF : AnalyticsEvent()

    object EventR4 : AnalyticsEvent()

    object EventD6 : AnalyticsEvent()

    object EventC7 : AnalyticsEvent()

    object EventJ8 : AnalyticsEvent()

    object EventO0 : AnalyticsEvent()

    object EventC5 : AnalyticsEvent()

    object EventQ5 : AnalyticsEvent()

    object EventV2 : AnalyticsEvent()

    object EventS : AnalyticsEvent()

    object EventC : AnalyticsEvent()

    object EventP4 : AnalyticsEvent()

    object EventG : AnalyticsEvent()

    object EventE : AnalyticsEvent()

    object ClickedSaleHeader : AnalyticsEvent()

    object Blank : AnalyticsEvent()

    object ClickedAddPaymentMethod : AnalyticsEvent()

    object ClickedBack : AnalyticsEvent()

    /**
     * Every parameter without a default must be passed, nullable or not. isAutomated and lystName
     * have no default although contentId, lystTheme and lystType around them do, so a call that
     * leaves those three out needs named arguments for the two that follow.
     * uniqueRetailerNamesCount is passed alongside uniqueRetailerNames, and nothing here ties it
     * to the list's size.
     */
    data class ViewedInStockProduct(
        val currencyCode: String?,
        val designerSlug: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val inStockSizesCount: Int,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val maxPrice: String?,
        val minPrice: String?,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int,
        val outOfStockSizesCount: Int,
        val price: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val retailerSlug: String?,
        val salePrice: String?,
        val sizeDataType: String,
        val uniqueRetailerNames: List<String>,
        val uniqueRetailerNamesCount: Int,
        val contentId: String? = null,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String? = null,
        val lystType: String? = null
    ) : AnalyticsEvent()

    /**
     * Matches ViewedInStockProduct field for field. As a different data class, an out-of-stock
     * view is never equal to an in-stock one with the same values; whoever builds the event
     * chooses between the two.
     */
    data class ViewedOutOfStockProduct(
        val currencyCode: String?,
        val designerSlug: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val inStockSizesCount: Int,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val maxPrice: String?,
        val minPrice: String?,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int,
        val outOfStockSizesCount: Int,
        val price: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val retailerSlug: String?,
        val salePrice: String?,
        val sizeDataType: String,
        val uniqueRetailerNames: List<String>,
        val uniqueRetailerNamesCount: Int,
        val contentId: String? = null,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String? = null,
        val lystType: String? = null
    ) : AnalyticsEvent()

    /**
     * Only currencyCode, onSale, originFeedType, price, productId, productSlug, salePrice and
     * location lack defaults; every other field falls back to null. Because required and defaulted
     * parameters alternate, a call that leaves out the defaults has to name its arguments. The
     * nullable required ones still have to be written out, even as null.
     */
    data class ClickedSaveProduct(
        val currencyCode: String?,
        val designerSlug: String? = null,
        val imagesCount: Int? = null,
        val inStockOptionsCount: Int? = null,
        val inStockSizesCount: Int? = null,
        val isCheckout: Boolean? = null,
        val isMerged: Boolean? = null,
        val maxPrice: String? = null,
        val minPrice: String? = null,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int? = null,
        val outOfStockSizesCount: Int? = null,
        val price: String?,
        val productCategory: String? = null,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String? = null,
        val referrerFeedType: String? = null,
        val retailerSlug: String? = null,
        val salePrice: String?,
        val sizeDataType: String? = null,
        val uniqueRetailerNames: List<String>? = null,
        val uniqueRetailerNamesCount: Int? = null,
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val location: String,
        val feedSlug: String? = null,
        val nudgeType: String? = null,
    ) : AnalyticsEvent()

    /**
     * Has the same parameters and defaults as ClickedSaveProduct. The generated equals checks the
     * class, so a save and an unsave built from the same values stay unequal and are told apart by
     * type alone.
     */
    data class ClickedUnsaveProduct(
        val currencyCode: String?,
        val designerSlug: String? = null,
        val imagesCount: Int? = null,
        val inStockOptionsCount: Int? = null,
        val inStockSizesCount: Int? = null,
        val isCheckout: Boolean? = null,
        val isMerged: Boolean? = null,
        val maxPrice: String? = null,
        val minPrice: String? = null,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int? = null,
        val outOfStockSizesCount: Int? = null,
        val price: String?,
        val productCategory: String? = null,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String? = null,
        val referrerFeedType: String? = null,
        val retailerSlug: String? = null,
        val salePrice: String?,
        val sizeDataType: String? = null,
        val uniqueRetailerNames: List<String>? = null,
        val uniqueRetailerNamesCount: Int? = null,
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val location: String,
        val feedSlug: String? = null,
        val nudgeType: String? = null,
    ) : AnalyticsEvent()

    /**
     * toImageNumber is a plain Int; no range or starting index is enforced here.
     */
    data class GallerySwiped(
        val productId: String,
        val toImageNumber: Int
    ) : AnalyticsEvent()

    /**
     * Unlike the save events, no parameter up to and including contentId has a default, so each of
     * those must be passed, nullable or not. From isAutomated to buyOptionId the fields default to
     * null.
     */
    data class ClickedBuyOptionCta(
        val currencyCode: String?,
        val designerSlug: String?,
        val imagesCount: Int?,
        val inStockOptionsCount: Int?,
        val inStockSizesCount: Int?,
        val isCheckout: Boolean?,
        val isMerged: Boolean?,
        val maxPrice: String?,
        val minPrice: String?,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int?,
        val outOfStockSizesCount: Int?,
        val price: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val retailerSlug: String?,
        val salePrice: String?,
        val sizeDataType: String?,
        val uniqueRetailerNames: List<String>?,
        val uniqueRetailerNamesCount: Int?,
        val contentId: String?,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val nudgeType: String? = null,
        val buyOptionId: String? = null,
    ) : AnalyticsEvent()

    /**
     * Its counts and flags (imagesCount, isCheckout, isMerged and the stock counts) are non-null,
     * as in the view events. uniqueRetailerNames and its count are nullable, as in the save
     * events. One product model mapped to several of these types must therefore meet differing
     * nullability for the same field names.
     */
    data class ClickedDescription(
        val currencyCode: String?,
        val designerSlug: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val inStockSizesCount: Int,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val maxPrice: String?,
        val minPrice: String?,
        val onSale: Boolean,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int,
        val outOfStockSizesCount: Int,
        val price: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val retailerSlug: String?,
        val salePrice: String?,
        val sizeDataType: String,
        val uniqueRetailerNames: List<String>?,
        val uniqueRetailerNamesCount: Int?,
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
    ) : AnalyticsEvent()

    /**
     * retailersSlugs and retailersIds are separate lists; nothing here checks that their lengths
     * match or pairs them by index.
     */
    data class RemovedRetailerSchemaSizes(
        val retailersSlugs: List<String>,
        val retailersIds: List<Int>,
    ) : AnalyticsEvent()

    /**
     * revenue is a Double while productPrice and salePrice are Strings, so any arithmetic on
     * prices happens before the event is built or after it is read. productId is the only non-null
     * String.
     */
    data class TrackRPL(
        val revenue: Double,
        val productId: String,
        val productCategory: String?,
        val productPrice: String?,
        val productSlug: String?,
        val salePrice: String?,
        val onSale: Boolean,
        val currencyCode: String?,
    ) : AnalyticsEvent()

    /**
     * position is a plain Int with no range check. productId is a String here, while the home and
     * discovery events carry it as a Long.
     */
    data class ViewedImage(val productId: String, val position: Int) : AnalyticsEvent()

    object ViewedScreen : AnalyticsEvent()

    object ClosedScreen : AnalyticsEvent()

    /**
     * type defaults to null, so OpenedSizePicker() and OpenedSizePicker(null) are equal events.
     */
    data class OpenedSizePicker(val type: String? = null) : AnalyticsEvent()

    object DismissedSizePicker : AnalyticsEvent()

    /**
     * retailerSize and inStockStatus are required, while the two localized values may be null; all
     * four take part in equality.
     */
    data class OnSizeSelected(
        val localizedSize: String?,
        val localizedTag: String?,
        val retailerSize: String,
        val inStockStatus: String
    ) : AnalyticsEvent()

    /**
     * selectedSchema is a free String; nothing here restricts its values.
     */
    data class OnSizeSchemaSelected(val selectedSchema: String) : AnalyticsEvent()

    object OpenedSizeGuide : AnalyticsEvent()

    /**
     * designerSlug may be null, and all OnClickedDesigner events with a null slug compare equal.
     */
    data class OnClickedDesigner(val designerSlug: String?) : AnalyticsEvent()

    /**
     * promotionId is required, whereas ClickedPromotion below is an object with no id, so only
     * this event carries the id.
     */
    data class EncounteredPromotion(val promotionId: String) : AnalyticsEvent()

    object ClickedPromotion : AnalyticsEvent()

    /**
     * Every field is required and non-null. productIdentifier is named differently from the
     * productId of the other product events but is likewise a String.
     */
    data class SharedProduct(
        val activityType: String,
        val productTitle: String,
        val productIdentifier: String,
        val productCategory: String,
        val productOnSale: Boolean
    ) : AnalyticsEvent()

    /**
     * Unlike the save and view events, it has no price, currency, size-count, size-type or
     * retailer-slug fields. contentId, contentPosition, isAutomated and the three lyst fields
     * default to null, while the rest must be passed.
     */
    data class ClickedAddToBag(
        val contentId: String? = null,
        val contentPosition: String? = null,
        val designerSlug: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val isAutomated: Boolean? = null,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?,
        val uniqueRetailerNames: List<String>?,
        val uniqueRetailerNamesCount: Int?
    ) : AnalyticsEvent()

    object ClickedCheckout : AnalyticsEvent()

    object ScrolledGallery : AnalyticsEvent()

    /**
     * inStock is the only payload, so two gallery views compare equal whenever their stock flags
     * match.
     */
    data class ScreenViewGallery(val inStock: Boolean) : AnalyticsEvent()

    /**
     * value is a free String; choosing the same sort twice gives two equal events.
     */
    data class ChangedSortOrder(val value: String) : AnalyticsEvent()

    object OpenedGallery : AnalyticsEvent()

    object ClosedGallery : AnalyticsEvent()

    object ClickedStyleHeader : AnalyticsEvent()

    object ClickedActivityHeader : AnalyticsEvent()

    object ClickedOccasionHeader : AnalyticsEvent()

    /**
     * ClickedStyle, ClickedActivity and ClickedOccasion share the same two optional fields. With
     * both defaulted, ClickedStyle() is a valid event, equal to any other ClickedStyle without
     * position or title.
     */
    data class ClickedStyle(val position: Int? = null, val title: String? = null) : AnalyticsEvent()

    data class ClickedActivity(val position: Int? = null, val title: String? = null) : AnalyticsEvent()

    data class ClickedOccasion(val position: Int? = null, val title: String? = null) : AnalyticsEvent()

    object ClickedOnboardingBrands : AnalyticsEvent()

    object PlainEvent : AnalyticsEvent()

    object SimpleEvent : AnalyticsEvent()

    object BareEvent : AnalyticsEvent()

    object EmptyEvent : AnalyticsEvent()

    /**
     * Every field defaults to null, so HomeScrolledLyst() is valid. productsCount and
     * contentPosition are Strings here, unlike the Int counts of ScreenViewFeed.
     */
    data class HomeScrolledLyst(
        val contentId: String? = null,
        val isAutomated: Boolean? = null,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val originFeedType: String? = null,
        val contentPosition: String? = null,
        val productsCount: String? = null
    ) : AnalyticsEvent()

    /**
     * Has the same fields as HomeScrolledLyst, but none has a default, and originFeedType,
     * contentPosition and productsCount are non-null, so a click must supply all three.
     */
    data class HomeClickedLyst(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val contentPosition: String,
        val productsCount: String
    ) : AnalyticsEvent()

    /**
     * productId is a Long here, so a caller holding a String id from a view event must convert it.
     * referrerFeedType and nudgeType may be null but still have to be passed, having no default.
     */
    data class HomeClickedProduct(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val referrerFeedType: String?,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String,
        val nudgeType: String?
    ) : AnalyticsEvent()

    /**
     * Carries the HomeClickedProduct fields except referrerFeedType. HomeClickedUnSaveProduct
     * below has exactly the same fields, so the type alone records save versus unsave.
     */
    data class HomeClickedSaveProduct(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String,
        val nudgeType: String?
    ) : AnalyticsEvent()

    data class HomeClickedUnSaveProduct(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String,
        val nudgeType: String?
    ) : AnalyticsEvent()

    /**
     * designerSlug defaults to null, making ViewedBrandBlock() a valid event.
     */
    data class ViewedBrandBlock(val designerSlug: String? = null) : AnalyticsEvent()

    /**
     * All four fields default to null, so callers set only the ones they have, by name.
     */
    data class ClickedBrandBlock(
        val lystName: String? = null,
        val designerSlug: String? = null,
        val originFeedType: String? = null,
        val productSlug: String? = null
    ) : AnalyticsEvent()

    /**
     * originFeedType is a required non-null String here and in each notification event down to
     * ClickedNotificationIcon.
     */
    data class ClickedShowAllNotifications(val originFeedType: String) : AnalyticsEvent()

    data class NotificationsDismissed(val originFeedType: String) : AnalyticsEvent()

    /**
     * dateExpanded is an optional String; no date format is parsed or checked here.
     */
    data class ExpandNotificationsCard(
        val dateExpanded: String?,
        val originFeedType: String
    ) : AnalyticsEvent()

    /**
     * Mirrors ExpandNotificationsCard with dateCollapsed, as a separate type that never equals an
     * expand event.
     */
    data class CollapsedNotificationsCard(
        val dateCollapsed: String?,
        val originFeedType: String
    ) : AnalyticsEvent()

    data class ClickedNotificationIcon(val originFeedType: String) : AnalyticsEvent()

    data class ViewedGuidedJourneys(val originFeedType: String? = null) : AnalyticsEvent()

    object FixedEvent : AnalyticsEvent()

    object FindBrand : AnalyticsEvent()

    object Mx_CollaborativeList_SelectionScreenClick : AnalyticsEvent()

    object Mx_UserGeneratedList_AddToListClick : AnalyticsEvent()

    object Mx_UserGeneratedList_Keyword : AnalyticsEvent()

    object SharedSmartListViewed : AnalyticsEvent()

    object Mx_UserGeneratedList_AddToListPress : AnalyticsEvent()

    /**
     * Has no properties yet is a class, not an object, so each construction makes a new instance.
     * Its equals and hashCode treat all instances as one value, so they act alike in sets, maps
     * and == checks, while === still tells them apart.
     */
    class HomeShopSimilarClicked : AnalyticsEvent() {
        // The identity check is only a shortcut; the type check that follows decides the result.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeShopSimilarClicked) return false

            // Reaching here means other is also a HomeShopSimilarClicked, and with no fields to
            // compare, that alone makes them equal.
            return true
        }

        // Every instance of this event hashes alike.
        override fun hashCode(): Int {
            // Since equals treats every instance of this class as equal, a hash here can only be
            // a constant, so the class's own hash is used.
            return javaClass.hashCode()
        }

        override fun toString(): String {
            // Returns the same fixed text for every instance; nothing in it is read from the
            // object.
            return "HomeShopSimilarClicked(contentId=null, isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null)"
        }
    }

    /**
     * Follows the HomeShopSimilarClicked pattern: a field-less class whose instances all compare
     * equal and share one hash.
     */
    class ViewedRelatedProducts : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewedRelatedProducts) return false

            return true
        }

        // Every instance of this event hashes alike.
        override fun hashCode(): Int {
            // The Class object is shared by all instances, so its hash gives every
            // ViewedRelatedProducts the same value, as equals requires when it treats them all as
            // equal.
            return javaClass.hashCode()
        }

        override fun toString(): String {
            // Fixed text, identical for every instance.
            return "ViewedRelatedProducts(originFeedType=null)"
        }
    }

    /**
     * Another field-less class whose instances are all equal and whose toString is fixed.
     */
    class RelatedProductsScrolledLyst : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsScrolledLyst) return false

            return true
        }

        // Every instance of this event hashes alike.
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "RelatedProductsScrolledLyst(contentPosition=null, isAutomated=null, lystName=null, lystTheme=null, originFeedType=null)"
        }
    }

    /**
     * Field-less like the classes above; every instance equals every other and hashes alike.
     */
    class RelatedProductsClickedProduct : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsClickedProduct) return false

            return true
        }

        // Every instance of this event hashes alike.
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "RelatedProductsClickedProduct(isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null, productsCount=null, productSlug=null, productId=0, contentPosition=null, referrerFeedType=null)"
        }
    }

    /**
     * The save and unsave related-product classes are separate, so the is check in each equals
     * keeps a save from ever equalling an unsave.
     */
    class RelatedProductsClickedSaveProduct : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsClickedSaveProduct) return false

            return true
        }

        // Every instance of this event hashes alike.
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "RelatedProductsClickedSaveProduct(isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null, referrerFeedType=null, productsCount=null, productSlug=null, contentPosition=null)"
        }
    }

    /**
     * Mirrors RelatedProductsClickedSaveProduct under its own type; all its instances compare
     * equal to one another.
     */
    class RelatedProductsClickedUnSaveProduct : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsClickedUnSaveProduct) return false

            return true
        }

        // Every instance of this event hashes alike.
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "RelatedProductsClickedUnSaveProduct(isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null, referrerFeedType=null, productsCount=null, productSlug=null, contentPosition=null)"
        }
    }

    /**
     * A plain class with hand-written equals, hashCode and toString over its four constructor
     * properties. Unlike a data class, it has no copy or componentN functions. originFeedType is
     * required and of type ItemSource, while the other three default to null.
     */
    class UglAddToListClicked(val originFeedType: ItemSource, val slug: String? = null, val feedSlug: String? = null,
                              val referrerFeedType: ItemSource? = null) : AnalyticsEvent() {
        override fun toString(): String {
            return "UglAddToListClicked(originFeedType=$originFeedType, slug=$slug, feedSlug=$feedSlug, referrerFeedType=$referrerFeedType)"
        }

        /**
         * Compares the four properties the hash combines. A field added to hashCode must also be
         * compared here, or events equal under this method could hash differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglAddToListClicked) return false

            if (originFeedType != other.originFeedType) return false
            if (slug != other.slug) return false
            if (feedSlug != other.feedSlug) return false
            if (referrerFeedType != other.referrerFeedType) return false

            return true
        }

        override fun hashCode(): Int {
            // originFeedType is non-null, so it seeds the hash without a null fallback.
            var result = originFeedType.hashCode()
            // Each step multiplies the running value by 31 and adds the next field's hash, or 0
            // for null. With slug, feedSlug and referrerFeedType all null, the result is the
            // originFeedType hash h times 29791 (31 cubed), wrapping around on Int overflow.
            result = 31 * result + (slug?.hashCode() ?: 0)
            result = 31 * result + (feedSlug?.hashCode() ?: 0)
            result = 31 * result + (referrerFeedType?.hashCode() ?: 0)
            return result
        }
    }

    object UglAddToListShown : AnalyticsEvent()

    object UglAddToListDismissed : AnalyticsEvent()

    object UglCantAddProduct : AnalyticsEvent()

    object UglListCreated : AnalyticsEvent()

    object UglListCreationFailed : AnalyticsEvent()

    object UglCreateListClicked : AnalyticsEvent()

    /**
     * Field-less like HomeShopSimilarClicked: any two instances are equal and hash alike.
     */
    class UglOpenUserGeneratedListClicked : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglOpenUserGeneratedListClicked) return false

            return true
        }

        // Every instance of this event hashes alike.
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            // Ignores the instance and returns one fixed text.
            return "UglOpenUserGeneratedListClicked(domain=null, type=null, id=null)"
        }
    }

    class UglUserGeneratedListDetailsViewed : AnalyticsEvent() {
        /**
         * Fixed at "list" for every instance and never reassigned, so it belongs to each event
         * without being a constructor argument.
         */
        val originFeedType: String = "list"

        override fun toString(): String {
            return "UglUserGeneratedListDetailsViewed(originFeedType=$originFeedType)"
        }

        /**
         * originFeedType is the same constant in every instance, so the comparison below never
         * fails and any two instances are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglUserGeneratedListDetailsViewed) return false

            if (originFeedType != other.originFeedType) return false

            return true
        }

        override fun hashCode(): Int {
            // Every instance returns the hash of the same constant string, consistent with equals
            // treating them all as equal.
            return originFeedType.hashCode()
        }
    }

    /**
     * Takes four required constructor strings plus the constant originFeedType; all five enter
     * hashCode, equals and toString.
     */
    class UglUserGeneratedListDeleteClicked(val domain: String, val type: String, val id: String, val title: String) :
        AnalyticsEvent() {
        /**
         * Constant for every instance, so it adds the same amount to every hash and never makes
         * two events unequal; only domain, type, id and title can do that.
         */
        val originFeedType: String = "list"

        override fun hashCode(): Int {
            // Combines domain, type, id, originFeedType and title in that order with the factor
            // 31. If those hashes were 1, 2, 3, 4 and 5, the result would be
            // (((1·31+2)·31+3)·31+4)·31+5 = 986115, with Int wrap-around for larger values.
            var result = domain.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + originFeedType.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "UglUserGeneratedListDeleteClicked(domain=$domain, type=$type, id=$id, originFeedType=$originFeedType, title=$title)"
        }

        /**
         * Checks the same five properties the hash uses, so equal events always hash equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglUserGeneratedListDeleteClicked) return false

            if (domain != other.domain) return false
            if (type != other.type) return false
            if (id != other.id) return false
            if (originFeedType != other.originFeedType) return false
            if (title != other.title) return false

            return true
        }
    }

    /**
     * Has the same shape as UglUserGeneratedListDeleteClicked without title: three required
     * strings plus the constant originFeedType.
     */
    class UglUserGeneratedListBannerCloseClicked(val domain: String, val type: String, val id: String) :
        AnalyticsEvent() {
        val originFeedType: String = "list"

        override fun hashCode(): Int {
            // With hashes 1, 2 and 3 for domain, type and id, and h for the constant, the result
            // is ((1·31+2)·31+3)·31+h = 31806+h.
            var result = domain.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + originFeedType.hashCode()
            return result
        }

        override fun toString(): String {
            return "UglUserGeneratedListBannerCloseClicked(domain=$domain, type=$type, id=$id, originFeedType=$originFeedType)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglUserGeneratedListBannerCloseClicked) return false

            if (domain != other.domain) return false
            if (type != other.type) return false
            if (id != other.id) return false
            if (originFeedType != other.originFeedType) return false

            return true
        }
    }

    object ViewAllListsClicked : AnalyticsEvent()

    object ShareAllListsClicked : AnalyticsEvent()

    object AddProductToListClicked : AnalyticsEvent()

    object ExploreAllListsClicked : AnalyticsEvent()

    object ExploreFilteredListsClicked : AnalyticsEvent()

    object ExploreAllFollowListClicked : AnalyticsEvent()

    /**
     * A hand-written equivalent of a one-field data class: equality and hash depend on tab alone.
     */
    class AllBrandsTabClicked(val tab: String) : AnalyticsEvent() {
        override fun toString(): String {
            return "AllBrandsTabClicked(tab=$tab)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AllBrandsTabClicked) return false

            if (tab != other.tab) return false

            return true
        }

        override fun hashCode(): Int {
            return tab.hashCode()
        }
    }

    object AddNewProductsClicked : AnalyticsEvent()

    object AddProductToFeedClicked : AnalyticsEvent()

    /**
     * A plain class with hand-written equals, hashCode and toString over its one nullable url.
     */
    class SystemReceivedPushNotification(val url: String?) : AnalyticsEvent() {
        override fun toString(): String {
            return "SystemReceivedPushNotification(url=$url)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SystemReceivedPushNotification) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // A null url hashes to 0, so all null-url events share one hash, matching equals,
            // which treats them as equal.
            return url?.hashCode() ?: 0
        }
    }

    object SystemNewLanding : AnalyticsEvent()

    /**
     * equals and hashCode both delegate to params, so whether two events compare equal is decided
     * by JSONObject's own equals and hashCode.
     */
    class ReceivedUnknownDeeplink(val params: JSONObject) : AnalyticsEvent() {
        override fun toString(): String {
            return "ReceivedUnknownDeeplink(params=$params)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReceivedUnknownDeeplink) return false

            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            return params.hashCode()
        }
    }

    /**
     * Equal only when both purchaseIntentSession and checkoutOrder are equal under their own
     * equals. The ScreenViewed classes that follow repeat this code with only the class name
     * changed.
     */
    class ScreenViewedReviewOrder(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) : AnalyticsEvent() {
        override fun toString(): String {
            return "ScreenViewedReviewOrder(purchaseIntentSession=$purchaseIntentSession, checkoutOrder=$checkoutOrder)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenViewedReviewOrder) return false

            if (purchaseIntentSession != other.purchaseIntentSession) return false
            if (checkoutOrder != other.checkoutOrder) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is 31 times the session hash plus the order hash. For example, a session
            // hash of 2 and an order hash of 5 give 67, wrapping on Int overflow.
            var result = purchaseIntentSession.hashCode()
            result = 31 * result + checkoutOrder.hashCode()
            return result
        }
    }

    /**
     * Uses the same two-field equality and hash as ScreenViewedReviewOrder. As a separate class,
     * it never equals the review-order event.
     */
    class ScreenViewedShippingForm(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) : AnalyticsEvent() {
        override fun toString(): String {
            return "ScreenViewedShippingForm(purchaseIntentSession=$purchaseIntentSession, checkoutOrder=$checkoutOrder)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenViewedShippingForm) return false

            if (purchaseIntentSession != other.purchaseIntentSession) return false
            if (checkoutOrder != other.checkoutOrder) return false

            return true
        }

        override fun hashCode(): Int {
            var result = purchaseIntentSession.hashCode()
            result = 31 * result + checkoutOrder.hashCode()
            return result
        }
    }

    /**
     * Compares and hashes the same two properties as the review-order and shipping-form classes
     * above, under its own type.
     */
    class ScreenViewedOrderOutcomePending(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) :
        AnalyticsEvent() {
        override fun toString(): String {
            return "ScreenViewedOrderOutcomePending(purchaseIntentSession=$purchaseIntentSession, checkoutOrder=$checkoutOrder)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenViewedOrderOutcomePending) return false

            if (purchaseIntentSession != other.purchaseIntentSession) return false
            if (checkoutOrder != other.checkoutOrder) return false

            return true
        }

        override fun hashCode(): Int {
            var result = purchaseIntentSession.hashCode()
            result = 31 * result + checkoutOrder.hashCode()
            return result
        }
    }

    /**
     * Same hand-written pattern, so a success screen never equals a pending or failed one built
     * from the same session and order.
     */
    class ScreenViewedOrderOutcomeSuccess(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) :
        AnalyticsEvent() {
        override fun toString(): String {
            return "ScreenViewedOrderOutcomeSuccess(purchaseIntentSession=$purchaseIntentSession, checkoutOrder=$checkoutOrder)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenViewedOrderOutcomeSuccess) return false

            if (purchaseIntentSession != other.purchaseIntentSession) return false
            if (checkoutOrder != other.checkoutOrder) return false

            return true
        }

        override fun hashCode(): Int {
            var result = purchaseIntentSession.hashCode()
            result = 31 * result + checkoutOrder.hashCode()
            return result
        }
    }

    /**
     * Completes the set of hand-written outcome classes; equality needs the same class plus equal
     * session and order.
     */
    class ScreenViewedOrderOutcomeFailed(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) :
        AnalyticsEvent() {
        override fun toString(): String {
            return "ScreenViewedOrderOutcomeFailed(purchaseIntentSession=$purchaseIntentSession, checkoutOrder=$checkoutOrder)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenViewedOrderOutcomeFailed) return false

            if (purchaseIntentSession != other.purchaseIntentSession) return false
            if (checkoutOrder != other.checkoutOrder) return false

            return true
        }

        override fun hashCode(): Int {
            var result = purchaseIntentSession.hashCode()
            result = 31 * result + checkoutOrder.hashCode()
            return result
        }
    }

    /*
     * Events that carry no payload.
     */

    object AcceptedAllMarketingEmailsOnboarding : AnalyticsEvent()

    object AcceptedCookies : AnalyticsEvent()

    object AcceptedNewslettersPushSettings : AnalyticsEvent()

    object AcceptedPromotionsEmailsSettings : AnalyticsEvent()

    object AcceptedStockAndSalesEmailsSettings : AnalyticsEvent()

    object AccountCreated : AnalyticsEvent()

    object AccountDeleted : AnalyticsEvent()

    object AddedShippingAddress : AnalyticsEvent()

    object AddedToBag : AnalyticsEvent()

    object AdsConsentGiven : AnalyticsEvent()

    object AdvertisingEvent : AnalyticsEvent()

    object AffiliateEvent : AnalyticsEvent()

    object AllBrandsAllBrandClicked : AnalyticsEvent()

    object AllBrandsMyBrandClicked : AnalyticsEvent()

    object AllBrandsScreenViewed : AnalyticsEvent()

    object AllBrandsScrubberClicked : AnalyticsEvent()

    object AllBrandsViewed : AnalyticsEvent()

    object AllowMarketingEmails : AnalyticsEvent()

    /**
     * AppBackgrounded, AppInBackground, AppForegrounded and AppInForeground are four distinct
     * objects; a when branch on one does not match any other.
     */
    object AppBackgrounded : AnalyticsEvent()

    object AppForegrounded : AnalyticsEvent()

    object AppInBackground : AnalyticsEvent()

    object AppInForeground : AnalyticsEvent()

    object AppLaunched : AnalyticsEvent()

    object AppResumed : AnalyticsEvent()

    object AppStarted : AnalyticsEvent()

    object AppStopped : AnalyticsEvent()

    object AppUpdated : AnalyticsEvent()

    object Back : AnalyticsEvent()

    object BrandDescriptionToggled : AnalyticsEvent()

    object CategoriesFilterViewed : AnalyticsEvent()

    object CcpaScreenView : AnalyticsEvent()

    object CcpaScreenViewedEvent : AnalyticsEvent()

    object CheckoutCompleted : AnalyticsEvent()

    object CheckoutFailed : AnalyticsEvent()

    object ClearedKeywordSearch : AnalyticsEvent()

    object ClearedSearch : AnalyticsEvent()

    object ClearedSearchHistory : AnalyticsEvent()

    object ClickNextMarketingEmails : AnalyticsEvent()

    object ClickedAbout : AnalyticsEvent()

    object ClickedAboutBrand : AnalyticsEvent()

    object ClickedAllBrands : AnalyticsEvent()

    object ClickedAllCategories : AnalyticsEvent()

    object ClickedAllNewIn : AnalyticsEvent()

    object ClickedAllSales : AnalyticsEvent()

    object ClickedAppRating : AnalyticsEvent()

    object ClickedApplyCoupon : AnalyticsEvent()

    object ClickedBagIcon : AnalyticsEvent()

    object ClickedBrandsTab : AnalyticsEvent()

    object ClickedCategory : AnalyticsEvent()

    object ClickedCheckoutShippingForm : AnalyticsEvent()

    object ClickedClose : AnalyticsEvent()

    object ClickedComparePrices : AnalyticsEvent()

    object ClickedContactUs : AnalyticsEvent()

    object ClickedContinue : AnalyticsEvent()

    object ClickedContinueShopping : AnalyticsEvent()

    object ClickedCustomerCare : AnalyticsEvent()

    object ClickedDesignersTab : AnalyticsEvent()

    object ClickedDiscoverBrands : AnalyticsEvent()

    object ClickedExternalLink : AnalyticsEvent()

    object ClickedFavoritedLyst : AnalyticsEvent()

    object ClickedFeedback : AnalyticsEvent()

    object ClickedFilterButton : AnalyticsEvent()

    /**
     * One of the few events with data in this run of objects. Both fields are required, and
     * clicking the same pill twice gives equal events.
     */
    data class ClickedFilterPill(val filterType: String, val value: String) : AnalyticsEvent()

    object ClickedGiftGuide : AnalyticsEvent()

    object ClickedHeaderLogo : AnalyticsEvent()

    object ClickedHelpAndFaq : AnalyticsEvent()

    object ClickedHelpCentre : AnalyticsEvent()

    object ClickedKeywordSearch : AnalyticsEvent()

    object ClickedMoreFiltersPill : AnalyticsEvent()

    object ClickedMyBrandsBrand : AnalyticsEvent()

    object ClickedMyLists : AnalyticsEvent()

    object ClickedMyLystQuickFilter : AnalyticsEvent()

    object ClickedNext : AnalyticsEvent()

    object ClickedOpenAllCategories : AnalyticsEvent()

    object ClickedOrder : AnalyticsEvent()

    object ClickedOrderHistory : AnalyticsEvent()

    object ClickedOrderHistoryCheckout : AnalyticsEvent()

    object ClickedOrderStatus : AnalyticsEvent()

    object ClickedPdpOosAlert : AnalyticsEvent()

    object ClickedPdpOosNotificationSettings : AnalyticsEvent()

    object ClickedPlaceOrder : AnalyticsEvent()

    object ClickedPrivacyPolicy : AnalyticsEvent()

    object ClickedRemoveFromCart : AnalyticsEvent()

    object ClickedSaleItem : AnalyticsEvent()

    object ClickedSaleProduct : AnalyticsEvent()

    object ClickedSchemaDropdown : AnalyticsEvent()

    object ClickedSearch : AnalyticsEvent()

    object ClickedSearchBar : AnalyticsEvent()

    object ClickedSeeAll : AnalyticsEvent()

    object ClickedSettings : AnalyticsEvent()

    object ClickedShare : AnalyticsEvent()

    object ClickedShippingFormSection : AnalyticsEvent()

    /**
     * ClickedSignOut and ClickedSignout below differ only by letter case and are separate objects,
     * each needing its own when branch.
     */
    object ClickedSignOut : AnalyticsEvent()

    object ClickedSignout : AnalyticsEvent()

    object ClickedSignup : AnalyticsEvent()

    object ClickedSkipSignup : AnalyticsEvent()

    object ClickedSortButton : AnalyticsEvent()

    object ClickedSortOrder : AnalyticsEvent()

    object ClickedStoreLocator : AnalyticsEvent()

    object ClickedSubmitShippingForm : AnalyticsEvent()

    object ClickedUnsubscribe : AnalyticsEvent()

    object ClickedUpdateApp : AnalyticsEvent()

    object ClickedViewBag : AnalyticsEvent()

    object ClickedWishlist : AnalyticsEvent()

    object ClickedWishlistButton : AnalyticsEvent()

    object ClickedWishlistTab : AnalyticsEvent()

    object ClickedWithEmail : AnalyticsEvent()

    object ClickedWithFacebook : AnalyticsEvent()

    object ClickedWithGoogle : AnalyticsEvent()

    object ClickedWriteReview : AnalyticsEvent()

    object Close : AnalyticsEvent()

    object ClosedApp : AnalyticsEvent()

    object ClosedCart : AnalyticsEvent()

    object ClosedFilters : AnalyticsEvent()

    object ClosedSizePicker : AnalyticsEvent()

    object CompletedCheckoutShippingFormRequest : AnalyticsEvent()

    object CompletedOnboarding : AnalyticsEvent()

    object CompletedShippingFormRequest : AnalyticsEvent()

    object CookieBannerShown : AnalyticsEvent()

    object CookiesConsentViewed : AnalyticsEvent()

    object CopiedProductLink : AnalyticsEvent()

    object DarkModeEnabled : AnalyticsEvent()

    object DenyMarketingEmails : AnalyticsEvent()

    object DismissedFeedbackBanner : AnalyticsEvent()

    object DismissedShortForm : AnalyticsEvent()

    object EmailNewslettersOff : AnalyticsEvent()

    object EmailNotificationsOff : AnalyticsEvent()

    object EmailPromotionsOff : AnalyticsEvent()

    object EmailPromotionsOn : AnalyticsEvent()

    object EmailVerified : AnalyticsEvent()

    object EmptyEventEleven : AnalyticsEvent()

    object EmptyEventFifteen : AnalyticsEvent()

    object EmptyEventFourteen : AnalyticsEvent()

    object EmptyEventSeventeen : AnalyticsEvent()

    object EmptyEventSixteen : AnalyticsEvent()

    object EmptyEventTen : AnalyticsEvent()

    object EmptyEventThirteen : AnalyticsEvent()

    object EmptyEventTwelve : AnalyticsEvent()

    object FacebookRegistrationType0Event : AnalyticsEvent()

    object FacebookRegistrationType1Event : AnalyticsEvent()

    object FacebookSignInClickedEvent : AnalyticsEvent()

    object FailedCheckoutShippingFormRequest : AnalyticsEvent()

    object FailedShippingFormRequest : AnalyticsEvent()

    object FeedDismissed : AnalyticsEvent()

    object FennoRexScreenViewed : AnalyticsEvent()

    object FirstGarreBexPageShown : AnalyticsEvent()

    object GoogleRegistrationType0Event : AnalyticsEvent()

    object GoogleRegistrationType1Event : AnalyticsEvent()

    object GoogleSignInClickedEvent : AnalyticsEvent()

    object HomeBannerClicked : AnalyticsEvent()

    object LoginPageViewed : AnalyticsEvent()

    object LoginRejected : AnalyticsEvent()

    object LoginSucceeded : AnalyticsEvent()

    object MarketingEmailsAllowClicked : AnalyticsEvent()

    object MarketingEmailsDenyClicked : AnalyticsEvent()

    object MarketingEmailsNextClicked : AnalyticsEvent()

    object MarketingEmailsScreenViewed : AnalyticsEvent()

    object OnSearchSubmitted : AnalyticsEvent()

    object OnShareSheetOpened : AnalyticsEvent()

    object OnSizeSchemaPickerOpened : AnalyticsEvent()

    object OnboardingBrandsLoaded : AnalyticsEvent()

    object OnboardingCompleted : AnalyticsEvent()

    object OnboardingNextClicked : AnalyticsEvent()

    object OpenedFilters : AnalyticsEvent()

    object OpenedWishlist : AnalyticsEvent()

    object OrderDetailsOpened : AnalyticsEvent()

    object OrderHistoryPageLoaded : AnalyticsEvent()

    object PinLongClicked : AnalyticsEvent()

    object ProductDetailsNotificationSettingsClicked : AnalyticsEvent()

    object ProductDetailsSizeAlertClicked : AnalyticsEvent()

    object PushNewslettersOff : AnalyticsEvent()

    object PushNotificationsDenied : AnalyticsEvent()

    object PushNotificationsOff : AnalyticsEvent()

    object PushPermissionGranted : AnalyticsEvent()

    object PushPromotionsOff : AnalyticsEvent()

    object ReceivedPushToken : AnalyticsEvent()

    object RecentSearchLoaderSelected : AnalyticsEvent()

    object RecentSearchPlaceholderSelected : AnalyticsEvent()

    object RefreshedFeed : AnalyticsEvent()

    object RegisteredAccount : AnalyticsEvent()

    object RegistrationFailed : AnalyticsEvent()

    object RejectedAllMarketingEmailsOnboarding : AnalyticsEvent()

    object RejectedNewslettersEmailsSettings : AnalyticsEvent()

    object RejectedNewslettersPushSettings : AnalyticsEvent()

    object RejectedNotificationsPermissionAlert : AnalyticsEvent()

    object RejectedPromotionsEmailsSettings : AnalyticsEvent()

    object RejectedPromotionsPushSettings : AnalyticsEvent()

    object RejectedPushNotifications : AnalyticsEvent()

    object RejectedStockAndSalesEmailsSettings : AnalyticsEvent()

    object RejectedStockAndSalesPushSettings : AnalyticsEvent()

    object RelatedProductsBannerShown : AnalyticsEvent()

    object RelatedProductsCarouselShown : AnalyticsEvent()

    object ReviewOrderScrolled : AnalyticsEvent()

    object SaveUglBottomSheetDismissed : AnalyticsEvent()

    object ScreenEvent : AnalyticsEvent()

    object ScreenViewBrandFeed : AnalyticsEvent()

    object ScreenViewCart : AnalyticsEvent()

    object ScreenViewCategoriesFilter : AnalyticsEvent()

    object ScreenViewCheckout : AnalyticsEvent()

    object ScreenViewCheckoutThankYou : AnalyticsEvent()

    object ScreenViewCookiesPolicyCustomisation : AnalyticsEvent()

    object ScreenViewDesigners : AnalyticsEvent()

    object ScreenViewFeedSaveForLater : AnalyticsEvent()

    object ScreenViewFilters : AnalyticsEvent()

    object ScreenViewFollowBrandSales : AnalyticsEvent()

    object ScreenViewFollowingFeed : AnalyticsEvent()

    object ScreenViewForYou : AnalyticsEvent()

    object ScreenViewFreeShipping : AnalyticsEvent()

    object ScreenViewFullScreenImage : AnalyticsEvent()

    object ScreenViewGDPRCookiesPolicy : AnalyticsEvent()

    object ScreenViewGenderPicker : AnalyticsEvent()

    object ScreenViewGenderSelector : AnalyticsEvent()

    object ScreenViewGenericCategoryFeed : AnalyticsEvent()

    object ScreenViewGenericFeed : AnalyticsEvent()

    object ScreenViewHelp : AnalyticsEvent()

    object ScreenViewLogin : AnalyticsEvent()

    object ScreenViewMarketingEmails : AnalyticsEvent()

    object ScreenViewNewIn : AnalyticsEvent()

    object ScreenViewNotifications : AnalyticsEvent()

    object ScreenViewOnboarding : AnalyticsEvent()

    object ScreenViewOnboardingBrands : AnalyticsEvent()

    object ScreenViewProfile : AnalyticsEvent()

    object ScreenViewSales : AnalyticsEvent()

    object ScreenViewSearchFeed : AnalyticsEvent()

    object ScreenViewSearchHistory : AnalyticsEvent()

    object ScreenViewSearchQueryFeed : AnalyticsEvent()

    object ScreenViewSearchResults : AnalyticsEvent()

    object ScreenViewSearchRetailerFeed : AnalyticsEvent()

    object ScreenViewSearchSuggestions : AnalyticsEvent()

    object ScreenViewSelectCountry : AnalyticsEvent()

    object ScreenViewSelectSize : AnalyticsEvent()

    object ScreenViewSeller : AnalyticsEvent()

    object ScreenViewSettings : AnalyticsEvent()

    object ScreenViewSignIn : AnalyticsEvent()

    object ScreenViewSignUp : AnalyticsEvent()

    object ScreenViewStoreComparisonFeed : AnalyticsEvent()

    object ScreenViewTopicFeed : AnalyticsEvent()

    object ScreenViewValroTo : AnalyticsEvent()

    object ScreenViewWelcome : AnalyticsEvent()

    /**
     * ScreenViewWishList and ScreenViewWishlist are distinct objects despite names that differ
     * only in case.
     */
    object ScreenViewWishList : AnalyticsEvent()

    object ScreenViewWishlist : AnalyticsEvent()

    object ScreenViewedAutoSuggest : AnalyticsEvent()

    object ScreenViewedCart : AnalyticsEvent()

    object ScreenViewedCheckout : AnalyticsEvent()

    object ScreenViewedCheckoutStep : AnalyticsEvent()

    object ScreenViewedLoadingLanding : AnalyticsEvent()

    object ScreenViewedSearch : AnalyticsEvent()

    object ScrolledReviewOrder : AnalyticsEvent()

    object SearchBrandsViewed : AnalyticsEvent()

    object SearchCleared : AnalyticsEvent()

    object SecondGarreBexPageShown : AnalyticsEvent()

    object ServiceEvent : AnalyticsEvent()

    object ShippingAddressContinueClicked : AnalyticsEvent()

    object ShowFilters : AnalyticsEvent()

    object ShownAppRatingPrompt : AnalyticsEvent()

    object ShownOnboarding : AnalyticsEvent()

    object ShownPushPrompt : AnalyticsEvent()

    object SignInClickedEvent : AnalyticsEvent()

    object SignInFailed : AnalyticsEvent()

    object SignInWithFacebook : AnalyticsEvent()

    object SignInWithGoogle : AnalyticsEvent()

    object SignedIn : AnalyticsEvent()

    /**
     * The SignedIn/Signedin and SignedUp/Signedup names for email, Facebook and Google are each
     * separate objects, so matching one spelling does not match the other.
     */
    object SignedInWithEmail : AnalyticsEvent()

    object SignedOut : AnalyticsEvent()

    object SignedUpWithEmail : AnalyticsEvent()

    object SignedUpWithFacebook : AnalyticsEvent()

    object SignedUpWithGoogle : AnalyticsEvent()

    object SignedinWithEmail : AnalyticsEvent()

    object SignedinWithFacebook : AnalyticsEvent()

    object SignedinWithGoogle : AnalyticsEvent()

    object SignedupWithEmail : AnalyticsEvent()

    object SignedupWithFacebook : AnalyticsEvent()

    object SignedupWithGoogle : AnalyticsEvent()

    object SignupClickedEvent : AnalyticsEvent()

    object SignupScreenViewed : AnalyticsEvent()

    object SizePickerDismissed : AnalyticsEvent()

    object SizeSchemaOpened : AnalyticsEvent()

    object SkippedOnboarding : AnalyticsEvent()

    object SocialLoginLoadingEvent : AnalyticsEvent()

    object StartFillingShippingForm : AnalyticsEvent()

    object StartedApp : AnalyticsEvent()

    object SubmitShippingForm : AnalyticsEvent()

    object SucceededPurchaseOutcome : AnalyticsEvent()

    object SystemEventI : AnalyticsEvent()

    object SystemRegisterPushNotification : AnalyticsEvent()

    object SystemStarted : AnalyticsEvent()

    object TypedBrandsYouLike : AnalyticsEvent()

    object UglAddToListLongPressed : AnalyticsEvent()

    object UglCreateClicked : AnalyticsEvent()

    object UglCreateListCompleted : AnalyticsEvent()

    object UglCreateNewListClicked : AnalyticsEvent()

    object UglDeselectedListClicked : AnalyticsEvent()

    object UglEventM : AnalyticsEvent()

    object UglEventQ : AnalyticsEvent()

    object UglListDeselected : AnalyticsEvent()

    object UglListNameEdited : AnalyticsEvent()

    object UglListSelected : AnalyticsEvent()

    object UglListShared : AnalyticsEvent()

    object UglPinLongClicked : AnalyticsEvent()

    object UglProductAdded : AnalyticsEvent()

    object UglProductRemoved : AnalyticsEvent()

    object UglRemoveFromListClicked : AnalyticsEvent()

    object UglSaveListClicked : AnalyticsEvent()

    object UglSaveNewListClicked : AnalyticsEvent()

    object UglSaveToListCloseClicked : AnalyticsEvent()

    object UglSelectedListClicked : AnalyticsEvent()

    object ValroToBrandClicked : AnalyticsEvent()

    object ValroToViewed : AnalyticsEvent()

    object ViewDismissed : AnalyticsEvent()

    object ViewedAutosuggest : AnalyticsEvent()

    object ViewedBrandLanding : AnalyticsEvent()

    object ViewedCart : AnalyticsEvent()

    object ViewedCategories : AnalyticsEvent()

    object ViewedCategoryFeed : AnalyticsEvent()

    object ViewedCategoryFilters : AnalyticsEvent()

    object ViewedCheckout : AnalyticsEvent()

    object ViewedCookiesConsent : AnalyticsEvent()

    object ViewedCookiesSettings : AnalyticsEvent()

    object ViewedFilters : AnalyticsEvent()

    object ViewedFollowBrandSales : AnalyticsEvent()

    object ViewedGallery : AnalyticsEvent()

    object ViewedGdprPanel : AnalyticsEvent()

    object ViewedGenderPickerLanding : AnalyticsEvent()

    object ViewedGenderSelection : AnalyticsEvent()

    object ViewedGenericCategoryFeed : AnalyticsEvent()

    object ViewedHome : AnalyticsEvent()

    object ViewedLoadingLanding : AnalyticsEvent()

    object ViewedLogin : AnalyticsEvent()

    object ViewedNewIn : AnalyticsEvent()

    object ViewedNewInScreen : AnalyticsEvent()

    object ViewedOnboardingBrandFollow : AnalyticsEvent()

    object ViewedOnboardingConsolidatedPermission : AnalyticsEvent()

    object ViewedOrderCheckout : AnalyticsEvent()

    object ViewedOrderConfirmation : AnalyticsEvent()

    object ViewedOrderHistory : AnalyticsEvent()

    object ViewedOrderHistoryDetail : AnalyticsEvent()

    object ViewedOrderOutcomeFailed : AnalyticsEvent()

    object ViewedOrderOutcomePending : AnalyticsEvent()

    object ViewedOrderOutcomeSuccess : AnalyticsEvent()

    object ViewedProductDetails : AnalyticsEvent()

    object ViewedRetailerFeed : AnalyticsEvent()

    object ViewedSalesScreen : AnalyticsEvent()

    object ViewedSavedForLaterFeed : AnalyticsEvent()

    object ViewedSearchResultsFeed : AnalyticsEvent()

    object ViewedSettings : AnalyticsEvent()

    object ViewedSigninForm : AnalyticsEvent()

    object ViewedSignupForm : AnalyticsEvent()

    object ViewedStoreComparisonFeed : AnalyticsEvent()

    object ViewedValroTo : AnalyticsEvent()

    object ViewedWelcomeLanding : AnalyticsEvent()

    object ViewedWishlist : AnalyticsEvent()

    object ViewedWishlist2 : AnalyticsEvent()

    object ViewedWishlistScreen : AnalyticsEvent()

    object VisitedBrand : AnalyticsEvent()

    object VisitedMyBrand : AnalyticsEvent()

    object WelcomeViewed : AnalyticsEvent()

    /**
     * Filter events: type is the filter's name (e.g. "instock_size", "color"), filterType where it
     * was used ("quick filter" or "normal"). value and sizeCategory are sent only when set.
     */
    data class AddedFilter(
        val type: String,
        val filterType: String,
        val value: String? = null,
        val sizeCategory: String? = null
    ) : AnalyticsEvent()

    /**
     * Has the same fields and defaults as AddedFilter; the type alone separates an added filter
     * from a removed one.
     */
    data class RemovedFilter(
        val type: String,
        val filterType: String,
        val value: String? = null,
        val sizeCategory: String? = null
    ) : AnalyticsEvent()

    /**
     * value holds every value applied, encoded by the trackers according to its size.
     */
    data class AppliedFilter(val type: String?, val filterType: String?, val value: List<String>?) : AnalyticsEvent()

    /**
     * value is an Int here, unlike the String or list values of the other filter events.
     */
    data class ChangedFilter(val type: String, val filterType: String, val value: Int) : AnalyticsEvent()

    /**
     * All three fields are nullable and none has a default, so each must be passed, even as null.
     */
    data class ClickedFilter(val type: String?, val filterType: String?, val value: String?) : AnalyticsEvent()

    /**
     * ClickedQuickFilter, ClickedQuickFilterCancel and ClearedQuickFilter each carry one required
     * value and are told apart only by type.
     */
    data class ClickedQuickFilter(val value: String) : AnalyticsEvent()

    data class ClickedQuickFilterCancel(val value: String) : AnalyticsEvent()

    data class ClearedQuickFilter(val value: String) : AnalyticsEvent()

    /**
     * location is the only payload, a required String.
     */
    data class ClickedMoreFilter(val location: String) : AnalyticsEvent()

    /**
     * Both are sent from the size filter only, so the filter type defaults to it.
     */
    data class ClickedBackSize(val filterType: String = "instock_size") : AnalyticsEvent()

    data class ClickedSizeSelectCategory(val filterType: String = "instock_size") : AnalyticsEvent()

    data class ClickedCategoriesFilterType(val type: String) : AnalyticsEvent()

    data class SelectedCategoriesFilter(val category: String) : AnalyticsEvent()

    /**
     * paymentMethodName is nullable with no default, so it must be passed even when absent.
     */
    data class AddedPaymentMethod(val paymentMethodName: String?) : AnalyticsEvent()

    /**
     * Facebook events: the price is logged as a value to sum, the currency falls back to the
     * tracker's default when null.
     */
    data class ViewedContent(
        val productId: String,
        val slug: String,
        val price: String?,
        val currencyCode: String?
    ) : AnalyticsEvent()

    /**
     * Has the same four fields as ViewedContent; price and currencyCode may be null.
     */
    data class AddedToCart(
        val productId: String,
        val slug: String,
        val price: String?,
        val currencyCode: String?
    ) : AnalyticsEvent()

    /**
     * Like AddedToCart without the price, so only the currency code travels with the product.
     */
    data class AddedToWishlist(
        val productId: String,
        val slug: String,
        val currencyCode: String?
    ) : AnalyticsEvent()

    data class Searched(val query: String) : AnalyticsEvent()

    /**
     * label is required here, whereas ChangeDeliveryMethodError gives its label a default.
     */
    data class ChangedDeliveryMethod(val label: String) : AnalyticsEvent()

    /**
     * Only one delivery method error is reported, so the label has a fixed default.
     */
    data class ChangeDeliveryMethodError(val label: String = "generic_error") : AnalyticsEvent()

    /**
     * label has no default, unlike the delivery-method and PDP error events.
     */
    data class ShippingFormError(val label: String) : AnalyticsEvent()

    /**
     * purchaseType here and type in PurchaseAttemptError are required free Strings; nothing here
     * restricts their values.
     */
    data class PurchaseAttempt(val purchaseType: String) : AnalyticsEvent()

    data class PurchaseAttemptError(val type: String) : AnalyticsEvent()

    /**
     * Defaults to the same "generic_error" label as ChangeDeliveryMethodError, so
     * PurchaseErrorPdp() equals PurchaseErrorPdp("generic_error").
     */
    data class PurchaseErrorPdp(val label: String = "generic_error") : AnalyticsEvent()

    /**
     * The sales and new-in brand rail events come in matching pairs: clicks carry a brand slug,
     * rail views carry followsCount and feed views carry a slug.
     */
    data class ClickedSalesBrandRail(val slug: String) : AnalyticsEvent()

    data class ClickedNewInBrandRail(val slug: String) : AnalyticsEvent()

    /**
     * followsCount is an unchecked Int, so zero or negative values are kept as given.
     */
    data class ViewedSalesBrandRail(val followsCount: Int) : AnalyticsEvent()

    data class ViewedNewInBrandRail(val followsCount: Int) : AnalyticsEvent()

    data class ViewedSalesFeed(val slug: String) : AnalyticsEvent()

    data class ViewedNewInFeed(val slug: String) : AnalyticsEvent()

    /**
     * referrerFeedType is non-null here, unlike most events. designerSlug, productCategory, type
     * and position default to null, while the rest must be passed, including the nullable price
     * and salePrice.
     */
    data class ClickedNotification(
        val designerSlug: String? = null,
        val onSale: Boolean,
        val originFeedType: String,
        val referrerFeedType: String,
        val price: String?,
        val productId: String,
        val productSlug: String,
        val salePrice: String?,
        val productCategory: String? = null,
        val type: String? = null,
        val position: Int? = null
    ) : AnalyticsEvent()

    /**
     * productId is a Long here, as in the home product events.
     */
    data class ClickedProduct(
        val productId: Long,
        val productSlug: String,
        val isOnSale: Boolean,
        val price: Double?,
        val salePrice: Double?,
        val currencyCode: String?,
        val originFeedType: String,
        val referrerFeedType: String? = null,
        val nudgeType: String? = null,
        val feedSlug: String? = null
    ) : AnalyticsEvent()

    /**
     * Prices are Doubles and productId is a Long, as in ClickedProduct, but the sale flag is named
     * onSale rather than isOnSale, and contentPosition is a required first argument.
     */
    data class ClickedRelatedProduct(
        val contentPosition: String,
        val productId: Long,
        val productSlug: String,
        val onSale: Boolean,
        val price: Double?,
        val salePrice: Double?,
        val currencyCode: String?,
        val originFeedType: String,
        val referrerFeedType: String? = null,
        val isAutomated: Boolean? = null,
        val nudgeType: String? = null
    ) : AnalyticsEvent()

    /**
     * Save and unsave of a related product share their fields; only the type tells them apart.
     */
    data class ClickedRelatedSaveProduct(
        val contentId: String? = null,
        val contentPosition: String? = null,
        val designerSlug: String?,
        val isAutomated: Boolean? = null,
        val isCheckout: Boolean,
        val location: String,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val originFeedType: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val referrerFeedType: String?
    ) : AnalyticsEvent()

    /**
     * Has the same parameters and defaults as ClickedRelatedSaveProduct; location is required in
     * both.
     */
    data class ClickedRelatedUnSaveProduct(
        val contentId: String? = null,
        val contentPosition: String? = null,
        val designerSlug: String?,
        val isAutomated: Boolean? = null,
        val isCheckout: Boolean,
        val location: String,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val originFeedType: String?,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val referrerFeedType: String?
    ) : AnalyticsEvent()

    /**
     * Equality delegates to BuyOption and PurchaseIntentSession, so two clicks are equal only when
     * both of those compare equal.
     */
    data class ClickedPurchasePdp(val buyOption: BuyOption, val purchaseIntentSession: PurchaseIntentSession) : AnalyticsEvent()

    /**
     * Same fields as ClickedAddToBag: checkout starts from the same product card.
     */
    data class StartedCheckout(
        val contentId: String? = null,
        val contentPosition: String? = null,
        val designerSlug: String?,
        val imagesCount: Int,
        val inStockOptionsCount: Int,
        val isAutomated: Boolean? = null,
        val isCheckout: Boolean,
        val isMerged: Boolean,
        val lystName: String? = null,
        val lystTheme: String? = null,
        val lystType: String? = null,
        val originFeedType: String?,
        val outOfStockOptionsCount: Int,
        val productCategory: String?,
        val productId: String,
        val productSlug: String,
        val productSubcategory: String?,
        val referrerFeedType: String?
    ) : AnalyticsEvent()

    /**
     * As a data class, it takes equals and hashCode from its two properties in order, giving the
     * same session-then-order combination that the ScreenViewed classes above write by hand.
     */
    data class ScreenViewedDeliveryMethod(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) :
        AnalyticsEvent()

    data class ScreenViewedPaymentMethod(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) :
        AnalyticsEvent()

    data class ScreenViewedPurchaseAuthentication(val purchaseIntentSession: PurchaseIntentSession, val checkoutOrder: CheckoutOrder) :
        AnalyticsEvent()

    /**
     * productId is a Long and contentPosition is nullable here, unlike HomeClickedProduct, where
     * contentPosition is required; only nudgeType has a default.
     */
    data class DiscoveryClickedProduct(
        val isAutomated: Boolean?,
        val lystName: String?,
        val originFeedType: String,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String?,
        val nudgeType: String? = null
    ) : AnalyticsEvent()

    /**
     * The save and unsave discovery events share these fields exactly and differ only by type.
     * None has a default, so each argument must be written.
     */
    data class DiscoveryClickedSaveProduct(
        val isAutomated: Boolean?,
        val lystName: String?,
        val originFeedType: String,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String?
    ) : AnalyticsEvent()

    data class DiscoveryClickedUnSaveProduct(
        val isAutomated: Boolean?,
        val lystName: String?,
        val originFeedType: String,
        val productsCount: String,
        val productId: Long,
        val productSlug: String,
        val contentPosition: String?
    ) : AnalyticsEvent()

    /**
     * Like the discovery product events without the product id and slug.
     */
    data class DiscoveryScrolledLyst(
        val isAutomated: Boolean?,
        val lystName: String?,
        val originFeedType: String,
        val productsCount: String,
        val contentPosition: String?
    ) : AnalyticsEvent()

    /**
     * Has the home lyst fields but no productsCount; contentPosition and originFeedType are
     * required.
     */
    data class HomeViewedUniqueLyst(
        val contentId: String?,
        val isAutomated: Boolean?,
        val lystName: String?,
        val lystTheme: String?,
        val lystType: String?,
        val originFeedType: String,
        val contentPosition: String
    ) : AnalyticsEvent()

    /**
     * originFeedType is required, while lystName may be null.
     */
    data class ViewedDiscoveryDetails(val originFeedType: String, val lystName: String?) : AnalyticsEvent()

    data class ViewedNotificationGroup(val originFeedType: String?) : AnalyticsEvent()

    /**
     * Defaults originFeedType to "root_lyst", so ScreenViewedHome() equals
     * ScreenViewedHome("root_lyst").
     */
    data class ScreenViewedHome(val originFeedType: String = "root_lyst") : AnalyticsEvent()

    /**
     * feedSlug has a default but comes first, so a call that omits it must name the later
     * arguments. productCount and totalItems are separate Ints with no check between them.
     */
    data class ScreenViewFeed(
        val feedSlug: String? = null,
        val originFeedType: String,
        val productCount: Int,
        val totalItems: Int
    ) : AnalyticsEvent()

    /**
     * originFeedType is 1 for "browse category" and 2 for "For You" (EventJsonMapper.feedOriginName).
     */
    data class ScreenViewCategoryFeed(
        val categories: List<String>,
        val feedSlug: String?,
        val originFeedType: Int,
        val productTypes: List<String>,
        val productCount: Int,
        val subCategories: List<String>,
        val totalItems: Int
    ) : AnalyticsEvent()

    /**
     * page is an unchecked Int. feedSlug defaults to null and comes last, so it can simply be left
     * off.
     */
    data class ScrolledFeed(val page: Int, val originFeedType: String, val feedSlug: String? = null) : AnalyticsEvent()

    /**
     * Both fields are required, so following and then unfollowing the same slug gives two unequal
     * events.
     */
    data class OnboardingBrandFollow(val slug: String, val follow: Boolean) : AnalyticsEvent()

    /**
     * brandsCount is passed separately and may differ from the size of selectedBrands.
     */
    data class OnboardingBrandsCompleted(
        val brandsCount: Int,
        val selectedBrands: List<String>,
        val brandNames: List<String>
    ) : AnalyticsEvent()

    data class OnboardingBrandsMoreLikeThis(val page: Int, val section: String) : AnalyticsEvent()

    /**
     * brandsCount is passed alongside styleSegments and is not derived from it.
     */
    data class OnboardingBrandsNextClicked(val brandsCount: Int, val styleSegments: List<String>) : AnalyticsEvent()

    /**
     * FetchedDeferredAppLink, ReceivedIntentDeeplink and LegalLinkClicked each wrap a single
     * non-null url and differ only in type.
     */
    data class FetchedDeferredAppLink(val url: String) : AnalyticsEvent()

    data class ReceivedIntentDeeplink(val url: String) : AnalyticsEvent()

    data class LegalLinkClicked(val url: String) : AnalyticsEvent()

    data class CountrySelected(val countryCode: String) : AnalyticsEvent()

    /**
     * allowPush comes first here, the reverse of CompletedMarketingEmails, so positional calls
     * must follow this class's order. allowPush can be null; allowEmails cannot.
     */
    data class MarketingPreferencesUpdated(val allowPush: Boolean?, val allowEmails: Boolean) : AnalyticsEvent()

    /**
     * message may be null, and all null-message errors compare equal.
     */
    data class UserError(val message: String?) : AnalyticsEvent()

    /**
     * Opening the app from a link; params holds the link's tracking parameters.
     */
    data class Open(val params: Map<Any, String>) : AnalyticsEvent()

    /**
     * userId may be null; no other data travels with this event.
     */
    data class OpenShared(val userId: String?) : AnalyticsEvent()

    /**
     * A Branch link the app was opened with. nonBranchLink is the plain URL when the link did not
     * come through Branch.
     */
    data class ReceivedBranchDeeplink(
        val deeplinkPath: String?,
        val originalUrl: String?,
        val referringLink: String?,
        val channel: String?,
        val campaign: String?,
        val feature: String?,
        val nonBranchLink: String?,
        val parameters: JSONObject?
    ) : AnalyticsEvent()
}
