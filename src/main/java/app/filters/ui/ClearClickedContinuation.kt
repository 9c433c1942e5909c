package app.filters.ui

import app.analytics.events.AnalyticsEvent
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel

/**
 * The sheet's clear (the footer's secondary button, app.ui.DispatchingClickListener's brand case):
 * tracks the clear, then unchecks every brand, keeping the letter sections where they are.
 */
internal class ClearClickedContinuation(private val viewModel: BrandFiltersViewModel) {
    fun invoke() {
        viewModel.repository.track(AnalyticsEvent.ClearedQuickFilter("designer_slug"))
        val options = viewModel.stateFlow.value.brands.map { if (it is FilterOption.Brand) it.copy(isChecked = false) else it }
        viewModel.updateBrands(viewModel.stateFlow.value.title, options)
    }
}
