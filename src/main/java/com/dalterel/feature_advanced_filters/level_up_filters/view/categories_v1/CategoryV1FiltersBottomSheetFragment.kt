/*
 * Shows category filters in a bottom-sheet dialog, with header clear and back buttons and footer
 * cancel and apply buttons that pass each click to CategoryV1FiltersViewModel. Once the view
 * exists, the fragment sets the list adapter's listeners to itself and starts collectors for the
 * view model's state and events. Only after that does it call the view model's launch. State
 * decides what the header and list show, and events close the sheet. The collector jobs are kept
 * in fields so onDestroyView can stop them before the view goes away.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.categories_v1

import app.home.items.FilterListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ViewListenerAdapter
import com.dalterel.feature_advanced_filters.databinding.CategoryV1FiltersBottomSheetFragmentBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import app.filters.categories.HiltCategoryV1FiltersSheetBase
import androidx.lifecycle.viewModelScope
import app.filters.categories.ObserveEventsCollector
import app.filters.categories.ObserveStateCollector
import app.filters.categories.applyFiltersClicked
import app.filters.categories.backClicked
import app.filters.categories.cancelClicked
import app.filters.categories.clearClicked
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.filters.ui.BottomSheetExpandListener
import app.filters.ui.CallbackAdapter
import app.filters2.AdvancedFilters

class CategoryV1FiltersBottomSheetFragment : HiltCategoryV1FiltersSheetBase() {

    val binding by viewBinding(CategoryV1FiltersBottomSheetFragmentBinding::bind)

    val viewModel: CategoryV1FiltersViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives any one view; onViewCreated attaches it
     * again to each new RecyclerView.
     */
    val adapter = FilterListAdapter<AdvancedFilters>()

    /**
     * Set in onViewCreated and cancelled in onDestroyView, so a recreated view starts fresh
     * collectors instead of adding a second pair.
     */
    private var stateJob: Job? = null
    private var eventJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog.apply {
            // Set before the dialog is returned, so the listener already runs on the dialog's
            // first show.
            setOnShowListener(BottomSheetExpandListener(1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Its return value is discarded; the view comes only from the layout inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(
            R.layout.category_v1_filters_bottom_sheet_fragment,
            container,
            false
        )
        return root
    }

    override fun onDestroyView() {
        // Stop the collectors started in onViewCreated
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(adapter) {
            rootListener = CallbackAdapter(this@CategoryV1FiltersBottomSheetFragment)
            childListener = ViewListenerAdapter(this@CategoryV1FiltersBottomSheetFragment)
        }

        with(binding.categoryFilterHeader) {
            // Clicks run in viewModelScope on the view model's dispatcher, so a started handler
            // keeps running even if the view is destroyed.
            headerClear.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.clearClicked() } }
            headerBack.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.backClicked() } }
        }

        with(binding.categoryFilterFooter) {
            footerCancel.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.cancelClicked() } }
            footerApply.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.applyFiltersClicked() } }
        }

        // launchWhenStarted suspends the block while the fragment is below STARTED and resumes it
        // once started again.
        stateJob = lifecycleScope.launchWhenStarted { observeState() }
        eventJob = lifecycleScope.launchWhenStarted { observeEvents() }

        with(binding.categoryFilterList) {
            adapter = this@CategoryV1FiltersBottomSheetFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Queued after both collectors and after the list is attached, so the view model starts
        // only once the fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.launch()
        }
    }

    private suspend fun observeState() {
        // Each state redraws the header and replaces the whole displayed list; collect only
        // returns when its job is cancelled.
        viewModel.state.collect(ObserveStateCollector(this))
    }

    private suspend fun observeEvents() {
        // Each event dismisses the sheet, posting its filters first where it carries them.
        viewModel.events.collect(ObserveEventsCollector(this))
    }

    /**
     * DialogFragment reads this theme when super.onCreateDialog builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.Theme_Lyst_AppBottomSheetDialogTheme
    }

}
