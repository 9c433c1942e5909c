/*
 * Loads the designers for the brand sheet and turns them into the sectioned item list. It first
 * gathers the user's non-preset designer_slug filters, deduplicated by value, then asks the
 * advanced filters use case for the available designers. Unavailable or Failure dismisses the
 * sheet. On Success, each designer becomes a Brand row, checked when its value matches a gathered
 * filter. The rows are grouped by first letter under Section headers and pushed to the view model
 * with the designers title.
 */
package app.filters.ui

import app.advancedfilters.AdvancedFiltersResult
import app.filters2.AdvancedFilters
import app.filters2.toFilterModel
import com.dalterel.feature_advanced_filters.level_up_filters.view.brands.BrandFiltersViewModel
import com.dalterel.lystapp.R
import java.text.Normalizer

internal class LaunchContinuation(private val viewModel: BrandFiltersViewModel) {
    suspend fun invoke() {
        val brandFilters = viewModel
            .brands
            .activeFilters
            .filter {
                !it.preFilter
            }
            .filter { advancedFilters ->
                advancedFilters.type.queryKey == "designer_slug"
            }
            .fold(emptyList<AdvancedFilters>()) { uniqueFilters, advancedFilters ->
                if (uniqueFilters.all { uniqueFilter ->
                    uniqueFilter.value != advancedFilters.value
                }
                ) {
                    uniqueFilters + advancedFilters
                } else {
                    uniqueFilters
                }
            }
        // The use case receives all active filters, presets included, not just the deduplicated
        // list.
        val result = viewModel
            .advancedFiltersUseCase
            .invoke("designer_slug", viewModel.brands.filterViewType, viewModel.brands.activeFilters)
        when (result) {
            AdvancedFiltersResult.Unavailable -> {
                viewModel.eventFlow.emit(FilterResult.Dismissed)
            }

            AdvancedFiltersResult.Failure -> {
                viewModel.eventFlow.emit(FilterResult.Dismissed)
            }

            is AdvancedFiltersResult.Success -> {
                val brandList = result.advancedFilters
                    .map {
                        it.toFilterModel()
                    }.map {
                        FilterOption.Brand(
                            name = it.label.replaceFirstChar {
                                if (it.isLowerCase()) {
                                    it.titlecase()
                                } else {
                                    it.toString()
                                }
                            },
                            advancedFilters = it,
                            isChecked = brandFilters.any { brandFilter ->
                                brandFilter.value == it.value
                            },
                        )
                    }

                // NFD splits an accented first letter into base letter plus mark, so a name
                // starting with "É" groups under "E", and one starting with a digit or symbol goes
                // under "#". first() requires a non-empty name. groupBy keeps first-appearance
                // order, so sections follow the order of the use case's results rather than being
                // sorted here.
                val brandsByLetter = brandList.groupBy { brand ->
                    val normalized = Normalizer.normalize(brand.name, Normalizer.Form.NFD)
                    val firstChar = normalized.first()
                    if (firstChar.isLetter()) {
                        firstChar.toString()
                    } else {
                        "#"
                    }
                }

                val hashtagSection = brandsByLetter["#"].orEmpty()

                // Each letter section heads its own brands. "#" is skipped here because it is added
                // first below.
                val allItems = brandsByLetter.flatMap { (letter, item) ->
                    if (letter != "#" && item.isNotEmpty()) {
                        listOf(FilterOption.Section(letter)) + item
                    } else {
                        emptyList()
                    }
                }
                // The "#" section, when present, is placed ahead of all letter sections, and an
                // empty group never gets a header.
                viewModel
                    .updateBrands(
                        title = viewModel.strings.getString(R.string.designers_filters_title),
                        brand = hashtagSection.takeIf { it.isNotEmpty() }
                            ?.let { listOf(FilterOption.Section("#")) + it }
                            .orEmpty() + allItems,
                    )
            }
        }
    }
}
