/*
 * Turns a tapped landing-feed category into one active filter and emits an event that opens that
 * category's details. It tracks analytics first, then maps the category's query key to a filter
 * level. Last, it builds the filter from the category's value, label and pre-filter flag.
 */
package search.landing.interaction

import app.analytics.events.AnalyticsEvent
import kotlin.collections.listOf as wrapInList
import app.feed.listeners.QuickFilterAction
import app.feed3.FeedItem
import app.filters2.AdvancedFilters
import app.filters2.FilterCategoryConstants
import app.filters2.FilterType
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel

/**
 * When user clicks the category from landing feed.
 */
internal class OnCategorySelected(
    private val viewModel: ValroToViewModel,
    private val category: FeedItem.Category
) {
    suspend operator fun invoke() {
        viewModel.tracker.track(AnalyticsEvent.EmptyEventEleven)

        // Brand and size keys get their own levels; every other FilterType falls back to CATEGORY.
        val categoryType = when (FilterType.fromQueryKey(category.type)) {
            FilterType.BRANDS -> FilterCategoryConstants.BRAND
            FilterType.SIZES -> FilterCategoryConstants.SIZE
            else -> FilterCategoryConstants.CATEGORY
        }

        // The type is looked up from the same query key again, so level and type always agree.
        val filter = AdvancedFilters(
            level = categoryType,
            value = category.value,
            available = true,
            active = true,
            type = FilterType.fromQueryKey(category.type),
            label = category.label,
            preFilter = category.isPreFilter,
            state = QuickFilterAction.ResetAction,
            children = emptyList()
        )

        // The label is passed both as the screen title and inside the filter; wrapInList is
        // listOf, so the list holds only this filter.
        viewModel.eventFlow.emit(
            ValroToEvent.OpenCategoryDetails(
                category.label,
                wrapInList(filter)
            )
        )
    }
}
