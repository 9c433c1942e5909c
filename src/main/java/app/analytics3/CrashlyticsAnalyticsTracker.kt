/*
 * Maps analytics tracker calls onto messages and crash-reporter user data instead of sending
 * events to an analytics backend. Most methods build a string and hand it, wrapped in a lambda, to
 * i. Track first turns each event into a label through one large when. Only setUser touches
 * CrashReporter, copying user id, country and gender changes into it. The class holds no fields,
 * so calls can come in any order and nothing carries over from one call to the next.
 */
package app.analytics3

import app.analytics.events.AnalyticsEvent
import app.analytics.events.Department
import app.analytics.events.UserProperties
import app.analytics.events.UserPropertyChange
import app.analytics2.AnalyticsTracker
import app.logging.i
import bb.CrashReporter
import java.util.UUID

/**
 * Every override either passes a message to i, writes to CrashReporter in setUser, or does
 * nothing.
 */
class CrashlyticsAnalyticsTracker : AnalyticsTracker {
    /**
     * Runs track and then always returns null, so callers that need an event UUID get none from
     * this tracker; nothing in this body suspends.
     */
    override suspend fun trackAndGetUUID(event: AnalyticsEvent): UUID? {
        track(event)
        return null
    }

    /**
     * The whole map goes into the message through its toString, so an empty map yields "{}" after
     * the colon; nothing is stored.
     */
    override fun setSuperProperties(context: Map<String, String>) {
        i { "Deeplink Marketing Params: $context" }
    }

    /**
     * Only emits a fixed message; no CrashReporter value is cleared here, so a user id set by
     * setUser stays until setUser receives Clear.
     */
    override fun clearIdentity() {
        i { "Reporting on the next screen view deeplink params" }
    }

