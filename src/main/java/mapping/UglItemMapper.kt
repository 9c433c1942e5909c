package mapping

import app.analytics2.CompositeAnalyticsTracker

/**
 * Hands the tracker to GetDeeplinkFromJsonUseCase as its customer id extractor, like the holders
 * in app.deeplink (ListCollector, AtcUtmKeyMap, BranchParamMapping, DeeplinkResultMapper).
 */
class UglItemMapper(tracker: CompositeAnalyticsTracker) {
    val source: Any? = tracker
}
