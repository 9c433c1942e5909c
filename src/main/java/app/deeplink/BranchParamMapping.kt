package app.deeplink

import app.analytics2.CompositeAnalyticsTracker
import app.prefs.PreferencesStore
import app.util2.StringResolver
import app.util2.TimeSource
import branch.BranchValue
import checkout2.PaymentProvider
import jalnetec.CardIconMapper
import payment.PaymentDetail

/**
 * The meaning of `source` and `keyMap` depends on the constructor; only the tracker constructor
 * stores an actual map in `keyMap`.
 */
class BranchParamMapping private constructor(val source: Any, val keyMap: Any) {

    /**
     * Left side is the incoming parameter name, right side the name it is kept under. Only the
     * Branch "~" keys are renamed.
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
     * Here `keyMap` holds the TimeSource, not a map.
     */
    constructor(
        sharedPreferences: PreferencesStore,
        timeProvider: TimeSource
    ) : this(source = sharedPreferences, keyMap = timeProvider)

    companion object {
        // Null in gives null out. Because this `when` is used as a value, each new PaymentProvider
        // subtype needs a branch here.
        fun toDomainValue(paymentProvider: PaymentProvider?) = when (paymentProvider) {
            is PaymentProvider.TokenProvider -> PaymentDetail.Token(paymentProvider.value)
            is PaymentProvider.IntentProvider -> PaymentDetail.Intent(paymentProvider.value)
            null -> null
        }
    }

    constructor(strings: StringResolver, iconProvider: CardIconMapper) : this(
        source = strings,
        keyMap = iconProvider
    )

    /**
     * The casts to Any select the private primary constructor; without them this call would
     * resolve to this same overload.
     */
    constructor(source: BranchValue, keyMap: BranchValue) : this(source as Any, keyMap as Any)
}
