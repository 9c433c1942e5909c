/*
 * Holds a fixed table that maps both atc_ and utm_ query keys to their utm_ names, so either
 * spelling resolves to one key; the constructor's tracker is kept only as source.
 */
package app.deeplink

import app.analytics2.CompositeAnalyticsTracker

class AtcUtmKeyMap(source: CompositeAnalyticsTracker) {
    val source: Any? = source

    val keyMap: Map<String, String> = mapOf(
        "atc_campaign" to "utm_campaign",
        "atc_content" to "utm_content",
        "atc_country" to "utm_country",
        "atc_medium" to "utm_medium",
        "atc_source" to "utm_source",
        "atc_term" to "utm_term",
        "utm_campaign" to "utm_campaign",
        "utm_content" to "utm_content",
        "utm_country" to "utm_country",
        "utm_medium" to "utm_medium",
        "utm_source" to "utm_source",
        "utm_term" to "utm_term"
    )

}
