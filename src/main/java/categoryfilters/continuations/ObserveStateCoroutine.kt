/*
 * Renders every state the view model publishes; collection never completes, so only cancellation
 * ends it.
 */
package categoryfilters.continuations

import com.dalterel.feature_advanced_filters.level_up_filters.view.categories.CategoryFiltersBottomSheetFragment

internal suspend fun observeState(fragment: CategoryFiltersBottomSheetFragment): Nothing = fragment
    .viewModel
    .state
    .collect(StateCollector(fragment))
