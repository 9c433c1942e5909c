package app.deeplink

import app.analytics2.CompositeAnalyticsTracker

/**
 * Hands the tracker to GetDeeplinkFromJsonUseCase, like the other holders in this package
 * (ListCollector, AtcUtmKeyMap, BranchParamMapping, DeeplinkResultMapper).
 */
class MarketingParamsSource(tracker: CompositeAnalyticsTracker) {
    val source: Any? = tracker
}
