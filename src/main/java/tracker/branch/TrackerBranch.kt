package tracker.branch

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.UserProperties
import app.analytics2.AnalyticsTracker
import app.device2.DeviceIdFetcher
import app.session.SessionIdProvider
import branch.Branch
import branch.BranchAliasRequest
import branch.BranchConfig
import branch.BranchError
import branch.BranchLogoutRequest
import branch.BranchRequest
import branchevent.BranchEvent
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import app.util.AppHelpers
import java.util.LinkedHashMap
import java.util.UUID

class TrackerBranch :
    AnalyticsTracker {
    private val context: Context

    constructor(
        context: Context,
        deviceIdFetcher: DeviceIdFetcher,
        sessionIdProvider: SessionIdProvider,
    ) {
        this.context = context
        this.deviceIdFetcher = deviceIdFetcher
        // The null check and the setup share one lock on the Branch class. If two trackers are
        // built at once, this creates at most one instance and loads preinstall data once. The
        // config is assigned before the instance is created.
        synchronized(Branch::class.java) {
            if (Branch.instance == null) {
                BranchConfig.instance = BranchConfig.create(context)
                Branch.instance =
                    Branch.getAutoInstance(
                        context,
                        BranchConfig.getKey(context)
                    )
                AppHelpers.loadPreinstallFromSystemProperty(
                    Branch.instance,
                    context
                )
            }
        }
        // runBlocking holds the constructing thread until the session ID is available. The
        // metadata is set on every construction, even when the instance already existed, so the
        // latest tracker's session ID wins.
        val sessionId =
            runBlocking { sessionIdProvider.getSessionId().toString() }
        Branch.getInstance().setRequestMetadata("app_session_id", sessionId)
    }

    private val deviceIdFetcher: DeviceIdFetcher

    /**
     * Branch gives back no event ID, so the result is always null after the event is passed to
     * track.
     */
    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        track(event)
        return null
    }

    /**
     * Only TrackRPL is forwarded to Branch. Every other listed event is accepted and does nothing.
     */
    override fun track(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.TrackRPL -> {
                val mAnalyticsEvent = BranchEvent()
                // A null revenue leaves the event without a "revenue" key instead of storing a
                // null value.
                if (event.revenue != null) {
                    try {
                        mAnalyticsEvent.eventData.put("revenue", event.revenue)
                    } catch (e: JSONException) {
                        // A failed put is only printed. The event is still queued without that
                        // field.
                        e.printStackTrace()
                    }

                } else {
                    mAnalyticsEvent.eventData.remove("revenue")
                }
                try {
                    mAnalyticsEvent.eventData.put("description", "Purchase RPL")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The request path depends on the kind of event being logged.
                val requestPath = if (mAnalyticsEvent.isValid) 13 else 14
                // If there is no Branch instance, the event is dropped without any error.
                if (Branch.getInstance() != null) {
                    Branch.getInstance().queue(mAnalyticsEvent.LogEventRequest(context, requestPath))
                }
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
            AnalyticsEvent.AddedPaymentMethod,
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

            AnalyticsEvent.ClickedHelpCentre -> Unit

            AnalyticsEvent.ClickedUnsubscribe -> Unit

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
     * The alias is the device ID from deviceIdFetcher, not a value from user. runBlocking holds
     * the calling thread while the ID is fetched.
     */
    override fun setUser(user: UserProperties) {
        runBlocking {
            val b: Branch = Branch.getInstance()
            val r = BranchAliasRequest(
                b.context,
                deviceIdFetcher.fetchDeviceId().toString()
            )
            // The alias request is not queued if it is cancelled, if BranchRequest.canSend is
            // false, or if its identity is missing, empty or equal to the stored "bnc_identity". A
            // JSON error while reading the identity also counts as a skip.
            var skip = r.isCancelled
            if (!skip) {
                if (!BranchRequest.canSend(b.context)) {
                    // This is the only skip reason that reports an error through the callback,
                    // with code -102.
                    r.callback?.onFinished(null, BranchError("Trouble setting the user alias.", -102))
                    skip = true
                } else {
                    try {
                        val alias = r.params.getString("identity")
                        skip = alias == null
                                || alias.length == 0
                                || (alias == r.prefHelper.getString("bnc_identity"))
                    } catch (ignored: JSONException) {
                        skip = true
                    }
                }
            }
            // A second lookup separates the reasons for skipping. Only when the identity matches
            // the stored "bnc_identity" does the callback get the stored install params. A
            // cancelled request, a missing or empty identity, or a JSON error gets nothing further
            // here.
            if (skip) {
                try {
                    val alias = r.params.getString("identity")
                    skip =
                        (alias != null) && (alias == r.prefHelper.getString("bnc_identity"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A JSON error here leaves skip false, so the callback is not given the
                    // install params.
                    skip = false
                }
                // The alias is already set: report the stored install params instead.
                if (skip) {
                    // The install params are read from Branch.instance, which the constructor
                    // filled in under the lock.
                    val installReferringParams: Branch =
                        Branch.instance
                    r.callback?.onFinished(
                        Branch.convertToMap(installReferringParams.prefHelper.getString("bnc_install_params")),
                        null
                    )
                }
            } else {
                b.queue(r)
            }
        }
    }

    /**
     * These calls have no Branch counterpart in this tracker and do nothing.
     */
    override fun setSuperProperties(map: Map<String, String>) = Unit

    override fun clearIdentity() = Unit

    override fun setTrackingEnabled(enabled: Boolean) = Unit

    override fun setContext(map: LinkedHashMap<*, *>) = Unit

    override fun flush() = Unit

    /**
     * A cancelled logout, or one that canSend rejects, is dropped without any callback or error.
     */
    override fun reset() {
        val mBranch = Branch.getInstance()

        val req: BranchLogoutRequest = BranchLogoutRequest(mBranch.context)
        if (!req.isCancelled && BranchRequest.canSend(mBranch.context)) {
            mBranch.queue(req)
        }
    }
}
