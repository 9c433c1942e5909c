/*
 * Holds the state and one-off events of a category filter sheet and builds what it shows from a
 * tree of AdvancedFilters. buildCategoryTree turns the nested filters into parent-linked
 * CategoryNode objects. pruneTree picks the node to open for the current selections, and
 * buildDisplayItems turns that node's children into list items. updateBreadCrumbs walks parent
 * links up to the root and writes the path into state. The same MutableStateFlow and
 * MutableSharedFlow are exposed under several names, so writes through any of those names reach
 * the same collectors.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filters.categories.onLaunch
import categoryfilters.continuations.CategoryFilterEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.advancedfilters.AdvancedFiltersUseCase
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.filter.navigation.CategoryV1FiltersNavigation
import app.filters2.AdvancedFilters
import app.home.items.FilterListItem
import app.navigator.FiltersNavigator
import app.util2.StringResolver
import categoryfilters.continuations.AnimType
import categoryfilters.continuations.CategoryNode
import com.dalterel.lystapp.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CategoryV1FiltersViewModel(
    repository: CompositeAnalyticsTracker,
    val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    navigator: FiltersNavigator,
) : ViewModel() {
    val repository: AnalyticsTracker = repository

    private val navigator: FiltersNavigator = navigator

    /**
     * Read from the saved-state handle on first access, which for buildDisplayItems happens
     * through getSettings, and reused afterwards.
     */
    val settings: CategoryV1FiltersNavigation.CategoryV1FiltersArgs by lazy {
        CategoryV1FiltersNavigation.getArgs(savedStateHandle)
    }

    val state: MutableStateFlow<CategoryFilterState> = MutableStateFlow(CategoryFilterState())

    val uiState: StateFlow<CategoryFilterState> = state

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is not delivered later.
     */
    val events: MutableSharedFlow<CategoryFilterEvent> = MutableSharedFlow()

    val eventFlow: SharedFlow<CategoryFilterEvent> = events

    // The names that the sheet's continuations use for the members above.
    val dispatcher: CoroutineDispatcher get() = navigator
    val mutableState: MutableStateFlow<CategoryFilterState> get() = state
    val eventsFlow: MutableSharedFlow<CategoryFilterEvent> get() = events
    val analytics: AnalyticsTracker get() = repository

    /** Loads the categories and builds the first state, on the view model's dispatcher. */
    fun launch() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) { onLaunch() }
    }

    /**
     * The member and the extension of the same name both take a node and a list on the JVM, so the
     * member gets its own JVM name; the call inside has an explicit receiver and one argument, so
     * it resolves to the extension.
     */
    @JvmName("buildDisplayItemsOf")
    fun buildDisplayItems(node: CategoryNode<AdvancedFilters>, selectedFilters: List<AdvancedFilters>) =
        node.buildDisplayItems(selectedFilters)

    @JvmName("pruneTreeOf")
    fun pruneTree(tree: CategoryNode<AdvancedFilters>, selectedFilters: List<AdvancedFilters>) = tree.pruneTree(selectedFilters)

    @JvmName("updateBreadCrumbsOf")
    fun updateBreadCrumbs(node: CategoryNode<AdvancedFilters>) = node.updateBreadCrumbs()

    @JvmName("isSameCategoryOf")
    fun isSameCategory(node: CategoryNode<AdvancedFilters>, other: CategoryNode<AdvancedFilters>?) = node.isSameCategory(other)

    /**
     * The defaults describe the sheet before launch: no tree, nothing listed and nothing selected.
     */
    data class CategoryFilterState(
        val categoriesTree: CategoryNode<AdvancedFilters>? = null,
        val currentTreeNode: CategoryNode<AdvancedFilters>? = null,
        val displayingCategories: List<FilterListItem<AdvancedFilters>> = listOf(),
        val selectedFilters: List<AdvancedFilters> = listOf(),
        val title: String = "",
        val isBackButtonVisible: Boolean = false,
        val isClearButtonEnabled: Boolean = false,
        val counterLabel: String? = null,
        val animType: AnimType = AnimType.NoAnimation,
        val viewItemsEnabled: Boolean = true,
        val sizeEmptyStateVisible: Boolean = false,
        val breadcrumbs: List<String>? = listOf(),
    ) {
        /** The top of the category tree, as back and clear name it. */
        val rootNode: CategoryNode<AdvancedFilters>? get() = categoriesTree
    }

    /**
     * Recurses once per filter and keeps the children in their source order, setting each child's
     * parent so that pruneTree and updateBreadCrumbs can walk upwards.
     */
    fun buildCategoryTree(category: AdvancedFilters): CategoryNode<AdvancedFilters> {
        val treeNode = CategoryNode<AdvancedFilters>(category)
        category.children.forEach {
            treeNode.children.add(buildCategoryTree(it).apply { parent = treeNode })
        }
        return treeNode
    }

    fun CategoryNode<AdvancedFilters>.buildDisplayItems(selectedCategories: List<AdvancedFilters>): List<FilterListItem<AdvancedFilters>> {
        val currentValue = this.value

        val displayItems = this.children.map {
            val value = it.value
            when {
                // A child that has its own children becomes a drill-in row; a leaf becomes a
                // checkable row, checked when a selected filter has the same value.
                it.children.isNotEmpty() -> FilterListItem.RootListItem(
                    value.label,
                    value,
                )
                else -> FilterListItem.ChildListItem(
                    value.label,
                    value,
                    selectedCategories.any { selectedCategory -> selectedCategory.value == value.value },
                    true
                )
            }
        }

        // Each empty or all-root list also has no checked leaf, and so does a list of only
        // unchecked leaves, so displayIncludeHeaders ends up true exactly when no leaf row is
        // checked.
        val excludeCheckBox = displayItems.isEmpty() || displayItems.all { it is FilterListItem.RootListItem<AdvancedFilters> }
        val excludeRadioButton = displayItems.isEmpty() || displayItems.all { it is FilterListItem.ChildListItem<AdvancedFilters> && !it.isChecked }
        val excludeViewAll = displayItems.filterIsInstance<FilterListItem.ChildListItem<AdvancedFilters>>().let { childItems ->
            childItems.isEmpty() || childItems.all { child -> !child.isChecked }
        }
        val displayIncludeHeaders = excludeCheckBox || excludeRadioButton || excludeViewAll
        // With no checked leaf, the view-all row for the current node is checked and cannot be
        // toggled. With leaves A (checked) and B (unchecked), it is unchecked and checkable.
        val viewAllItem = FilterListItem.ChildListItem<AdvancedFilters>(
            label = strings.format(R.string.categories_filters_view_all_label, currentValue.label.lowercase(Locale.getDefault())),
            data = currentValue,
            isChecked = displayIncludeHeaders,
            isCheckable = !displayIncludeHeaders,
        )
        // When the sheet was opened from size selection, the view-all row is left out.
        return if (getSettings().fromSizeSelection) {
            displayItems
        } else {
            displayItems + viewAllItem
        }
    }

    /**
     * recursively prune and return tree which should display data
     */
    fun CategoryNode<AdvancedFilters>.pruneTree(selectedCategories: List<AdvancedFilters>): CategoryNode<AdvancedFilters>? {
        val selectedCategoryIds = selectedCategories.map { it.value }
        val isSelectedCategory = selectedCategoryIds.contains(this.value.value)
        val hasChildren = this.children.isNotEmpty()

        // For the tree R > C > L with L selected, R and C are unselected and have children, so the
        // search goes down to L. L is a selected leaf, so it returns its parent C, and C is the
        // node that lists it. Only the first non-null result in child order is kept.
        return if (selectedCategories.isNotEmpty()) {
            when {
                // If the root itself is a selected leaf, its parent is null, so the result is
                // null.
                isSelectedCategory && !hasChildren -> this.parent
                !isSelectedCategory -> {
                    if (hasChildren) {
                        this.children.mapNotNull { it.pruneTree(selectedCategories) }.firstOrNull()
                    } else {
                        null
                    }
                }
                else -> this
            }
        } else {
            this
        }
    }

    @JvmName("currentSettings") // its name would clash with the getter of settings
    private fun getSettings(): CategoryV1FiltersNavigation.CategoryV1FiltersArgs =
        settings

    /**
     * Prepends to the breadcrumbs already in state rather than clearing them, then recurses to the
     * parent. Called on L in R > C > L with empty crumbs, it gives [R's view-all label, C, L].
     * State is written once per level.
     */
    fun CategoryNode<AdvancedFilters>.updateBreadCrumbs() {
        val parent = this.parent
        val breadCrumb = if (parent != null) {
            this.value.label
        } else {
            strings.format(R.string.categories_quick_filters_view_all_label, this.value.label)
        }
        val newCrumbs = state.value.breadcrumbs.orEmpty().toMutableList()
        newCrumbs.add(0, breadCrumb)
        state.value = state.value.copy(
            breadcrumbs = newCrumbs,
        )
        parent?.updateBreadCrumbs()
    }

    /**
     * A null compareTo gives false unless this node's value id is itself null.
     */
    fun CategoryNode<AdvancedFilters>.isSameCategory(compareTo: CategoryNode<AdvancedFilters>?): Boolean =
        this.value?.value == compareTo?.value?.value
}
