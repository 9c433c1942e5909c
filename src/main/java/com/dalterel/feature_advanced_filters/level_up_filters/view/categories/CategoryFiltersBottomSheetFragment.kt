package com.dalterel.feature_advanced_filters.level_up_filters.view.categories


import categoryfilters.continuations.CategoryFilterEvent
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalterel.feature_advanced_filters.databinding.CategoryFiltersBottomSheetFragmentBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import categoryfilters.continuations.CategoryFiltersBaseSheet
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.home.items.ListItem
import app.home.items.ListItemAdapter

@AndroidEntryPoint
internal class CategoryFiltersBottomSheetFragment : CategoryFiltersBaseSheet() {
    val binding by viewBinding(CategoryFiltersBottomSheetFragmentBinding::bind)
    val adapter = ListItemAdapter()
    val viewModel: CategoryFiltersViewModel by viewModels()

    var stateJob: Job? = null
    var eventsJob: Job? = null

    override fun getTheme(): Int {
        return R.style.Theme_Lyst_AppBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Opens the sheet fully expanded
        dialog.setOnShowListener { shownDialog ->
            (shownDialog as? BottomSheetDialog)?.let { it.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.category_filters_bottom_sheet_fragment, container, false)
    }

    override fun onDestroyView() {
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemClick = { item ->
            // Drills down into the tapped category
            val state = viewModel.state.value
            val node = state.treeNode?.children?.firstOrNull { it.value.value == item.options.value }
            if (node != null) {
                // Saves the current level in previousItems. The new level is built with an empty
                // selection, so its checkboxes start unchecked. Taps do nothing until treeNode is
                // loaded.
                viewModel._state.value = state.copy(
                    treeNode = node,
                    previousItems = state.items,
                    items = viewModel.buildItems(node, emptyList())
                )
            }
        }
        adapter.onItemChecked = { item ->
            val state = viewModel.state.value
            viewModel._state.value = state.copy(
                items = state.items.map {
                    // Matches by value, so every checkbox sharing that value flips together.
                    // Chevron rows are never toggled.
                    if (it is ListItem.CheckboxListItem && it.options.value == item.options.value) {
                        it.copy(isChecked = !it.isChecked)
                    } else {
                        it
                    }
                }
            )
        }

        val header = binding.categoryFilterHeader
        header.closeButton.setOnClickListener { dismiss() }
        header.dragHandleView.setOnClickListener { dismiss() }

        val footer = binding.categoryFilterFooter
        footer.clearButton.setOnClickListener {
            val state = viewModel.state.value
            viewModel._state.value = state.copy(
                items = state.items.map {
                    // This also unchecks the "view all" row, which is itself a checkbox.
                    if (it is ListItem.CheckboxListItem) it.copy(isChecked = false) else it
                }
            )
        }
        footer.filterButton.setOnClickListener {
            // The selection is read from state at tap time. It includes the parent option when
            // "view all" is checked.
            val selectedFilters = viewModel.state.value.items
                .filter { it is ListItem.CheckboxListItem && it.isChecked }
                .map { it.options }
            lifecycleScope.launch {
                // The flow has no replay, so this event reaches only a collector that is active at
                // that moment. Otherwise it is dropped.
                viewModel._events.emit(CategoryFilterEvent.OnCategorySelected(selectedFilters))
            }
        }

        // Collection pauses below STARTED. The job is kept so onDestroyView can cancel it together
        // with the view.
        stateJob = lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                adapter.setItems(state.items)
            }
        }
        eventsJob = lifecycleScope.launchWhenStarted {
            // Every event, both a selection and a dismiss, closes the sheet.
            viewModel.events.collect { dismiss() }
        }

        binding.categoryFilterList.adapter = adapter
        val list = binding.categoryFilterList
        list.layoutManager = LinearLayoutManager(list.context)

        lifecycleScope.launchWhenStarted {
            val model = viewModel
            // This runs in viewModelScope, so onDestroyView does not cancel it. A new view starts
            // another load.
            model.viewModelScope.launch(model.dispatcher) {
                val category = model.advancedFiltersUseCase.getAdvancedFilterCategoryTree()
                if (category != null) {
                    val selectedFilters = model.filterOptions.selectedFilters.orEmpty()
                    val tree = model.buildTree(category)
                    // If no node matches the saved selection, the list opens at the root.
                    val node = model.findSelectedNode(tree, selectedFilters) ?: tree
                    val items = model.buildItems(node, selectedFilters)
                    model._state.value = model._state.value.copy(
                        treeNode = node,
                        items = items,
                        previousItems = items
                    )
                } else {
                    // A missing tree closes the sheet, but only if the events collector is already
                    // running.
                    model._events.emit(CategoryFilterEvent.Dismiss)
                }
            }
        }
    }
}
