package app.analytics.events

import org.json.JSONObject

// Analytics events: each is an object or a small class with its own equality, hashing and text form.
sealed class AnalyticsEvent {

    /**
     * Plain objects have one instance each, so equality is by identity and toString gives the
     * default class name with a hash suffix.
     */
    object FindBrand : AnalyticsEvent()

    object Mx_CollaborativeList_SelectionScreenClick : AnalyticsEvent()

    object Mx_UserGeneratedList_AddToListClick : AnalyticsEvent()

    object Mx_UserGeneratedList_Keyword : AnalyticsEvent()

    object SharedSmartListViewed : AnalyticsEvent()

    object Mx_UserGeneratedList_AddToListPress : AnalyticsEvent()

    /**
     * Any two instances are equal, so which instance is sent carries no information.
     */
    class HomeShopSimilarClicked : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeShopSimilarClicked) return false

            return true
        }

        // Hashing is not supported for this event.
        override fun hashCode(): Int {
            // Since equals treats every instance of this class as equal, a hash here could only be
            // a constant; this throw means no instance can go into a HashSet, be a HashMap key, or
            // be hashed in any other way.
            throw NullPointerException()
        }

        override fun toString(): String {
            // The class holds no fields, so every instance prints this same fixed text with each
            // listed field shown as null.
            return "HomeShopSimilarClicked(contentId=null, isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null)"
        }
    }

    class ViewedRelatedProducts : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewedRelatedProducts) return false

            return true
        }

        // Hashing is not supported for this event.
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "ViewedRelatedProducts(originFeedType=null)"
        }
    }

    class RelatedProductsScrolledLyst : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsScrolledLyst) return false

            return true
        }

        // Hashing is not supported for this event.
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "RelatedProductsScrolledLyst(contentPosition=null, isAutomated=null, lystName=null, lystTheme=null, originFeedType=null)"
        }
    }

    class RelatedProductsClickedProduct : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsClickedProduct) return false

            return true
        }

        // Hashing is not supported for this event.
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            // productId prints as 0 where every other field prints null; the text is fixed and
            // tracks no state.
            return "RelatedProductsClickedProduct(isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null, productsCount=null, productSlug=null, productId=0, contentPosition=null, referrerFeedType=null)"
        }
    }

    class RelatedProductsClickedSaveProduct : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsClickedSaveProduct) return false

            return true
        }

        // Hashing is not supported for this event.
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "RelatedProductsClickedSaveProduct(isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null, referrerFeedType=null, productsCount=null, productSlug=null, contentPosition=null)"
        }
    }

    class RelatedProductsClickedUnSaveProduct : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RelatedProductsClickedUnSaveProduct) return false

            return true
        }

        // Hashing is not supported for this event.
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "RelatedProductsClickedUnSaveProduct(isAutomated=null, lystName=null, lystTheme=null, lystType=null, originFeedType=null, referrerFeedType=null, productsCount=null, productSlug=null, contentPosition=null)"
        }
    }

    /**
     * originFeedType is required, while the other three fields default to null when omitted.
     */
    class UglAddToListClicked(val originFeedType: ItemSource, val slug: String? = null, val feedSlug: String? = null,
                              val referrerFeedType: ItemSource? = null) : AnalyticsEvent() {
        override fun toString(): String {
            return "UglAddToListClicked(originFeedType=$originFeedType, slug=$slug, feedSlug=$feedSlug, referrerFeedType=$referrerFeedType)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglAddToListClicked) return false

            if (originFeedType != other.originFeedType) return false
            if (slug != other.slug) return false
            if (feedSlug != other.feedSlug) return false
            if (referrerFeedType != other.referrerFeedType) return false

            return true
        }

        /**
         * A null slug, feedSlug or referrerFeedType adds 0, so leaving any of them out still
         * hashes. originFeedType is non-null and is hashed directly as the seed.
         */
        override fun hashCode(): Int {
            // If slug, feedSlug and referrerFeedType are all null, the result is
            // originFeedType.hashCode() * 31 * 31 * 31.
            var result = originFeedType.hashCode()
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

    class UglOpenUserGeneratedListClicked : AnalyticsEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglOpenUserGeneratedListClicked) return false

            return true
        }

        // Hashing is not supported for this event.
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "UglOpenUserGeneratedListClicked(domain=null, type=null, id=null)"
        }
    }

    class UglUserGeneratedListDetailsViewed : AnalyticsEvent() {
        /**
         * This is a constant, so every instance is equal to every other and all share one hash.
         */
        val originFeedType: String = "list"

        override fun toString(): String {
            return "UglUserGeneratedListDetailsViewed(originFeedType=$originFeedType)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UglUserGeneratedListDetailsViewed) return false

            if (originFeedType != other.originFeedType) return false

            return true
        }

        override fun hashCode(): Int {
            return originFeedType.hashCode()
        }
    }

    class UglUserGeneratedListDeleteClicked(val domain: String, val type: String, val id: String, val title: String) :
        AnalyticsEvent() {
        /**
         * This constant takes part in equals and hashCode but is the same for all instances, so in
         * effect only the constructor arguments decide equality.
         */
        val originFeedType: String = "list"

        /**
         * Fields are combined in the same order equals checks them, with originFeedType before
         * title. Reordering them changes hash values, but equal objects still match. Two strings
         * hashing to 97 and 98 give 31 * 97 + 98 = 3105 before the next field, and Int overflow
         * wraps silently.
         */
        override fun hashCode(): Int {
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

    class UglUserGeneratedListBannerCloseClicked(val domain: String, val type: String, val id: String) :
        AnalyticsEvent() {
        val originFeedType: String = "list"

        /**
         * The field order is domain, type, id, then originFeedType, matching equals and toString.
         */
        override fun hashCode(): Int {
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
     * Tabs are compared by their string content, so events with tab names that differ only in case
     * are not equal.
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
     * The url may be null. Two events with null urls are equal, and a null url hashes to 0.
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
            // A null url hashes to 0, so it shares a bucket with any url whose own hash is 0.
            return url?.hashCode() ?: 0
        }
    }

    object SystemNewLanding : AnalyticsEvent()

    /**
     * The params are kept as the given reference; toString embeds their JSON text and equality
     * defers to JSONObject.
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
     * Equality and hashing depend on PurchaseIntentSession and CheckoutOrder defining their own
     * equals and hashCode; the four ScreenViewed classes below follow the same rule.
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
            // The session is hashed first and the order second; with hashes 2 and 5 the result is
            // 31 * 2 + 5 = 67.
            var result = purchaseIntentSession.hashCode()
            result = 31 * result + checkoutOrder.hashCode()
            return result
        }
    }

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
}