    /**
     * Builds a label for the event inside the lambda passed to i; the event itself is not
     * forwarded anywhere else.
     */
    override fun track(event: AnalyticsEvent) {
        i {
            // Object cases match by equality, while the is cases match any instance of a
            // data-carrying subtype and ignore its fields. For example, two AppliedFilter events
            // with different contents both yield just "AppliedFilter". Events not listed fall
            // through to else.
            when (event) {
                AnalyticsEvent.ClickedOnboardingBrands -> "AcceptedCookiesPolicy"
                AnalyticsEvent.AllowMarketingEmails -> "AllowMarketingEmails"
                AnalyticsEvent.AppInBackground -> "AppInBackground"
                AnalyticsEvent.AppInForeground -> "AppInForeground"
                is AnalyticsEvent.AppliedFilter -> "AppliedFilter"
                AnalyticsEvent.ClickedBack -> "ClearedFilter"
                AnalyticsEvent.ClearedKeywordSearch -> "ClearedKeywordSearch"
                AnalyticsEvent.ClickedAboutBrand -> "ClickedAboutBrand"
                AnalyticsEvent.ClickedAllSales -> "ClickedAllSales"
                AnalyticsEvent.ClickedAllNewIn -> "ClickedAllNewIn"
                AnalyticsEvent.ClickedHelpAndFaq -> "ClickedHelpAndFaq"
                AnalyticsEvent.ClickedKeywordSearch -> "ClickedKeywordSearch"
                AnalyticsEvent.ClickedSignOut -> "ClickedSignOut"
                AnalyticsEvent.ClickedSignup -> "ClickedSignup"
                AnalyticsEvent.ClickedSkipSignup -> "ClickedSkipSignup"
                AnalyticsEvent.ClickedSortOrder -> "ClickedSortOrder"
                AnalyticsEvent.ClickedWithEmail -> "ClickedWithEmail"
                AnalyticsEvent.ClosedSizePicker -> "ClosedSizePicker"
                AnalyticsEvent.DenyMarketingEmails -> "DenyMarketingEmails"
                AnalyticsEvent.OnSizeSchemaPickerOpened -> "OnSizeSchemaPickerOpened"
                AnalyticsEvent.ViewedOnboardingBrandFollow -> "OnboardingBrandSearch"
                is AnalyticsEvent.OpenedSizePicker -> "OpenedSizePicker"
                AnalyticsEvent.CcpaScreenViewedEvent -> "ScreenViewCCPACookiesPolicy"
                AnalyticsEvent.ScreenViewCategoriesFilter -> "ScreenViewCategoriesFilter"
                AnalyticsEvent.ScreenViewCookiesPolicyCustomisation -> "ScreenViewCookiesPolicyCustomisation"
                AnalyticsEvent.ScreenViewGDPRCookiesPolicy -> "ScreenViewGDPRCookiesPolicy"
                AnalyticsEvent.ScreenViewGenderSelector -> "ScreenViewGenderSelector"
                AnalyticsEvent.ScreenViewGenericFeed -> "ScreenViewGenericFeed"
                AnalyticsEvent.ScreenViewMarketingEmails -> "ScreenViewMarketingEmails"
                AnalyticsEvent.ScreenViewOnboardingBrands -> "ScreenViewOnboardingBrands"
                AnalyticsEvent.ScreenViewSales -> "ScreenViewSales"
                AnalyticsEvent.ScreenViewNewIn -> "ScreenViewNewIn"
                AnalyticsEvent.ScreenViewFollowBrandSales -> "ScreenViewFollowBrandSales"
                AnalyticsEvent.ScreenViewSearchFeed -> "ScreenViewSearchFeed"
                AnalyticsEvent.ScreenViewValroTo -> "ScreenViewValroTo"
                AnalyticsEvent.ScreenViewSearchRetailerFeed -> "ScreenViewSearchRetailerFeed"
                AnalyticsEvent.ScreenViewSettings -> "ScreenViewSettings"
                AnalyticsEvent.ScreenViewSignIn -> "ScreenViewSignIn"
                AnalyticsEvent.ScreenViewSignUp -> "ScreenViewSignUp"
                AnalyticsEvent.ScreenViewWelcome -> "ScreenViewWelcome"
                AnalyticsEvent.ScreenViewedAutoSuggest -> "ScreenViewedAutoSuggest"
                AnalyticsEvent.SignInFailed -> "SignInFailed"
                AnalyticsEvent.SignedInWithEmail -> "SignedInWithEmail"
                AnalyticsEvent.ShowFilters -> "ViewedFeedFilter"
                AnalyticsEvent.SignedUpWithEmail -> "SignedUpWithEmail"
                AnalyticsEvent.CheckoutCompleted -> "CheckoutCompleted"
                AnalyticsEvent.ScreenViewCheckout -> "ScreenViewCheckout"
                AnalyticsEvent.ScreenViewCheckoutThankYou -> "ScreenViewCheckoutThankYou"
                AnalyticsEvent.CheckoutFailed -> "CheckoutFailed"
                AnalyticsEvent.ScreenViewFeedSaveForLater -> "ScreenViewFeedSaveForLater"
                AnalyticsEvent.ScreenViewWishList -> "ScreenViewWishList"
                AnalyticsEvent.CompletedOnboarding -> "CompletedOnboarding"
                AnalyticsEvent.ScreenViewedLoadingLanding -> "ScreenViewedLoadingLanding"
                AnalyticsEvent.UglAddToListLongPressed -> "UglAddToListLongPressed"
                AnalyticsEvent.UglAddToListDismissed -> "UglAddToListDismissed"
                AnalyticsEvent.UglCreateNewListClicked -> "UglCreateNewListClicked"
                AnalyticsEvent.UglSaveNewListClicked -> "UglSaveNewListClicked"
                AnalyticsEvent.UglSelectedListClicked -> "UglSelectedListClicked"
                AnalyticsEvent.UglDeselectedListClicked -> "UglDeselectedListClicked"
                AnalyticsEvent.ClickedWithGoogle -> "ClickedWithGoogle"
                AnalyticsEvent.ClickedWithFacebook -> "ClickedWithFacebook"
                AnalyticsEvent.ClickedShare -> "ClickedShare"
                AnalyticsEvent.ClickedComparePrices -> "ClickedComparePrices"
                AnalyticsEvent.ScreenViewStoreComparisonFeed -> "ScreenViewStoreComparisonFeed"
                AnalyticsEvent.SignInWithFacebook -> "SignInWithFacebook"
                AnalyticsEvent.SignInWithGoogle -> "SignInWithGoogle"
                AnalyticsEvent.SignedUpWithFacebook -> "SignedUpWithFacebook"
                AnalyticsEvent.SignedUpWithGoogle -> "SignedUpWithGoogle"
                AnalyticsEvent.ProductDetailsSizeAlertClicked -> "ProductDetailsSizeAlertClicked"
                AnalyticsEvent.ProductDetailsNotificationSettingsClicked -> "ProductDetailsNotificationSettingsClicked"
                AnalyticsEvent.AllBrandsScrubberClicked -> "AllBrandsScrubberClicked"
                AnalyticsEvent.AllBrandsMyBrandClicked -> "AllBrandsMyBrandClicked"
                AnalyticsEvent.AllBrandsAllBrandClicked -> "AllBrandsAllBrandClicked"
                AnalyticsEvent.AllBrandsScreenViewed -> "AllBrandsScreenViewed"
                AnalyticsEvent.ClickedOpenAllCategories -> "ClickedOpenAllCategories"
                AnalyticsEvent.ClickedMyLists -> "ClickedMyLists"
                AnalyticsEvent.ClickedWishlistTab -> "ClickedWishlistTab"
                AnalyticsEvent.DismissedShortForm -> "DismissedShortForm"
                AnalyticsEvent.SystemRegisterPushNotification -> "SystemRegisterPushNotification"
                AnalyticsEvent.ClearedSearch -> "PurchaseAuthenticationFailed"
                AnalyticsEvent.ClickedPlaceOrder -> "PurchaseAuthenticationSucceeded"
                AnalyticsEvent.StartFillingShippingForm -> "StartFillingShippingForm"
                AnalyticsEvent.SubmitShippingForm -> "SubmitShippingForm"
                is AnalyticsEvent.NotificationsDismissed -> "ClearAllAlertsButton"
                is AnalyticsEvent.ClickedShowAllNotifications -> "ClickedShowAllAlerts"
                AnalyticsEvent.ClickedSaleHeader -> "AllowPushNotifications"
                AnalyticsEvent.ClickNextMarketingEmails -> "ClickNextMarketingEmails"
                AnalyticsEvent.RejectedPushNotifications -> "RejectedPushNotifications"
                AnalyticsEvent.ClickedShippingFormSection -> "ClickedShippingFormSection"
                AnalyticsEvent.CompletedShippingFormRequest -> "CompletedShippingFormRequest"
                AnalyticsEvent.FailedShippingFormRequest -> "FailedShippingFormRequest"
                AnalyticsEvent.ScrolledReviewOrder -> "ScrolledReviewOrder"

                // Every other event is logged by its string form.
                else -> event.toString()
            }
        }
    }


