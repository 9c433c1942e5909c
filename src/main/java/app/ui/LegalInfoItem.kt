package app.ui

/** The entries of the legal info screen. */
enum class LegalInfoItem {
    TermsAndConditions,
    PrivacyPolicy,
    CookiePolicy,
    Licenses,
    CookieConsent,
    CookieSettings,
    BuyingFromIndividuals,
    ProductRankingInfo,
}
