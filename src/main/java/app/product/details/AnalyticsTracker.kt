/*
 * Keeps one mutable product-tracking state and turns it into analytics events sent through the
 * composite tracker. A caller must hand in the state with setState first: every state-based event
 * method does nothing, or returns null, while it is absent. updateStateFromProduct then overwrites
 * price, retailer and option fields on that same object in place. submitPurchaseEvent returns the
 * id of the click event it sends, and buildTrackingUrl puts that id and the state's page-view id
 * onto an outgoing URL as query parameters. The page-view events add list and content fields only
 * when the feed name contains the For You title.
 */
package app.product.details

import app.analytics.events.AnalyticsEvent.ClickedAddToBag
import app.analytics.events.AnalyticsEvent.ClickedBuyOptionCta
import app.analytics.events.AnalyticsEvent.ClickedPurchasePdp
import app.analytics.events.AnalyticsEvent.EmptyEventTen
import app.analytics.events.AnalyticsEvent.PurchaseErrorPdp
import app.analytics.events.AnalyticsEvent.StartedCheckout
import app.analytics.events.AnalyticsEvent.TrackRPL
import app.analytics.events.BuyOption
import app.analytics.events.PurchaseIntentSession
import app.analytics2.CompositeAnalyticsTracker
import app.logging.LogRegistry
import app.product.details.ProductDetailsTracking.AllStoreTracker as TrackingState
import app.productdetails2.BuyOptionUi
import app.shopping.BuyOptionResult
import okhttp3.HttpUrl.Companion.toHttpUrl
import purchase.PurchaseFlow
import java.util.UUID

/**
 * Implements the tracking contract over one CompositeAnalyticsTracker; all events go through it.
 */
