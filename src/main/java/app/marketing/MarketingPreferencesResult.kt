/*
 * Repository outcomes; only Success carries data, and both error cases are singletons.
 */
package app.marketing

sealed class MarketingPreferencesResult {
    data class Success(val preferences: List<MarketingItem>) : MarketingPreferencesResult()
    object ParseError : MarketingPreferencesResult()
    object NetworkError : MarketingPreferencesResult()
}
