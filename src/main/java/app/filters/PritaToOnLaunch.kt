/*
 * Loads the size options for the size-filter sheet and pushes them into the view model's state. It
 * marks the state as loading, asks advancedFiltersUseCase for "instock_size" data using the
 * non-size active filters and the product ids, then clears loading before looking at the result.
 * Unavailable and Failure emit Dismiss. A success with nothing in either list shows an empty-state
 * label. Otherwise the code builds list entries with the user's earlier size picks pre-checked and
 * passes them to updateSizes: one CategoryListItem per group when there are several groups, flat
 * checkable rows for a single group, or rows made from the advanced filters when there are no
 * groups.
 */
package app.filters

import app.advancedfilters.AdvancedFiltersResult
import app.filters2.LocalisedSizeResult
import app.filters2.PritaToResult
import app.home.items.CategoryEntry
import app.home.items.SizeListV2Item
import app.pritato.SizeFilterEvent
import app.filters2.isSizeCategory
import app.filters2.toFilterModel
import com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2.PritaToV2ViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.update

/**
 * Must run in a coroutine. isLoading is set back to false before the result is inspected, so every
 * branch below, including both dismiss paths, leaves loading cleared.
 */
suspend fun PritaToV2ViewModel.onLaunch() {
    state.update {
        it.copy(isLoading = true)
    }

    val categoryId = sizeUi.filterViewType
    // Size filters are kept out of the request. The same predicate later picks them back
    // out as the pre-selected values.
    val filters = sizeUi.activeFilters.filterNot { it.type.isSizeCategory() }
    // Passed as the last argument of the request, alongside the non-size filters.
    val initialValues = sizeUi.productIds
    val result = advancedFiltersUseCase("instock_size", categoryId, filters, initialValues)
    state.update {
        it.copy(isLoading = false)
    }
    // Apart from the loading flag, neither failure branch changes state; they only ask the screen
    // to close.
    when (result) {
        AdvancedFiltersResult.Unavailable -> {
            events.emit(SizeFilterEvent.Dismiss)
        }
        AdvancedFiltersResult.Failure -> {
            events.emit(SizeFilterEvent.Dismiss)
        }
        is AdvancedFiltersResult.Success -> {
            // A null pritaTo counts as empty here. The empty state is chosen only when there are
            // no size groups and no advanced filters either.
            if (result.pritaTo.isNullOrEmpty() && result.advancedFilters.isEmpty()) {
                state.value = state.value.copy(
                    title = strings.getString(R.string.size_filters_title),
                    emptyStateLabel = strings.getString(R.string.size_filters_category_but_no_size_empty_state_label)
                )
            } else {
                // For pre-loaded values from advanced filters we need to filter the supported values
                val sizes = sizeUi.activeFilters
                    .filter { it.preFilter.not() }
                    .filter { it.type.isSizeCategory() }
                    .distinctBy { it.value }
                    .map { it.value }
                val results = result.advancedFilters
                // The mapped filters are stored in state and also feed the fallback branch when no
                // size groups came back.
                val advancedFilters = results.map { it.toFilterModel() }
                val sizeUi = when {
                    !result.pritaTo.isNullOrEmpty() -> {
                        // With more than one group, for example two groups of three sizes each,
                        // the result is two CategoryListItem entries with three rows each. With
                        // exactly one group, its rows are listed flat and the group title is kept
                        // only as each row's categoryTitle.
                        val categoryLabels = result.pritaTo.size > 1
                        val sizeUi = if (categoryLabels) {
                            result.pritaTo.map { pritaToResult ->
                                val pritaToResultDto = pritaToResult
                                // This inner val shadows the outer selected-value list only after
                                // it is assigned. The isChecked test inside this initializer still
                                // reads the outer list of pre-selected values.
                                val sizes = pritaToResultDto.localisedSizes.map { localisedSizeResult ->
                                    SizeListV2Item(
                                        label = localisedSizeResult.displaySize,
                                        value = localisedSizeResult.tag,
                                        type = "instock_size",
                                        categoryTitle = pritaToResultDto.title,
                                        isChecked = localisedSizeResult.tag in sizes
                                    )
                                }
                                CategoryEntry.CategoryListItem(
                                    label = pritaToResultDto.title,
                                    items = sizes
                                )
                            }
                        } else {
                            // Reached only when pritaTo is non-empty and has no more than one
                            // entry, so index 0 always exists.
                            val pritaToResultDto = result.pritaTo[0]
                            pritaToResultDto.localisedSizes.map { localisedSizeResult ->
                                CategoryEntry.SizeListItem(
                                    localisedSize = SizeListV2Item(
                                        label = localisedSizeResult.displaySize,
                                        value = localisedSizeResult.tag,
                                        type = "instock_size",
                                        categoryTitle = pritaToResultDto.title,
                                        isChecked = localisedSizeResult.tag in sizes
                                    ),
                                    isCheckable = true
                                )
                            }
                        }
                        sizeUi
                    }

                    else -> {
                        // Reached when pritaTo is null or empty. Because of the earlier empty
                        // check, advancedFilters is non-empty here. Each advanced filter becomes a
                        // size row through a synthetic PritaToResult.
                        val firstAdvancedFilter = advancedFilters.firstOrNull()
                        val pritaToResult = PritaToResult(
                            "",
                            "",
                            advancedFilters.map { LocalisedSizeResult(it.label, it.value) }
                        )
                        // All fallback rows share the first filter's query key as their type. If
                        // that key is missing, they fall back to "instock_size".
                        val queryKey = firstAdvancedFilter?.type?.queryKey ?: "instock_size"
                        val pritaToResultDto = pritaToResult
                        pritaToResultDto.localisedSizes.map { localisedSizeResult ->
                            CategoryEntry.SizeListItem(
                                localisedSize = SizeListV2Item(
                                    label = localisedSizeResult.displaySize,
                                    value = localisedSizeResult.tag,
                                    type = queryKey,
                                    categoryTitle = pritaToResultDto.title,
                                    isChecked = localisedSizeResult.tag in sizes
                                ),
                                isCheckable = true
                            )
                        }
                    }
                }
                // multiCategorySizeUI is true only for two or more groups; a null pritaTo counts
                // as zero.
                state.value = state.value.copy(advancedFilters = advancedFilters, multiCategorySizeUI = result.pritaTo.orEmpty().size > 1)
                // The title is always the size-filters string. The entries are copied into an
                // ArrayList for updateSizes.
                updateSizes(strings.getString(R.string.size_filters_title), ArrayList(sizeUi))
            }
        }
    }
}
