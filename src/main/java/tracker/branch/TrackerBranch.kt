/*
 * Forwards the app's analytics events to the Branch SDK through the shared AnalyticsTracker
 * interface. The constructor points Branch at a configured server, creates the Branch instance and
 * tags its requests with the current session id. Every later call reaches Branch through
 * Branch.getInstance(), so it depends on that constructor having run first. track turns only
 * TrackRPL into a Branch purchase event and ignores every other event. setUser gives Branch the
 * device id as its identity, reset logs Branch out, and the remaining interface methods do
 * nothing.
 */
package tracker.branch

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserProperties
import app.analytics2.AnalyticsTracker
import app.device2.DeviceIdFetcher
import app.session.SessionIdProvider
import com.dalterel.lystapp.R
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import kotlinx.coroutines.runBlocking
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Keeps no event state of its own: every call goes straight to the Branch singleton, so several
 * instances of this class share one Branch identity and one set of request metadata.
 */
class TrackerBranch :
    AnalyticsTracker {
    /**
     * Kept so that track can pass it to logEvent; it is the same Context the Branch instance is
     * created from.
     */
    private val context: Context

    /**
     * Blocks its calling thread until the session id is available, so building this tracker on the
     * main thread stalls that thread while the id is produced.
     */
    constructor(
        context: Context,
        deviceIdFetcher: DeviceIdFetcher,
        sessionIdProvider: SessionIdProvider,
    ) {
        // Both properties are declared without initializers, so they must be assigned here before
        // any method can use them.
        this.context = context
        // Stored for setUser, which fetches the device id again on each call instead of caching it
        // here.
        this.deviceIdFetcher = deviceIdFetcher
        // Both the API URL and the CDN base URL come from the same string resource, and both are
        // set before getAutoInstance creates the instance below.
        Branch.setAPIUrl(context.getString(R.string.branch_api_url))
        // Must stay above getAutoInstance so that it takes effect before the instance is built.
        Branch.setCDNBaseUrl(context.getString(R.string.branch_api_url))
        // getAutoInstance creates the instance once (reading the key from the manifest and any
        // preinstall data) and hands back the same one afterwards.
        Branch.getAutoInstance(context)
        // The session id is read once, when the tracker is built, and becomes a String through
        // toString(); later session changes do not update the metadata set below.
        val sessionId =
            runBlocking { sessionIdProvider.getSessionId().toString() }
        // Relies on the instance that getAutoInstance made above, so this line must stay after
        // that call. The "app_session_id" key then travels with Branch requests made through this
        // instance.
        Branch.getInstance().setRequestMetadata("app_session_id", sessionId)
    }

    /**
     * Read only by setUser; declared after the constructor but assigned inside it.
     */
    private val deviceIdFetcher: DeviceIdFetcher

    /**
     * Never suspends and always returns null: the event is handed to track, and no UUID is
     * produced for Branch events.
     */
    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        // Runs the same dispatch as a direct track call, so only TrackRPL reaches Branch.
        track(event)
        // Callers that need an id must handle null, because this tracker never creates one.
        return null
    }

    /**
     * For example, a TrackRPL event builds a PURCHASE BranchEvent with that event's revenue and
     * logs it through the stored context, while a SignedIn event reaches its Unit branch and sends
     * nothing.
     */
    override fun track(event: AnalyticsEvent) {
        // Used as a statement with an else branch, so a new AnalyticsEvent subtype compiles
        // without changes here and is silently ignored unless a branch for it is added.
        when (event) {
            is AnalyticsEvent.TrackRPL -> {
                // A purchase event carrying the revenue, described as "Purchase RPL". logEvent
                // drops the event without any error when there is no Branch instance.
                BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                    .setRevenue(event.revenue)
                    .setDescription("Purchase RPL")
                    .logEvent(context)
            }

            // All other events are not sent to Branch.
            AnalyticsEvent.ClickedOnboardingBrands,
            AnalyticsEvent.AcceptedCookies,
            AnalyticsEvent.Blank,
            AnalyticsEvent.AccountCreated,
            AnalyticsEvent.ViewedCheckout,
            AnalyticsEvent.AccountDeleted,
            AnalyticsEvent.ClickedAddPaymentMethod,
            is AnalyticsEvent.AddedFilter,
            is AnalyticsEvent.AddedPaymentMethod,
            AnalyticsEvent.AddedShippingAddress,
            AnalyticsEvent.AddedToBag,
            AnalyticsEvent.AdsConsentGiven,
            is AnalyticsEvent.AllBrandsTabClicked,
            AnalyticsEvent.AppBackgrounded,
            AnalyticsEvent.AppForegrounded,
            AnalyticsEvent.AppLaunched,
            is AnalyticsEvent.AppliedFilter,
            is AnalyticsEvent.ChangeCountry,
            is AnalyticsEvent.ChangedFilter,
            is AnalyticsEvent.ChangedGender,
            is AnalyticsEvent.ChangedSortOrder,
            AnalyticsEvent.ViewedWishlist,
            AnalyticsEvent.ClickedWishlist,
            AnalyticsEvent.ClickedBack,
            AnalyticsEvent.CheckoutCompleted,
            AnalyticsEvent.ClearedSearchHistory,
            is AnalyticsEvent.ClickedActivity,
            is AnalyticsEvent.ClickedAddToBag,
            is AnalyticsEvent.ClickedNotification,
            AnalyticsEvent.ClickedAppRating,
            AnalyticsEvent.ClickedBagIcon,
            AnalyticsEvent.ClickedBrandsTab,
            is AnalyticsEvent.ClickedBuyOptionCta,
            is AnalyticsEvent.ClickedCategoriesFilterType,
            is AnalyticsEvent.ClickedSizeSelectCategory,
            AnalyticsEvent.ClickedContactUs,
            is AnalyticsEvent.ClickedCookiesSettings,
            is AnalyticsEvent.ClickedDescription,
            AnalyticsEvent.ClickedDesignersTab,
            AnalyticsEvent.ClickedFeedback,
            is AnalyticsEvent.ClickedFollowBrand,
            is AnalyticsEvent.ClickedGender,
            AnalyticsEvent.ClickedGiftGuide,
            AnalyticsEvent.ClickedHeaderLogo,
            is AnalyticsEvent.ClickedMyLystQuickFilter,
            is AnalyticsEvent.ClickedNavigation,
            is AnalyticsEvent.ClickedNewInBrandRail,
            is AnalyticsEvent.ClickedOccasion,
            AnalyticsEvent.ClickedOrderStatus,
            AnalyticsEvent.ClickedPrivacyPolicy,
            is AnalyticsEvent.ClickedProduct,
            is AnalyticsEvent.ClickedQuickFilter,
            is AnalyticsEvent.ClickedFilterPill,
            is AnalyticsEvent.ClickedQuickFilterCancel,
            is AnalyticsEvent.ClearedQuickFilter,
            is AnalyticsEvent.ClickedRelatedProduct,
            is AnalyticsEvent.ClickedRelatedSaveProduct,
            is AnalyticsEvent.ClickedRelatedUnSaveProduct,
            is AnalyticsEvent.ClickedSaleProduct,
            is AnalyticsEvent.ClickedSalesBrandRail,
            is AnalyticsEvent.ClickedSaveProduct,
            AnalyticsEvent.ClickedSearchBar,
            AnalyticsEvent.ClickedContinueShopping,
            AnalyticsEvent.ScreenViewSettings,
            -> Unit

            // Each of these grouped lists ends in Unit; the split into several groups has no
            // effect on behaviour, and moving a case between groups changes nothing.
            AnalyticsEvent.ClickedSeeAll,
            AnalyticsEvent.ClickedSettings,
            AnalyticsEvent.ClickedSortButton,
            AnalyticsEvent.ClickedStoreLocator,
            is AnalyticsEvent.ClickedStyle,
            is AnalyticsEvent.ClickedUnsaveProduct,
            AnalyticsEvent.ClickedUpdateApp,
            AnalyticsEvent.ClickedViewBag,
            AnalyticsEvent.ClickedWriteReview,
            AnalyticsEvent.ClosedApp,
            is AnalyticsEvent.ViewedNewInBrandRail,
            AnalyticsEvent.CookieBannerShown,
            is AnalyticsEvent.CopiedProductLink,
            AnalyticsEvent.DarkModeEnabled,
            is AnalyticsEvent.DiscoveryClickedProduct,
            is AnalyticsEvent.DiscoveryClickedSaveProduct,
            is AnalyticsEvent.DiscoveryClickedUnSaveProduct,
            is AnalyticsEvent.DiscoveryScrolledLyst,
            is AnalyticsEvent.HomeBannerClicked,
            is AnalyticsEvent.HomeClickedLyst,
            is AnalyticsEvent.HomeClickedProduct,
            is AnalyticsEvent.HomeClickedSaveProduct,
            is AnalyticsEvent.HomeClickedUnSaveProduct,
            is AnalyticsEvent.HomeScrolledLyst,
            is AnalyticsEvent.HomeShopSimilarClicked,
            is AnalyticsEvent.HomeViewedUniqueLyst,
            is AnalyticsEvent.OnClickedDesigner,
            is AnalyticsEvent.OnSearchSubmitted,
            AnalyticsEvent.OnShareSheetOpened,
            is AnalyticsEvent.OnSizeSchemaSelected,
            is AnalyticsEvent.OnSizeSelected,
            is AnalyticsEvent.OnboardingBrandFollow,
            AnalyticsEvent.ViewedOnboardingBrandFollow,
            is AnalyticsEvent.OnboardingBrandsCompleted,
            is AnalyticsEvent.OnboardingBrandsMoreLikeThis,
            is AnalyticsEvent.OnboardingBrandsNextClicked,
            is AnalyticsEvent.Open,
            is AnalyticsEvent.OpenShared,
            is AnalyticsEvent.OpenedSizePicker,
            AnalyticsEvent.OpenedWishlist,
            AnalyticsEvent.PushPermissionGranted,
            is AnalyticsEvent.ReceivedBranchDeeplink,
            AnalyticsEvent.ReceivedPushToken,
            AnalyticsEvent.RefreshedFeed,
            AnalyticsEvent.RegisteredAccount,
            AnalyticsEvent.RegistrationFailed,
            AnalyticsEvent.RelatedProductsBannerShown,
            AnalyticsEvent.RelatedProductsCarouselShown,
            is AnalyticsEvent.RelatedProductsClickedProduct,
            is AnalyticsEvent.RelatedProductsClickedSaveProduct,
            is AnalyticsEvent.RelatedProductsClickedUnSaveProduct,
            is AnalyticsEvent.RelatedProductsScrolledLyst,
            is AnalyticsEvent.ClickedFavoritedLyst,
            is AnalyticsEvent.ScreenViewBrandFeed,
            AnalyticsEvent.ScreenViewCart,
            AnalyticsEvent.ScreenViewDesigners,
            is AnalyticsEvent.ScreenViewFeed,
            AnalyticsEvent.ViewedOrderHistory,
            AnalyticsEvent.ClickedOrderHistory,
            AnalyticsEvent.ScreenViewFilters,
            is AnalyticsEvent.ScreenViewFollowingFeed,
            AnalyticsEvent.ScreenViewForYou,
            AnalyticsEvent.ScreenViewFreeShipping,
            AnalyticsEvent.ScreenViewFullScreenImage,
            -> Unit

            is AnalyticsEvent.ScreenViewGallery,
            AnalyticsEvent.ScreenViewGenderPicker,
            is AnalyticsEvent.ScreenViewGenericCategoryFeed,
            AnalyticsEvent.ScreenViewHelp,
            AnalyticsEvent.ScreenViewLogin,
            AnalyticsEvent.ScreenViewNotifications,
            AnalyticsEvent.ScreenViewOnboarding,
            AnalyticsEvent.ScreenViewProfile,
            is AnalyticsEvent.ScreenViewSearchDesignerFeed,
            AnalyticsEvent.ScreenViewSearchHistory,
            AnalyticsEvent.ScreenViewSearchResults,
            AnalyticsEvent.ScreenViewSearchSuggestions,
            AnalyticsEvent.ScreenViewSelectCountry,
            AnalyticsEvent.ScreenViewSelectSize,
            AnalyticsEvent.ScreenViewSeller,
            is AnalyticsEvent.ScreenViewTopicFeed,
            AnalyticsEvent.ScreenViewWishlist,
            AnalyticsEvent.ScreenViewedCart,
            AnalyticsEvent.ScreenViewedCheckout,
            is AnalyticsEvent.ScreenViewedHome,
            AnalyticsEvent.ScreenViewedSearch,
            is AnalyticsEvent.ScrolledFeed,
            is AnalyticsEvent.SelectedCategoriesFilter,
            is AnalyticsEvent.SharedProduct,
            AnalyticsEvent.ShownAppRatingPrompt,
            AnalyticsEvent.ShownOnboarding,
            AnalyticsEvent.ShownPushPrompt,
            AnalyticsEvent.SignedIn,
            AnalyticsEvent.SignedOut,
            AnalyticsEvent.SkippedOnboarding,
            AnalyticsEvent.StartedApp,
            is AnalyticsEvent.ViewedCategories,
            is AnalyticsEvent.StartedCheckout,
            is AnalyticsEvent.UglAddToListClicked,
            AnalyticsEvent.UglCreateListClicked,
            AnalyticsEvent.UglCreateListCompleted,
            AnalyticsEvent.UglListNameEdited,
            AnalyticsEvent.UglListShared,
            is AnalyticsEvent.UglOpenUserGeneratedListClicked,
            AnalyticsEvent.UglRemoveFromListClicked,
            AnalyticsEvent.UglSaveListClicked,
            is AnalyticsEvent.UglUserGeneratedListBannerCloseClicked,
            is AnalyticsEvent.UglUserGeneratedListDeleteClicked,
            is AnalyticsEvent.UglUserGeneratedListDetailsViewed,
            is AnalyticsEvent.UsedAutoSuggest,
            is AnalyticsEvent.UsedKeywordSearch,
            is AnalyticsEvent.UserError,
            is AnalyticsEvent.ViewedDiscoveryDetails,
            AnalyticsEvent.ViewedFilters,
            is AnalyticsEvent.ViewedGallery,
            is AnalyticsEvent.ViewedImage,
            is AnalyticsEvent.ViewedInStockProduct,
            is AnalyticsEvent.ViewedNewInFeed,
            is AnalyticsEvent.ViewedOutOfStockProduct,
            is AnalyticsEvent.ViewedRelatedProducts,
            is AnalyticsEvent.ViewedSalesBrandRail,
            is AnalyticsEvent.ViewedSalesFeed,
            -> Unit
            is AnalyticsEvent.ClickedExternalLink -> Unit

            // Like the single-case branches around it, this one maps to Unit; sending it to Branch
            // would mean replacing Unit with a BranchEvent call, as in the TrackRPL branch.
            AnalyticsEvent.ClickedHelpCentre -> Unit

            // Ignored in the same way as the groups above; nothing is logged or stored.
            AnalyticsEvent.ClickedUnsubscribe -> Unit

            // Also ignored; no Branch call is made for this event.
            AnalyticsEvent.EmailVerified -> Unit

            is AnalyticsEvent.ViewedContent -> Unit

            is AnalyticsEvent.AddedToCart -> Unit

            is AnalyticsEvent.AddedToWishlist -> Unit

            is AnalyticsEvent.Searched -> Unit

            is AnalyticsEvent.SystemReceivedPushNotification -> Unit

            // Events not listed above are not sent to Branch either.
            else -> Unit
        }
    }

    /**
     * The user argument is not read at all: the Branch identity is always the device id, so every
     * user on the same device gets the same identity.
     */
    override fun setUser(user: UserProperties) {
        // Blocks the calling thread until fetchDeviceId returns. Branch.getInstance() depends on
        // the constructor having created the instance.
        runBlocking {
            // Branch skips an identity equal to the one it already holds.
            Branch.getInstance().setIdentity(deviceIdFetcher.fetchDeviceId().toString())
        }
    }

    /**
     * Super properties are not forwarded to Branch; the map is dropped.
     */
    override fun setSuperProperties(map: Map<String, String>) = Unit

    /**
     * Does not touch Branch, so the identity set by setUser stays in place; only reset clears it,
     * through logout.
     */
    override fun clearIdentity() = Unit

    /**
     * Has no effect here, so Branch tracking goes on whatever value is passed and track still logs
     * TrackRPL events.
     */
    override fun setTrackingEnabled(enabled: Boolean) = Unit

    /**
     * The context map is ignored; the session id metadata set in the constructor is the only extra
     * data attached to Branch requests.
     */
    override fun setContext(map: LinkedHashMap<*, *>) = Unit

    /**
     * Nothing is buffered here, since logEvent hands each purchase event to Branch at once, so
     * there is nothing to flush.
     */
    override fun flush() = Unit

    /**
     * Clears Branch's user state; a later setUser call sets the device id as identity again.
     */
    override fun reset() {
        // Uses the instance created in the constructor, so reset must not run before this tracker
        // has been built.
        Branch.getInstance().logout()
    }
}
