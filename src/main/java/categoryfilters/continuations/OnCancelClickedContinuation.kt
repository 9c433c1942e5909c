package categoryfilters.continuations

import app.analytics.events.AnalyticsEvent
import categoryfilters.continuations.CategoryFilterEvent.Dismiss as DISMISS
import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersViewModel

/**
 * Handles when the cancel button is clicked.
 *
 * Tracks the event and emits a dismiss command to be executed at the listener.
 */
internal suspend fun onCancelClicked(viewModel: CategoryFiltersViewModel) {
    viewModel.repository.track(
        AnalyticsEvent.ClickedQuickFilterCancel("category")
    )
    // The dismiss command is emitted only after the cancel event has been tracked; the listener
    // acts on it.
    viewModel.mutableEvents.emit(DISMISS)
}
