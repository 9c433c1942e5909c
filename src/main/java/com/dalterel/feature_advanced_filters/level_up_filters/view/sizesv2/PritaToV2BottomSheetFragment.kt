/*
 * Shows a bottom-sheet dialog listing size filters that the user can toggle, clear, cancel or
 * apply. Clicks from the adapter and the header and footer buttons go to the view model or to
 * shared filter helpers. A state flow from the view model drives the loading indicator, the
 * empty-state label and the list contents. Two collector jobs are kept in fields so they can be
 * cancelled when the view is destroyed. The view model's launch step runs once the lifecycle
 * reaches started.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.sizesv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalterel.feature_advanced_filters.databinding.SizeV2FiltersBottomSheetFragmentBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import app.filters.BasePritaToBottomSheetFragment
import app.filters.BottomSheetShowListener
import app.filters.observeEvents
import app.filters.onApplyFiltersClicked
import app.filters.onClearClicked
import app.filters.onLaunch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import sizelist.SizeFiltersV2Adapter

internal class PritaToV2BottomSheetFragment : BasePritaToBottomSheetFragment() {

    private val binding by viewBinding(SizeV2FiltersBottomSheetFragmentBinding::bind)

    val viewModel: PritaToV2ViewModel by viewModels()

    val adapter = SizeFiltersV2Adapter()

    private var collectJob: Job? = null
    private var eventJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super
            .onCreateDialog(savedInstanceState)
            .apply { setOnShowListener(BottomSheetShowListener()) }

    override fun getTheme(): Int = R.style.Theme_Lyst_AppBottomSheetDialogTheme

    /**
     * The super call still runs, but the return inside also exits onCreateView with a newly
     * inflated sheet layout, so the super result is discarded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)
            .also {
                return inflater.inflate(R.layout.size_v2_filters_bottom_sheet_fragment, container, false)
            }

    override fun onDestroyView() {
        // Cancelled before super.onDestroyView so the collectors stop writing to the binding once
        // the view is gone.
        collectJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Passes the opposite of the current checked flag, so tapping a checked size asks to
            // uncheck it and tapping an unchecked one asks to check it.
            adapter.onSizeClick = { size -> viewModel.toggleSize(size, !size.isChecked) }
            with(sizeFilterHeader) {
                headerClear.setOnClickListener { onClearClicked(viewModel) }
                headerBack.setOnClickListener { dismiss() }
            }
            with(sizeFilterFooter) {
                footerCancel.setOnClickListener { dismiss() }
                // Launched in the view model's scope rather than the fragment's, so the apply work
                // is tied to the view model's lifetime rather than the view's.
                footerApply.setOnClickListener { viewModel.viewModelScope.launch { onApplyFiltersClicked(viewModel) } }
            }

            // Collection is suspended while the lifecycle is below started. The label is shown
            // only when the state carries a non-null label.
            collectJob = lifecycleScope.launchWhenStarted {
                viewModel.state.collect { state ->
                    binding.sizesProgressIndicator.isVisible = state.isLoading
                    binding.sizeFilterEmptyStateLabel.isVisible = state.emptyStateLabel != null
                    binding.sizeFilterEmptyStateLabel.text = state.emptyStateLabel
                    adapter.submitList(state.sizes)
                }
            }
            eventJob = lifecycleScope.launchWhenStarted {
                // Dismiss closes the sheet; applied sizes go to the feed as the fragment's result.
                observeEvents()
            }
            sizeFilterList.adapter = adapter
            lifecycleScope.launchWhenStarted {
                viewModel.onLaunch()
            }
        }
    }
}
