/*
 * Records a submitted search query as a keyword-search analytics event and changes no state. The
 * wrapper class runs it as a coroutine body and ignores the scope.
 */
package allbrands2

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel

fun AllBrandsViewModel.onQuerySubmitted(query: String) {
    navigator.track(AnalyticsEvent.UsedKeywordSearch(query))
}

/** The search box's submit (AllBrandsFragment.onSearchSubmitted) as the coroutine it launches: [onQuerySubmitted]. */
class OnQuerySubmittedCoroutine(private val viewModel: AllBrandsViewModel, private val query: String) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onQuerySubmitted(query)
}
