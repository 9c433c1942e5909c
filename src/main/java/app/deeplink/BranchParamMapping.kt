/*
 * Bundles a source object with a key map, both typed Any so that three constructors can fill them
 * with different pairs. The tracker constructor stores a fixed map that renames incoming link
 * parameters, while the other two constructors store their arguments unchanged in source and
 * keyMap.
 */
package app.deeplink

import app.analytics2.CompositeAnalyticsTracker
import app.prefs.PreferencesStore
import app.util2.StringResolver
import app.util2.TimeSource
import jalnetec.CardIconMapper

class BranchParamMapping private constructor(val source: Any, val keyMap: Any) {

    /**
     * Most keys map to themselves; only the three tilde-prefixed keys are renamed, for example
     * ~channel becomes branch_utm_source.
     */
    constructor(tracker: CompositeAnalyticsTracker) : this(
        source = tracker,
        keyMap = mapOf(
            "user_id" to "user_id",
            "web_session_id" to "web_session_id",
            "web_device_id" to "web_device_id",
            "web_pageview_id" to "web_pageview_id",
            "page_type" to "page_type",
            "page_sub_type" to "page_sub_type",
            "atc_campaign" to "atc_campaign",
            "atc_content" to "atc_content",
            "atc_country" to "atc_country",
            "atc_medium" to "atc_medium",
            "atc_source" to "atc_source",
            "atc_term" to "atc_term",
            "utm_campaign" to "utm_campaign",
            "utm_content" to "utm_content",
            "utm_country" to "utm_country",
            "utm_medium" to "utm_medium",
            "utm_source" to "utm_source",
            "utm_term" to "utm_term",
            "~campaign" to "branch_utm_campaign",
            "~channel" to "branch_utm_source",
            "~feature" to "branch_utm_medium"
        )
    )

    /**
     * Here keyMap holds the time source rather than a map, so readers must check its type before
     * using it.
     */
    constructor(
        sharedPreferences: PreferencesStore,
        timeProvider: TimeSource
    ) : this(source = sharedPreferences, keyMap = timeProvider)

    constructor(strings: StringResolver, iconProvider: CardIconMapper) : this(
        source = strings,
        keyMap = iconProvider
    )
}
