/*
 * Holds the category filter screen's state and one-off events as flows, and turns an
 * AdvancedFilters hierarchy into list rows. buildTree copies the hierarchy into CategoryNode
 * objects with parent links. findSelectedNode walks that tree to pick the node whose level should
 * be shown. buildItems turns that node's children into chevron and checkbox rows, and can add a
 * "view all" row for the node itself. The filter arguments are read lazily through
 * FilterArgsProvider.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.categories


import categoryfilters.continuations.CategoryFilterEvent
import app.analytics2.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dalterel.lystapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import categoryfilters.continuations.AnimType
import categoryfilters.continuations.CategoryFilterState
import categoryfilters.continuations.CategoryNode
import categoryfilters.continuations.FilterArgsProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.home.items.ListItem
import app.filters2.AdvancedFilters
import app.filter.navigation.CategoryFiltersNavigation
import app.util2.StringResolver
import app.advancedfilters.AdvancedFiltersUseCase

@HiltViewModel
internal class CategoryFiltersViewModel @Inject constructor(
    val repository: AnalyticsTracker,
    val advancedFiltersUseCase: AdvancedFiltersUseCase,
    val strings: StringResolver,
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * This is evaluated on first access, with FilterArgsProvider(this) as the lazy initializer.
     */
    val filterOptions: CategoryFiltersNavigation.CategoryFiltersArgs by lazy(FilterArgsProvider(this))
    /**
     * A StateFlow always holds a value, so collectors get this initial state before any update.
     */
    val mutableState = MutableStateFlow(
        CategoryFilterState(
            null,
            null,
            emptyList(),
            emptyList(),
            "",
            false,
            false,
            null,
            AnimType.NoAnimation,
            true,
            false
        )
    )
    val state: StateFlow<CategoryFilterState> = mutableState

    /**
     * With the default settings there is no replay, so an event emitted while nothing is
     * collecting is lost.
     */
    val mutableEvents = MutableSharedFlow<CategoryFilterEvent>()
    val events: SharedFlow<CategoryFilterEvent> = mutableEvents

    fun buildItems(
        tree: CategoryNode<AdvancedFilters>,
        selectedFilters: List<AdvancedFilters>
    ): List<ListItem<AdvancedFilters>> {
        val parent = tree.value
        // A child that has children of its own becomes a chevron row that leads down a level. A
        // leaf becomes a checkbox that is checked when any selected filter has the same value.
        val items: List<ListItem<AdvancedFilters>> = tree.children.map { childNode ->
            val child = childNode.value
            if (childNode.children.isNotEmpty()) {
                ListItem.ChevronListItem(child.label, child)
            } else {
                ListItem.CheckboxListItem(
                    label = child.label,
                    data = child,
                    isChecked = selectedFilters.any { it.value == child.value },
                    isCheckable = true
                )
            }
        }
        // Example: two unchecked leaves give noneChecked true, so the view-all row is checked and
        // cannot be unchecked. If one leaf is checked, the row is unchecked and checkable. A mix
        // of chevrons and leaves makes both flags false. With no children, both flags are true.
        val allChevrons = items.all { it is ListItem.ChevronListItem }
        val noneChecked = items.all { it is ListItem.CheckboxListItem && !it.isChecked }
        val parentChecked = allChevrons || noneChecked

        val viewAllLabel = ListItem.CheckboxListItem(
            label = strings.format(R.string.categories_filters_view_all_label, parent.label.lowercase()),
            data = parent,
            isChecked = parentChecked,
            isCheckable = !parentChecked
        )

        // The view-all row comes last and is left out entirely when fromSizeSelection is set.
        return if (!filterOptions.fromSizeSelection) items + listOf(viewAllLabel) else items
    }

    fun buildTree(advancedFilters: AdvancedFilters): CategoryNode<AdvancedFilters> {
        // Builds the tree depth-first and keeps the order of the children. The recursion depth
        // equals the depth of the hierarchy.
        val node = CategoryNode(advancedFilters)
        advancedFilters.children.forEach {
            val childNode = buildTree(it)
            node.children.add(childNode)
            childNode.parent = node
        }
        return node
    }

    // Finds the node whose level should be shown for the given selection
    fun findSelectedNode(
        node: CategoryNode<AdvancedFilters>,
        selectedFilters: List<AdvancedFilters>
    ): CategoryNode<AdvancedFilters>? {
        // Example: root → Clothing → [Tops, Dresses] with [Dresses] selected. Root and Clothing
        // are not selected but have children, so the search goes down. Tops returns null. Dresses
        // is a selected leaf, so its parent Clothing is returned.
        val selectedValues = selectedFilters.map { it.value }
        val isSelected = selectedValues.contains(node.value.value)
        val hasChildren = node.children.isNotEmpty()
        // An empty selection returns the node it was called on. A selected node that has children
        // returns itself, and an unselected leaf returns null.
        if (selectedFilters.isEmpty()) return node
        return when {
            isSelected && !hasChildren -> node.parent
            !isSelected && hasChildren -> node.children
                .mapNotNull { findSelectedNode(it, selectedFilters) }
                .firstOrNull()
            !isSelected -> null
            else -> node
        }
    }

    /**
     * Nodes are compared only by their value.value field. A null other is compared as a null
     * value.
     */
    fun isSameNode(node: CategoryNode<AdvancedFilters>, other: CategoryNode<AdvancedFilters>?) =
        node.value?.value == other?.value?.value
}
