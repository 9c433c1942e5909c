/*
 * Shows a bottom sheet with a checkbox list of sizes taken from PritaToViewModel. onViewCreated
 * wires the clicks, starts collecting state into the adapter and events into the fragment, and
 * starts the size load on the view model's IO dispatcher. A tap, Reset or Done reads the current
 * sizeStateFlow value and writes it back through updateSizes or ApplyFiltersCollector. The state
 * and event collections are kept as jobs so they end with the view.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.sizes

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalterel.feature_advanced_filters.databinding.PritaToBottomSheetFragmentBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import app.home.items.ListItem
import app.home.items.ListItemAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.gartenix.BaseBottomSheetDialogFragment
import app.filters2.AdvancedFilters
import app.home.items.ItemBinder
import app.pritato.ApplyFiltersCollector
import app.pritato.LaunchEffect
import app.pritato.ObserveEventsCollector
import app.pritato.PritaToDialogShowListener

class PritaToBottomSheetFragment : BaseBottomSheetDialogFragment() {

    val binding by viewBinding(PritaToBottomSheetFragmentBinding::bind)
    private val viewModelDelegate: PritaToViewModel by viewModels()

    val viewModel
        get() = viewModelDelegate

    /**
     * Its list is replaced as a whole from sizeStateFlow. Taps come back through owner.
     */
    internal val sizeAdapter = ListItemAdapter(0)

    /**
     * Kept so onDestroyView can stop both collections.
     */
    private var filterJob: Job? = null
    private var sizeJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(PritaToDialogShowListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding delegate binds to this inflated view.
        return inflater.inflate(R.layout.size_filters_bottom_sheet_fragment, container, false)
    }

    override fun onDestroyView() {
        // Cancelled before super so no new state is submitted to the adapter of a view that is
        // going away.
        filterJob?.cancel()
        sizeJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // This reads the latest state so the title is kept. Only the item with the matching
            // data flips, and updateSizes recounts the checked items.
            sizeAdapter.owner = ItemBinder<AdvancedFilters> { tapped ->
                val item = tapped as ListItem.CheckboxListItem<AdvancedFilters>
                val state = viewModel.sizeStateFlow.value
                viewModel.updateSizes(
                    title = state.title,
                    sizes = state.sizes.map {
                        if (it.data == item.data) it.copy(isChecked = !it.isChecked) else it
                    }
                )
            }

            footer.doneButton.setOnClickListener {
                // Runs in viewModelScope, so applying the filters continues after the sheet is
                // dismissed.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) { ApplyFiltersCollector(viewModel).collect() }
            }
            footer.resetButton.setOnClickListener {
                // Unchecks every size. updateSizes then counts zero, which disables the clear
                // button and sets the counter to null.
                val state = viewModel.sizeStateFlow.value
                viewModel.updateSizes(
                    title = state.title,
                    sizes = state.sizes.map { it.copy(isChecked = false) }
                )
            }
            // Back, details and the category group all just close the sheet.
            header.backButton.setOnClickListener { dismiss() }
            header.detailsButton.setOnClickListener { dismiss() }
            categorySelectionGroup.setOnClickListener { dismiss() }
        }

        // Collection is suspended while the lifecycle is below STARTED and resumes when it returns
        // to STARTED.
        filterJob = lifecycleScope.launchWhenStarted {
            viewModel.sizeStateFlow.collect { state -> sizeAdapter.submitList(state.sizes) }
        }
        sizeJob = lifecycleScope.launchWhenStarted {
            // Dismiss closes the sheet; applied filters go to the feed as the fragment's result.
            ObserveEventsCollector(this@PritaToBottomSheetFragment).collect()
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = sizeAdapter
        }

        // Loads the size options off the main thread once the view is set up
        lifecycleScope.launchWhenStarted {
            val model = viewModel
            // Launched in viewModelScope, so the load outlives the view. Each onViewCreated call
            // starts one more load.
            model.viewModelScope.launch(model.ioDispatcher) {
                LaunchEffect(model)()
            }
        }
    }

    override fun getTheme(): Int = R.style.Theme_Lyst_AppBottomSheetDialogTheme
}
