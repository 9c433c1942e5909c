/*
 * Keeps the size-filter screen's list of sizes, which holds both category groups and flat
 * localised sizes, in a state flow, and keeps it in step with the user's checks. A toggle first
 * records an add or remove analytics event. It then rebuilds the list with the matching size's
 * checked flag changed and hands the list to updateSizes. updateSizes recounts the selection to
 * set the clear button and counter label. Which entries are counted depends on multiCategorySizeUI
 * in the current state, and state fields other than sizes, title and the two derived ones are
 * carried over unchanged.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.home.items.CategoryEntry
import app.home.items.CategoryEntry.CategoryListItem
import app.home.items.CategoryEntry.SizeListItem as LocalisedSizeListItem
import app.filters.ArgsKeyProvider
import app.pritato.SizeFilterEvent
import app.home.items.SizeListV2Item
import app.analytics2.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics.events.AnalyticsEvent
import app.filters2.AdvancedFilters
import app.advancedfilters.AdvancedFiltersUseCase
import app.filter.navigation.PritaToV2Navigator
import app.util2.StringResolver

class PritaToV2ViewModel(
    tracker: AnalyticsTracker,
    val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatcher
) : ViewModel() {

    val tracker: AnalyticsTracker = tracker
    private val dispatcher: CoroutineDispatcher = dispatcher

    data class SizeFilterV2State constructor(
        val sizes: List<CategoryEntry>,
        val advancedFilters: List<AdvancedFilters>,
        val title: String,
        val isClearButtonEnabled: Boolean,
        val counterLabel: String?,
        val emptyStateLabel: String?,
        val multiCategorySizeUI: Boolean,
        val isLoading: Boolean
    )

    /**
     * Starts with no sizes, an empty title, no selection and loading off, so the clear button is
     * disabled until updateSizes runs.
     */
    val state = MutableStateFlow(
        SizeFilterV2State(
            sizes = emptyList(),
            advancedFilters = emptyList(),
            title = "",
            isClearButtonEnabled = false,
            counterLabel = null,
            emptyStateLabel = null,
            multiCategorySizeUI = false,
            isLoading = false
        )
    )

    private val eventFlow = MutableSharedFlow<SizeFilterEvent>()

    val uiState = state
    val events = eventFlow

    /**
     * Resolved on first read through the ArgsKeyProvider delegate rather than at construction.
     */
    val sizeUi: PritaToV2Navigator.PritaToV2Args by lazy(ArgsKeyProvider(this))

    fun toggleSize(sizeResult: SizeListV2Item, isChecked: Boolean) {
        // Both events carry the same filter name and source; only the event type follows
        // isChecked.
        if (isChecked)
            tracker.track(
                AnalyticsEvent.AddedFilter(
                    "instock_size",
                    "quick filter",
                    sizeResult.value,
                    sizeResult.categoryTitle
                )
            )
        else
            tracker.track(
                AnalyticsEvent.RemovedFilter(
                    "instock_size",
                    "quick filter",
                    sizeResult.value,
                    sizeResult.categoryTitle
                )
            )

        // first update the sizes inside each CategoryListItem, second the localised sizes
        val newDataSet = state.value.sizes.map { categoryEntry ->
            when (categoryEntry) {
                is CategoryListItem -> {
                    // update the checked state of the matching size in this category
                    val newItems = categoryEntry.items.map { item ->
                        if (sizeResult.label == item.label && sizeResult.categoryTitle == item.categoryTitle) {
                            // A category item matches only on both label and category title, so
                            // the same label under another category keeps its state.
                            item.copy(isChecked = isChecked)
                        } else item
                    }
                    categoryEntry.copy(items = newItems)
                }
                is LocalisedSizeListItem -> {
                    // Localised entries match on label alone, so every localised entry with that
                    // label takes the new state.
                    if (sizeResult.label == categoryEntry.localisedSize.label)
                        // Rebuilt with the copied size and the same isCheckable, so only the
                        // checked flag changes.
                        LocalisedSizeListItem(
                            categoryEntry.localisedSize.copy(
                                isChecked = isChecked
                            ), categoryEntry.isCheckable
                        )
                    else categoryEntry
                }
            }
        }
        // The current title is passed back unchanged; the list is copied because updateSizes takes
        // an ArrayList.
        updateSizes(state.value.title, ArrayList(newDataSet))
    }

    fun updateSizes(
        newTitle: String,
        items: ArrayList<CategoryEntry>
    ) {
        // Flattens the sizes of every category; localised entries add nothing here.
        val collectedCategories = items.map {
            when (it) {
                is CategoryListItem -> it.items
                is LocalisedSizeListItem -> emptyList()
            }
        }
        val collectedSizes = ArrayList<SizeListV2Item>()
        collectedCategories.forEach {
            collectedSizes.addAll(it)
        }

        // count the selected sizes for the clear button and the counter label
        val selectedSizes = if (state.value.multiCategorySizeUI)
            // The two modes count disjoint entries: with two checked category sizes and one
            // checked localised size, multi-category gives 2 and the other mode gives 1.
            collectedSizes.count { it.isChecked }
        else
            items.count { item ->
                when (item) {
                    is CategoryListItem -> false
                    is LocalisedSizeListItem -> item.localisedSize.isChecked
                }
            }

        // A count of 3 gives an enabled button and the label "3"; a count of 0 disables the button
        // and clears the label to null.
        val topEnabled = selectedSizes > 0
        state.value = state.value.copy(
            sizes = items,
            title = newTitle,
            isClearButtonEnabled = topEnabled,
            counterLabel = if (topEnabled) selectedSizes.toString() else null
        )
    }
}
