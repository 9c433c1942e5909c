package app.analytics.events

/**
 * Analytics event
 */
sealed class AnalyticsEvent {

    /**
     * Subclasses are limited to this file, so adding one makes every exhaustive `when` over
     * AnalyticsEvent fail to compile until it handles the new case. The type may be null, so a
     * suggestion can be recorded with only its query. Data classes here compare by all their
     * fields.
     */
    data class UsedAutoSuggest(val query: String, val type: String?) : AnalyticsEvent()

    data class UsedKeywordSearch(val query: String) : AnalyticsEvent()

    /**
     * Events without a payload are objects, so each has a single shared instance and equals only
     * itself.
     */
    object EventE1 : AnalyticsEvent()

    object EventE2 : AnalyticsEvent()

    object EventF0 : AnalyticsEvent()

    object EventD3 : AnalyticsEvent()

    object EventI0 : AnalyticsEvent()

    object EventD1 : AnalyticsEvent()

    object EventH0 : AnalyticsEvent()

    object PlainEventG1 : AnalyticsEvent()

    data class ScreenViewSearchDesignerFeed(val designerSlug: String) : AnalyticsEvent()

    object EventQ1 : AnalyticsEvent()

    object EventF2 : AnalyticsEvent()

    object EventP1 : AnalyticsEvent()

    object EventY5 : AnalyticsEvent()

    data class AddPaymentMethodError(val label: String) : AnalyticsEvent()

    object EventR5 : AnalyticsEvent()

    object ScreenEventA : AnalyticsEvent()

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

    data class CompletedOnboardingGender(val eventGender: Gender) : AnalyticsEvent()

    object EventK5 : AnalyticsEvent()

    data class ChangedGender(val eventGender: Gender) : AnalyticsEvent()

    object EventW5 : AnalyticsEvent()

    object PlainEventR : AnalyticsEvent()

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

    data class ChangeCountry(val countryCode: String) : AnalyticsEvent()

    object EventL5 : AnalyticsEvent()

    /**
     * One event covers both directions: follow is true for a follow and false for an unfollow.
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

    data class ClickedCookiesSettings(val setting: CookiesSetting, val enabled: Boolean) : AnalyticsEvent()

    data class ClickedGender(val eventGender: Gender) : AnalyticsEvent()

    /**
     * allowEmails is always set, while allowPush may be null, so the push choice can be left
     * unrecorded.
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
}