internal class AnalyticsTracker(
    private val tracker: CompositeAnalyticsTracker,
) : AnalyticsTrackerContract {

    /**
     * Holds the product context that every state-based event reads; null until setState is called,
     * and setState(null) clears it.
     */
    private var state: TrackingState? = null

    /**
     * Sends its event whether or not any state is set.
     */
    override fun sendDefaultEvent() {
        tracker.track(EmptyEventTen)
    }

    // region Set Current State

    override fun setState(state: TrackingState?) {
        this.state = state
    }

    /**
     * Does nothing when no state is set, and changes the held object in place rather than
     * replacing it.
     */
    override fun updateStateFromProduct(productItem: BuyOptionResult?) {
        val state = state ?: return
        // Fields that fall back with ?: keep their old value when the product or the field is
        // missing, while productPrice, currencyCode and buyOptionId are set straight from the
        // product. For example, a null productItem leaves salePrice, retailerSlug and onSale as
        // they were and sets the other three to null.
        val salePrice = productItem?.discountedPrice?.amount?.toString() ?: state.salePrice

        state.also {
            it.salePrice = salePrice
            it.productPrice = productItem?.originalPrice?.amount?.toString()
            it.retailerSlug = productItem?.retailerSlug ?: it.retailerSlug
            it.onSale = productItem?.onSale ?: it.onSale
            it.currencyCode = productItem?.originalPrice?.currencyCode
            it.buyOptionId = productItem?.linkId?.toString()
        }
    }

    // endregion

    // region Start Checkout Events

    override fun sendPageViewEvent() {
        val state = state ?: return

        // The match is a case-sensitive substring test, so a feed named "For You picks" takes the
        // first branch and "for you" takes the second.
        when {
            // Only this branch sends contentId, isAutomated and the list name, theme and type.
            state.feedName.contains(FOR_YOU_TAB_TITLE) -> tracker.track(
                StartedCheckout(
                    contentId = state.contentId,
                    contentPosition = state.contentPosition,
                    designerSlug = state.designerSlug,
                    imagesCount = state.imagesCount,
                    inStockOptionsCount = state.inStockOptionsCount,
                    isAutomated = state.isAutomated,
                    isCheckout = state.isCheckout,
                    isMerged = state.isMerged,
                    lystName = state.listName,
                    lystTheme = state.listTheme,
                    lystType = state.listType,
                    originFeedType = state.originFeedType,
                    outOfStockOptionsCount = state.outOfStockOptionsCount,
                    productCategory = state.productCategory,
                    productId = state.productId,
                    productSlug = state.productSlug,
                    productSubcategory = state.productSubcategory,
                    referrerFeedType = state.referrerFeedType,
                ),
            )
            else -> tracker.track(
                StartedCheckout(
                    contentPosition = state.contentPosition,
                    designerSlug = state.designerSlug,
                    imagesCount = state.imagesCount,
                    inStockOptionsCount = state.inStockOptionsCount,
                    isCheckout = state.isCheckout,
                    isMerged = state.isMerged,
                    originFeedType = state.originFeedType,
                    outOfStockOptionsCount = state.outOfStockOptionsCount,
                    productCategory = state.productCategory,
                    productId = state.productId,
                    productSlug = state.productSlug,
                    productSubcategory = state.productSubcategory,
                    referrerFeedType = state.referrerFeedType,
                ),
            )
        }
    }

    /**
     * Sends ClickedAddToBag and splits the same way as sendPageViewEvent; both branches also carry
     * the unique retailer names and their count.
     */
    override fun sendPageViewEventDetailed() {
        val state = state ?: return
        when {
            state.feedName.contains(FOR_YOU_TAB_TITLE) -> tracker.track(
                ClickedAddToBag(
                    contentId = state.contentId,
                    contentPosition = state.contentPosition,
                    designerSlug = state.designerSlug,
                    imagesCount = state.imagesCount,
                    inStockOptionsCount = state.inStockOptionsCount,
                    isAutomated = state.isAutomated,
                    isCheckout = state.isCheckout,
                    isMerged = state.isMerged,
                    lystName = state.listName,
                    lystTheme = state.listTheme,
                    lystType = state.listType,
                    originFeedType = state.originFeedType,
                    outOfStockOptionsCount = state.outOfStockOptionsCount,
                    productCategory = state.productCategory,
                    productId = state.productId,
                    productSlug = state.productSlug,
                    productSubcategory = state.productSubcategory,
                    referrerFeedType = state.referrerFeedType,
                    uniqueRetailerNames = state.uniqueRetailerNames,
                    uniqueRetailerNamesCount = state.uniqueRetailerNamesCount,
                ),
            )
            else -> tracker.track(
                ClickedAddToBag(
                    contentPosition = state.contentPosition,
                    designerSlug = state.designerSlug,
                    imagesCount = state.imagesCount,
                    inStockOptionsCount = state.inStockOptionsCount,
                    isCheckout = state.isCheckout,
                    isMerged = state.isMerged,
                    originFeedType = state.originFeedType,
                    outOfStockOptionsCount = state.outOfStockOptionsCount,
                    productCategory = state.productCategory,
                    productId = state.productId,
                    productSlug = state.productSlug,
                    productSubcategory = state.productSubcategory,
                    referrerFeedType = state.referrerFeedType,
                    uniqueRetailerNames = state.uniqueRetailerNames,
                    uniqueRetailerNamesCount = state.uniqueRetailerNamesCount,
                ),
            )
        }
    }

    // endregion

    override fun trackPurchaseResult(
        buyOption: BuyOptionResult,
        purchaseFlowResult: PurchaseFlow.PurchaseFlowStep,
    ) {
        // Needs the state because the product id, slug and category of the event come from it.
        val state = state ?: return
        // Any step that is not a checkout destination is dropped without sending anything.
        if (purchaseFlowResult !is PurchaseFlow.PurchaseFlowStep.CheckoutDestination) return
        // Affiliate maps to purchase type "affiliate" with no checkout type, HybridCheckout to
        // "checkout" with "old_checkout", and BelreZa to "checkout" with "native"; each carries
        // the step's session id.
        val purchaseIntentSession = when (purchaseFlowResult) {
            is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.Affiliate -> PurchaseIntentSession(
                id = purchaseFlowResult.purchaseIntentSessionID,
                purchaseType = "affiliate",
                checkoutType = null,
            )
            is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.HybridCheckout -> PurchaseIntentSession(
                id = purchaseFlowResult.purchaseIntentSessionID,
                purchaseType = "checkout",
                checkoutType = "old_checkout",
            )
            is PurchaseFlow.PurchaseFlowStep.CheckoutDestination.BelreZa -> PurchaseIntentSession(
                id = purchaseFlowResult.purchaseIntentSessionID,
                purchaseType = "checkout",
                checkoutType = "native",
            )
        }
        // Builds one Size per size. Localized sizes come from the user's default schema. Each
        // size repeats the option-level prices, and the sale price falls back to the original
        // price when there is no discount.
        val buyOptiond: BuyOption = BuyOption(
            id = buyOption.linkId.toString(),
            sizes = when (val sizeSchema = buyOption.sizeSchema) {
                is SizeGroup.Localized -> sizeSchema.sizes[sizeSchema.userDefaultSchema]!!
                    .map { size ->
                        BuyOption.Size(
                            text = size.localizedSizeText,
                            originalPrice = buyOption.originalPrice?.text,
                            finalPrice = buyOption.discountedPrice?.text ?: buyOption.originalPrice?.text,
                            onSale = buyOption.onSale,
                            currency = buyOption.originalPrice?.currencyCode,
                        )
                    }
                is SizeGroup.Retailer -> sizeSchema.sizes
                    .map { size ->
                        BuyOption.Size(
                            text = size.text,
                            originalPrice = buyOption.originalPrice?.text,
                            finalPrice = buyOption.discountedPrice?.text ?: buyOption.originalPrice?.text,
                            onSale = buyOption.onSale,
                            currency = buyOption.originalPrice?.currencyCode,
                        )
                    }
            },
            retailer = BuyOption.Retailer(
                id = buyOption.linkId.toString(),
                slug = buyOption.retailerSlug,
            ),
            product = BuyOption.Product(
                id = state.productId,
                slug = state.productSlug,
                category = state.productCategory,
            ),
        )

        // Pairs the purchase session with the option built from the argument and the held state.
        tracker.track(
            event = ClickedPurchasePdp(
                purchaseIntentSession = purchaseIntentSession,
                buyOption = buyOptiond,
            ),
        )
    }

    /**
     * Reads no state, so it sends its event even before setState.
     */
    override fun onPurchaseFlowType(purchaseFlowType: BuyOptionUi.PurchaseFlowType) {
        when (purchaseFlowType) {
            is BuyOptionUi.PurchaseFlowType.Affiliate -> {}
            is BuyOptionUi.PurchaseFlowType.CheckoutPurchase -> when (purchaseFlowType.checkoutFlow) {
                // Only a checkout purchase whose flow is Error sends PurchaseErrorPdp.
                BuyOptionUi.CheckoutFlow.Error -> {
                    tracker.track(
                        event = PurchaseErrorPdp(),
                    )
                }
                // Affiliate flows and hybrid checkout flows send nothing.
                BuyOptionUi.CheckoutFlow.HybridCheckout -> Unit
            }
        }
    }

    /**
     * With state, it sends TrackRPL and then ClickedBuyOptionCta, in that order, and returns the
     * UUID the tracker gives the second event. Without state it sends nothing and returns null.
     */
    override suspend fun submitPurchaseEvent(
        totalRevenue: Double,
    ): UUID? {
        // The local copy lets both events read one state object and lets the null check smart-cast
        // it.
        val state = state
        state?.let {
            tracker.track(
                TrackRPL(
                    revenue = totalRevenue,
                    productId = it.productId,
                    productCategory = it.productCategory,
                    productPrice = it.productPrice,
                    productSlug = it.productSlug,
                    salePrice = it.salePrice,
                    onSale = it.onSale,
                    currencyCode = it.currencyCode,
                ),
            )
        }
        // This second check repeats the null test because the let block above returns nothing to
        // branch on.
        if (state != null) {
            return tracker.trackAndGetUUID(
                ClickedBuyOptionCta(
                    currencyCode = state.currencyCode,
                    designerSlug = state.designerSlug,
                    imagesCount = state.imagesCount,
                    inStockOptionsCount = state.inStockOptionsCount,
                    inStockSizesCount = state.inStockSizesCount,
                    isCheckout = state.isCheckout,
                    isMerged = state.isMerged,
                    maxPrice = state.maxPrice,
                    minPrice = state.minPrice,
                    onSale = state.onSale,
                    originFeedType = state.originFeedType,
                    outOfStockOptionsCount = state.outOfStockOptionsCount,
                    outOfStockSizesCount = state.outOfStockSizesCount,
                    price = state.productPrice,
                    productCategory = state.productCategory,
                    productId = state.productId,
                    productSlug = state.productSlug,
                    productSubcategory = state.productSubcategory,
                    referrerFeedType = state.referrerFeedType,
                    retailerSlug = state.retailerSlug,
                    salePrice = state.salePrice,
                    sizeDataType = state.sizeDataType,
                    uniqueRetailerNames = state.uniqueRetailerNames,
                    uniqueRetailerNamesCount = state.uniqueRetailerNamesCount,
                    contentId = state.contentId,
                    isAutomated = state.isAutomated,
                    lystName = state.listName,
                    lystTheme = state.listTheme,
                    lystType = state.listType,
                    buyOptionId = state.buyOptionId,
                ),
            )
        } else {
            // Callers such as buildTrackingUrl then see a null event id.
            return null
        }
    }

    /**
     * toHttpUrl throws IllegalArgumentException when baseUrl is not a valid http or https URL. A
     * missing page-view id or event id is logged and its parameter left out, but the URL is still
     * returned.
     */
    override fun buildTrackingUrl(baseUrl: String, clickedEventID: UUID?): String {
        val state = state
        val urlBuilder = baseUrl.toHttpUrl().newBuilder().apply {
            // Inside apply, $this in the logged messages is the URL builder, not this tracker.
            if (state?.pageViewId != null) {
                addQueryParameter("pageViewId", state.pageViewId)
            } else {
                LogRegistry.error(
                    "AllStoreTracker",
                    IllegalArgumentException("pageViewedID is null in  $this "),
                    "Null Arguments",
                )
            }
            // The id comes from submitPurchaseEvent, so a null there means no state was set when
            // the click was tracked.
            if (clickedEventID != null) {
                addQueryParameter("app_event_id", clickedEventID.toString())
            } else {
                LogRegistry.error(
                    "AllStoreTracker",
                    IllegalArgumentException("clickedEventID is null in  $this "),
                    "Null Arguments",
                )
            }
        }
        // Parameters come out in the order they were added: pageViewId first, then app_event_id.
        return urlBuilder.toString()
    }

    companion object {
        /**
         * A case-sensitive substring that both page-view methods look for in the state's feed
         * name.
         */
        private const val FOR_YOU_TAB_TITLE = "For You"
    }
}
