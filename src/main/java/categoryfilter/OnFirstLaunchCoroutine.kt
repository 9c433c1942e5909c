/*
 * Records that the category filter was viewed, then loads the categories, suspending until loading
 * returns.
 */
package categoryfilter

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel

suspend fun CategoriesFilterViewModel.onFirstLaunch() {
    analytics.track(AnalyticsEvent.CategoriesFilterViewed)
    loadCategories()
}
