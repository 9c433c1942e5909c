/*
 * Shows one level of a category filter hierarchy as a list in a bottom sheet that opens expanded,
 * and forwards every click to functions from categoryfilters.continuations that take the view
 * model. onViewCreated wires the row callback and the header and footer buttons, starts two
 * collectors that get the fragment itself, attaches the adapter, and then starts onLaunch on the
 * view model. The two collector jobs are kept in fields so that onDestroyView can cancel them
 * before the view goes away.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.categories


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
import app.filters2.AdvancedFilters
import app.home.items.ItemBinder
import app.home.items.ListItem
import app.home.items.ListItemAdapter
import categoryfilters.continuations.applyFilters
import categoryfilters.continuations.observeEvents
import categoryfilters.continuations.observeState
import categoryfilters.continuations.onBackClicked
import categoryfilters.continuations.onCancelClicked
import categoryfilters.continuations.onClearClicked
import categoryfilters.continuations.onLaunch
import categoryfilters.continuations.onListItemClicked
import categoryfilters.continuations.onListItemClickedAlt

@AndroidEntryPoint
internal class CategoryFiltersBottomSheetFragment : CategoryFiltersBaseSheet() {
    val binding by viewBinding(CategoryFiltersBottomSheetFragmentBinding::bind)
    /**
     * Built once per fragment instance, not per view, so the same adapter is attached again each
     * time onViewCreated runs.
     */
    val adapter = ListItemAdapter(0)
    val viewModel: CategoryFiltersViewModel by viewModels()

    /**
     * Both jobs stay null until onViewCreated sets them, which is why onDestroyView cancels them
     * with ?. calls.
     */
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
        // attachToRoot is false because the fragment adds the returned view itself; the binding
        // property binds to this view through ::bind.
        return inflater.inflate(R.layout.category_filters_bottom_sheet_fragment, container, false)
    }

    override fun onDestroyView() {
        // The jobs are cancelled before super so that no collector is still running once the view
        // is torn down.
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A chevron opens its level; a checkbox flips its category in the selection.
        adapter.filtersCallback = ItemBinder<AdvancedFilters> { item ->
            when (item) {
                is ListItem.ChevronListItem -> onListItemClicked(item, viewModel)
                is ListItem.CheckboxListItem -> onListItemClickedAlt(item, !item.isChecked, viewModel)
            }
        }

        val header = binding.header
        // Close and apply run in viewModelScope on the view model's dispatcher, so they are not
        // cancelled with the fragment's lifecycle. Back and clear are called directly inside the
        // click listener.
        header.closeButton.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { onCancelClicked(viewModel) } }
        header.headerBack.setOnClickListener { onBackClicked(viewModel) }
        header.clearButton.setOnClickListener { onClearClicked(viewModel) }
        binding.footer.applyButton.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { applyFilters(viewModel) } }

        // Collection pauses below STARTED. The jobs are kept so onDestroyView can cancel them
        // together with the view.
        stateJob = lifecycleScope.launchWhenStarted { observeState(this@CategoryFiltersBottomSheetFragment) }
        eventsJob = lifecycleScope.launchWhenStarted { observeEvents(this@CategoryFiltersBottomSheetFragment) }

        // onViewCreated runs before the fragment is STARTED, so the collectors launched above only
        // begin after this adapter setup.
        val list = binding.recyclerView
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)

        // This waits until STARTED and then moves onLaunch into viewModelScope. A new onLaunch
        // call is started each time the view is created.
        lifecycleScope.launchWhenStarted {
            val model = viewModel
            model.viewModelScope.launch(model.dispatcher) { onLaunch(model) }
        }
    }
}
