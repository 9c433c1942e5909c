/*
 * Loads the options for one filter group and publishes them into the view model's filter state.
 * isLoading is raised around the use-case call. An unavailable result and a failure result each
 * emit a loading-error dialog event, with different strings. A success result builds filter models
 * and marks as applied those whose value is already among the visible filters, or that are already
 * active. It then stores the available ones as genericAdvancedFilters. Any other result kind
 * changes nothing but the loading flag.
 */
package advancedfilters

import app.advancedfilters.AdvancedFiltersResult
import app.feed.listeners.QuickFilterAction
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import app.filters2.toFilterModel
import app.filters3.Destination
import com.dalterel.feature_advanced_filters.view.FilterViewModel
import com.dalterel.lystapp.R
import fensalor.config.ConsentPurpose
import kotlinx.coroutines.flow.update

suspend fun FilterViewModel.loadGenericFilters(halId: String, destination: Destination) {
    // The flag is cleared before the result is inspected, so every result branch ends with
    // isLoading false, unless the use-case call throws.
    filterState.update { it.copy(isLoading = true) }
    val result = advancedFiltersUseCase(
        query = halId,
        destination = destination,
        filters = visibleFilters
    )
    // These values are read after the call and decide which returned filters start out applied.
    val selectedFilterValues = visibleFilters.map { it.value }
    filterState.update { it.copy(isLoading = false) }
    when (result) {
        is AdvancedFiltersResult.Unavailable -> {
            events.emit(
                AdvancedFilterAction.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_no_internet_title),
                    message = strings.getString(R.string.dialog_no_internet_body),
                    retry = strings.getString(R.string.dialog_no_internet_retry),
                )
            )
        }

        is AdvancedFiltersResult.Failure -> {
            events.emit(
                AdvancedFilterAction.ShowLoadingErrorDialog(
                    title = strings.getString(R.string.dialog_server_error_title),
                    message = strings.getString(R.string.dialog_server_error_body),
                    retry = strings.getString(R.string.dialog_server_error_retry),
                )
            )
        }

        is AdvancedFiltersResult.Success -> {
            // Only the "instock_size" group takes the special path; every other id maps
            // advancedFilters straight to filter models.
            val filters = if (halId != "instock_size") {
                result.advancedFilters.map { it.toFilterModel() }
            } else {
                // When the HIGH_LEVEL_SIZE_CATEGORY consent purpose is enabled, the size list
                // comes from pritaTo instead of advancedFilters.
                val sizeCategoryConsented = fensalorConfiguration.isEnabled(
                    ConsentPurpose.HIGH_LEVEL_SIZE_CATEGORY
                )
                when (sizeCategoryConsented) {
                    true -> {
                        // One inactive filter per localised size, with the tag as value and
                        // displaySize as text; null pritaTo gives an empty list.
                        result.pritaTo?.flatMap { sizeFilter ->
                            sizeFilter.localisedSizes.map { localizedSize ->
                                AdvancedFilters(
                                    level = 1,
                                    value = localizedSize.tag,
                                    available = true,
                                    active = false,
                                    type = FilterType.IN_SOCK_SIZE,
                                    label = localizedSize.displaySize,
                                    preFilter = false,
                                    state = QuickFilterAction.ResetAction,
                                    children = emptyList(),
                                )
                            }
                        }.orEmpty()
                    }

                    false -> result.advancedFilters.map { it.toFilterModel() }
                }
            }

            // The mapped list is discarded; the pass only mutates each available filter in place.
            // For example, with visible values ["M"], an inactive "M" becomes ApplyAction, while
            // an inactive "L" keeps its ResetAction.
            filters.filter {
                it.available
            }.map {
                if (selectedFilterValues.contains(it.value) || it.active) {
                    it.state = QuickFilterAction.ApplyAction
                }
            }
            // Unavailable filters are dropped again. The stored list is a new mutable list holding
            // the same filter objects that were mutated above.
            filters
                .filter { it.available }
                .also { available ->
                    filterState.update {
                        it.copy(
                            genericAdvancedFilters = available.toMutableList()
                        )
                    }
                }
        }

        else -> {}
    }
}