    /**
     * Puts the map's toString into the message; keys and values of any type are accepted because
     * the map is star-projected, and nothing is kept.
     */
    override fun setContext(data: LinkedHashMap<*, *>) {
        i { "Deeplink WebInfo Params: $data" }
    }

    /**
     * Nothing is buffered by this class, so flush only emits a marker message.
     */
    override fun flush() {
        i { "flush" }
    }

    /**
     * Handles each of the three properties independently. A Remove or Append change leaves the
     * reporter's current value untouched, Clear writes an empty value, and Update writes the new
     * one.
     */
    override fun setUser(userProperties: UserProperties) {
        // Fetched on each call rather than kept in a field, which keeps the class free of state.
        val crashlytics = CrashReporter.getInstance()
        // Clear and Remove are matched as objects and Update and Append by type; the Update branch
        // gets a smart-cast userId so its value is reachable.
        when (val userId = userProperties.userId) {
            // Clearing writes an empty string as the id rather than leaving the previous id in
            // place.
            UserPropertyChange.Clear -> crashlytics.setUserId("")
            UserPropertyChange.Remove -> { /* No-op */
            }
            is UserPropertyChange.Update -> {
                // The id goes through toString, so any value type is accepted; a numeric id 42
                // becomes "42".
                crashlytics.setUserId(userId.value.toString())
            }

            is UserPropertyChange.Append -> { /* No-op */
            }
        }
        // Same pattern as the id, under a fixed custom key; the Update value is written as is,
        // with no conversion.
        when (val country = userProperties.userCountry) {
            UserPropertyChange.Clear -> {
                crashlytics.setCustomKey("CRASHLYTICS_KEY_USER_COUNTRY", "")
            }

            UserPropertyChange.Remove -> { /* No-op */
            }

            is UserPropertyChange.Update -> {
                crashlytics.setCustomKey("CRASHLYTICS_KEY_USER_COUNTRY", country.value)
            }

            is UserPropertyChange.Append -> { /* No-op */
            }
        }
        // Gender is stored as a single letter derived from a Department value, under its own
        // custom key.
        when (val userGender = userProperties.userGender) {
            UserPropertyChange.Clear -> {
                crashlytics.setCustomKey("CRASHLYTICS_KEY_USER_GENDER", "")
            }

            UserPropertyChange.Remove -> { /* No-op */
            }

            is UserPropertyChange.Update -> {
                // The cast throws ClassCastException if an Update carries anything other than a
                // Department, so callers must pass only Department values. For example,
                // Department.WOMENSWEAR is stored as "F" and Department.MENSWEAR as "M".
                crashlytics.setCustomKey(
                    "CRASHLYTICS_KEY_USER_GENDER",
                    when (userGender.value as Department) {
                        Department.MENSWEAR -> "M"
                        Department.WOMENSWEAR -> "F"
                    }
                )
            }

            is UserPropertyChange.Append -> { /* No-op */
            }
        }
    }

    /**
     * Only emits a marker; no CrashReporter key or user id is reset, so values written by setUser
     * persist.
     */
    override fun reset() {
        i { "reset" }
    }

    /**
     * The flag is ignored, so messages to i and CrashReporter writes continue whether tracking is
     * on or off.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        // noop
    }
}
