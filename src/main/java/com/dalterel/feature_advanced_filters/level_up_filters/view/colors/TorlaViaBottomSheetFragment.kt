/*
 * Shows the color filter list in a dialog backed by TorlaViaViewModel, expanding it when shown.
 * onViewCreated connects item clicks and the select, back and clear buttons to the view model's
 * filter actions. It starts the state and event observers and starts launchTorlaVia once the
 * fragment is started. The observer jobs are kept so onDestroyView can cancel them with the view.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.colors

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.filters2.AdvancedFilters
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.items.ListItemAdapter
import app.home.items.ItemBinder
import torlavia.BaseTorlaViaBottomSheet
import torlavia.BottomSheetExpander
import torlavia.applyFilters
import torlavia.cancelFilters
import torlavia.clearFilters
import torlavia.launchTorlaVia
import torlavia.onListItemClicked
import torlavia.observeEvents
import torlavia.observeState
import com.dalterel.feature_advanced_filters.databinding.TorlaViaBottomSheetFragmentBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bottom sheet for color filters; it shows state and events from TorlaViaViewModel only while
 * the fragment is at least started.
 */
class TorlaViaBottomSheetFragment : BaseTorlaViaBottomSheet() {
    /**
     * Scoped to this fragment, so the same instance survives view recreation within the fragment.
     */
    val viewModel: TorlaViaViewModel by viewModels()

    /**
     * Binds to the view returned by onCreateView, so it can only be read from onViewCreated
     * onward.
     */
    val binding: TorlaViaBottomSheetFragmentBinding by viewBinding(TorlaViaBottomSheetFragmentBinding::bind)

    /**
     * Held so onDestroyView can cancel them. Otherwise each new view would add another observer
     * pair.
     */
    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    /**
     * One adapter per fragment, attached again to each new recycler view.
     */
    internal val adapter = ListItemAdapter(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown.
        dialog.setOnShowListener(BottomSheetExpander())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view comes from the inflation below, not from the result of super.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.color_filters_bottom_sheet_fragment,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Cancelled before super so observers stop together with the view they update.
        stateJob?.cancel()
        eventsJob?.cancel()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the clicked item's AdvancedFilters value to the view model.
        adapter.filtersCallback = ItemBinder<AdvancedFilters> { viewModel.onListItemClicked(it) }

        // Select applies the checked colors, back cancels, clear unchecks them all.
        binding.selectButton.button.setOnClickListener {
            // Runs in viewModelScope on the view model's dispatcher, so the work follows the view
            // model's life rather than the view's.
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.applyFilters() }
        }
        binding.header.backButton.setOnClickListener {
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.cancelFilters() }
        }
        // Clear runs directly on the calling thread with no coroutine.
        binding.header.clearButton.setOnClickListener { viewModel.clearFilters() }

        // launchWhenStarted suspends collection whenever the fragment drops below STARTED.
        stateJob = lifecycleScope.launchWhenStarted { observeState() }
        eventsJob = lifecycleScope.launchWhenStarted { observeEvents() }

        with( binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The qualifier picks the fragment's adapter rather than the RecyclerView's own
            // adapter property inside with.
            adapter = this@TorlaViaBottomSheetFragment.adapter
        }

        // Starts the view model's initial work on its own dispatcher
        lifecycleScope.launchWhenStarted {
            val model = viewModel
            // Runs once per created view after start. Launching in viewModelScope keeps it from
            // being cancelled with lifecycleScope.
            model.viewModelScope.launch(model.dispatcher) { model.launchTorlaVia() }
        }
    }

    /**
     * Supplies the bottom sheet dialog theme.
     */
    override fun getTheme(): Int = R.style.Theme_Lyst_AppBottomSheetDialogTheme
}
