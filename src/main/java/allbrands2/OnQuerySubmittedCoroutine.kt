package allbrands2

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel

/**
 * Only records the query for analytics; nothing is loaded or filtered here.
 */
fun AllBrandsViewModel.onQuerySubmitted(query: String) {
    navigator.track(AnalyticsEvent.UsedKeywordSearch(query))
}
