/*
 * Loads categories through GetCategoriesUseCase and turns the result into UI state and one-off
 * events. fetchCategories launches loadCategories on the injected dispatcher. The load raises
 * isLoading, then either maps the category tree into Category, SubCategory and PreFilter objects
 * or emits a snackbar event, and clears the flag. buildFilterState separately builds an
 * AdvancedFilters value for a chosen attribute.
 */
package com.dalterel.search.categories.view.viewmodel


import app.analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import categories.CategoriesState as CategoriesResult
import categories.CategoryNode
import categoryfilter.CategoriesFilterEvent
import categoryfilter.CategoriesState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.filters2.AdvancedFilters
import app.filters2.FilterType
import filters.toFilterType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.filter2.Category
import app.filter2.PreFilter
import app.filter2.SubCategory
import app.feed.listeners.QuickFilterAction
import app.util2.StringResolver
import categories2.GetCategoriesUseCase

@HiltViewModel
class CategoriesFilterViewModel @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val strings: StringResolver,
    val analytics: AnalyticsTracker,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * A MutableSharedFlow with no replay or buffer makes emit suspend until current subscribers
     * take the event. If nothing is subscribed, the event is dropped.
     */
    val categoriesFilterEventsChannel = MutableSharedFlow<CategoriesFilterEvent>()
    val uiState = MutableStateFlow(CategoriesState(false, emptyList(), -1))

    val eventFlow = categoriesFilterEventsChannel

    val uiStateFlow = uiState

    fun fetchCategories() {
        viewModelScope.launch(dispatcher) { loadCategories() }
    }

    /**
     * isLoading is raised before the use case runs so the spinner shows during the call. Each
     * branch below clears it, and copy keeps the other state fields.
     */
    suspend fun loadCategories() {
        uiState.value = uiState.value.copy(isLoading = true)
        val categoriesResult = getCategoriesUseCase()
        when (categoriesResult) {
            CategoriesResult.Error -> {
                // The event is emitted before isLoading is cleared, so the spinner can stay up
                // until subscribers take it.
                categoriesFilterEventsChannel.emit(
                    CategoriesFilterEvent.SnackBarError(
                        strings.getString(com.dalterel.lystapp.R.string.error_generic)
                    )
                )
                uiState.value = uiState.value.copy(isLoading = false)
            }

            // A Loading result also ends the load; it shows the no-internet message and clears the
            // spinner.
            CategoriesResult.Loading -> {
                categoriesFilterEventsChannel.emit(
                    CategoriesFilterEvent.SnackBarError(
                        strings.getString(
                            com.dalterel.lystapp.R.string.error_no_internet
                        )
                    )
                )
                uiState.value = uiState.value.copy(isLoading = false)
            }

            is CategoriesResult.Success -> {
                // Each parent node becomes a Category and each child a SubCategory. Each
                // pre-filter becomes the PreFilter of the same node kind, keeping its value and
                // isPreFilter flag. The state's third field is carried over unchanged.
                uiState.value = uiState.value.copy(
                    isLoading = false, categories = categoriesResult.categoriesResult.map { parentNode ->
                        Category(
                            parentNode.title, value = parentNode.value, subCategories = parentNode.children.map { childNode ->
                                SubCategory(
                                    childNode.title, childNode.value,
                                    preFilters = childNode.preFilters.map { preFilter ->
                                        when (preFilter) {
                                            is CategoryNode.Category -> PreFilter.Category(
                                                preFilter.value, preFilter.isPreFilter
                                            )

                                            is CategoryNode.Subcategory ->
                                                PreFilter.Subcategory(
                                                    preFilter.value, preFilter.isPreFilter
                                                )

                                            is CategoryNode.ProductType ->
                                                PreFilter.ProductType(
                                                    preFilter.value, preFilter
                                                        .isPreFilter
                                                )
                                        }
                                    }
                                )
                            })
                    })
            }
        }
    }

    /**
     * The first argument depends on the parsed attribute: CATEGORY gives 2, PRODUCT_TYPE gives 1,
     * and any other type gives 3. For example, an attribute that parses to PRODUCT_TYPE yields 1.
     * The value is passed twice, and the filter type is parsed a second time for its own slot.
     */
    fun buildFilterState(
        value: String, isPreFilter: Boolean, attribute: String,
    ) = AdvancedFilters(
        when (attribute.toFilterType()) {
            FilterType.CATEGORY -> 2
            FilterType.PRODUCT_TYPE -> 1
            else -> 3
        }, value, true, true, attribute.toFilterType(), value, isPreFilter, QuickFilterAction.ResetAction,
        emptyList()
    )


}
