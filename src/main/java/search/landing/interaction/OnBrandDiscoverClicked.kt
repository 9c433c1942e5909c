/*
 * Handles the discover-brands button: it records an analytics event, then emits an event that
 * opens all brands with the brands tab selected.
 */
package search.landing.interaction

import app.analytics.events.AnalyticsEvent
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel

/**
 * When the "discover brands" button is clicked.
 */
internal class OnBrandDiscoverClicked(
    private val viewModel: ValroToViewModel
) {
    suspend operator fun invoke() {
        viewModel.tracker.track(AnalyticsEvent.EmptyEventThirteen)
        viewModel.eventFlow.emit(ValroToEvent.OpenAllBrands(openAllBrandsTab = true))
    }
}
