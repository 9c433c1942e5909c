/*
 * Fetches advanced category filters for a query and destination, setting isLoading around the use
 * case call and emitting a no-internet or server-error dialog event on Unavailable or Failure. On
 * success it converts the responses to filter models and flattens the tree into one list in
 * filterState. Each shown node is marked ApplyAction or ResetAction, so that only branches
 * containing an active item are expanded.
 */
package advancedfilters

import app.advancedfilters.AdvancedFiltersResult
import app.feed.listeners.QuickFilterAction
import app.filters2.toFilterModel
import app.filters3.Destination
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.update

suspend fun onLoadAdvancedCategoryFilters(
    viewModel: FilterViewModel,
    filter: String,
    destinationFilter: Destination
) {
    viewModel.filterState.update { it.copy(isLoading = true) }

    val result = viewModel.advancedFiltersUseCase(
        query = filter,
        destination = destinationFilter,
        filters = viewModel.visibleFilters
    )

    viewModel.filterState.update { it.copy(isLoading = false) }

    when (result) {
        AdvancedFiltersResult.Unavailable -> {
            viewModel.events.emit(
                AdvancedFilterAction.ShowLoadingErrorDialog(
                    title = viewModel.strings.getString(R.string.dialog_no_internet_title),
                    message = viewModel.strings.getString(R.string.dialog_no_internet_body),
                    retry = viewModel.strings.getString(R.string.dialog_no_internet_retry)
                )
            )
        }
        AdvancedFiltersResult.Failure -> {
            viewModel.events.emit(
                AdvancedFilterAction.ShowLoadingErrorDialog(
                    title = viewModel.strings.getString(R.string.dialog_server_error_title),
                    message = viewModel.strings.getString(R.string.dialog_server_error_body),
                    retry = viewModel.strings.getString(R.string.dialog_server_error_retry)
                )
            )
        }
        is AdvancedFiltersResult.Success -> {
            viewModel.filterState.update {
                it.copy(
                    // Expand parents and children that have an active descendant, collapse the rest
                    categoryAdvancedFilters = result.advancedFilters.map { response -> response.toFilterModel() }
                        .flatMap { parent ->
                            when {
                                // A parent with no active child or grandchild shows only itself,
                                // collapsed, when inactive; when the parent itself is active it is
                                // marked applied and its direct children follow with the states
                                // toFilterModel gave them.
                                parent.children.none { it.active } && parent.children.none { it.children.any { child -> child.active } } ->
                                    if (parent.active) listOf(parent.copy(state = QuickFilterAction.ApplyAction)) + parent.children
                                    else listOf(parent.copy(state = QuickFilterAction.ResetAction))
                                else -> listOf(parent.copy(state = QuickFilterAction.ApplyAction)) + parent.children.flatMap { child ->
                                    when {
                                        // Inside an expanded parent, a child that is active or has
                                        // an active child is expanded, with each grandchild marked
                                        // by its own active flag; other children collapse to a
                                        // single ResetAction row. Example: parent P with child C1
                                        // (inactive, active grandchild G) and inactive child C2
                                        // yields P, C1, G, C2.
                                        child.active || child.children.any { it.active } ->
                                            listOf(child.copy(state = QuickFilterAction.ApplyAction)) + child.children.map {
                                                it.copy(state = if (it.active) QuickFilterAction.ApplyAction else QuickFilterAction.ResetAction)
                                            }
                                        else -> listOf(child.copy(state = QuickFilterAction.ResetAction))
                                    }
                                }
                            }
                        }.toMutableList()
                )
            }
        }
    }
}
