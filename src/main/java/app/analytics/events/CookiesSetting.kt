package app.analytics.events

/**
 * Cookie-consent toggle that a ClickedCookiesSettings event names.
 */
enum class CookiesSetting {
    SITE_CUSTOMIZATION,
    ANALYTICS,
    ADVERTISING,
    CCPA,
    ;
}
