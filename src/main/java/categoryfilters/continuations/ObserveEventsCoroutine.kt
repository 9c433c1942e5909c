package categoryfilters.continuations

import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersBottomSheetFragment

/**
 * Collects the view model's events and handles them in the fragment.
 */
internal suspend fun observeEvents(fragment: CategoryFiltersBottomSheetFragment): Nothing = fragment
    .viewModel
    .events
    .collect(EventCollector(fragment))
