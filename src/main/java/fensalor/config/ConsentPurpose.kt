package fensalor.config

/**
 * The app's feature flags. apiName is the name the configuration response gives the flag under
 * (only "and_" names are read, see FensalorConfigurationActor.applyFeatureFlags); defaultValue is
 * used while the configuration does not name the flag.
 */
enum class ConsentPurpose(val apiName: String, val defaultValue: Boolean) {
    PERSONALIZE_ADS("and_personalize_ads", false),
    FACEBOOK_DEEPLINK("and_facebook_deeplink", false),
    PDP_SHARE("and_pdp_share", false),
    DISCLAIMER_BANNER("and_disclaimer_banner", false),
    HIGH_LEVEL_SIZE_CATEGORY("and_high_level_size_category", false),
    UNHAPPY_SIZE_PATH("and_unhappy_size_path", false),
    NEW_FILTER_UI("and_new_filter_ui", false),
    QUICK_FILTER_SCROLL("and_quick_filter_scroll", false),
    NATIVE_CHECKOUT_ENABLED_GB("and_native_checkout_enabled_gb", false),
    NATIVE_CHECKOUT_ENABLED_USA("and_native_checkout_enabled_usa", false),
    NATIVE_CHECKOUT_GOOGLE_PAY_OPTION("and_native_checkout_google_pay_option", false),
    NATIVE_CHECKOUT_SEARCH_ADDRESS("and_native_checkout_search_address", false)
}
