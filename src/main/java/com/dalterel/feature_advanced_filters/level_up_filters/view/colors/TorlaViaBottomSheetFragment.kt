package com.dalterel.feature_advanced_filters.level_up_filters.view.colors

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.gartenix.ClickDispatcher
import app.home.items.ListItemAdapter
import app.ui.FragmentClickListener
import app.inapp.SwitchingClickListener
import ds.DelegatingCallback
import torlavia.BaseTorlaViaBottomSheet
import torlavia.BottomSheetExpander
import torlavia.TorlaViaLaunchCoroutine
import torlavia.ObserveEventsContinuation
import torlavia.ObserveStateContinuation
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
    val viewModel: TorlaViaViewModel by viewModels()

    val binding: TorlaViaBottomSheetFragmentBinding by viewBinding(TorlaViaBottomSheetFragmentBinding::bind)

    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    val adapter = ListItemAdapter(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetExpander())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.color_filters_bottom_sheet_fragment,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Cancelled before super because lifecycleScope belongs to the fragment, not the view, so
        // these collectors would outlive the view and a recreated view would start a second pair.
        stateJob?.cancel()
        eventsJob?.cancel()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.filtersCallback = DelegatingCallback(this, 2)

        binding.selectButton.button.setOnClickListener(SwitchingClickListener(this, 6))
        binding.header.backButton.setOnClickListener(ClickDispatcher(this, 3))
        binding.header.clearButton.setOnClickListener(FragmentClickListener(this, 2))

        // Kept in fields so onDestroyView can cancel them; launchWhenStarted pauses them while
        // below STARTED.
        stateJob = lifecycleScope.launchWhenStarted(ObserveStateContinuation(this, null))
        eventsJob = lifecycleScope.launchWhenStarted(ObserveEventsContinuation(this, null))

        with( binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside with() a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@TorlaViaBottomSheetFragment.adapter
        }

        // Starts the view model's initial work on its own dispatcher
        lifecycleScope.launchWhenStarted {
            val model = viewModel
            // Runs in viewModelScope, so it is not cancelled with the view, and each newly created
            // view launches it again.
            model.viewModelScope.launch(model.dispatcher, block = TorlaViaLaunchCoroutine(model, null))
        }
    }

    override fun getTheme(): Int = R.style.Theme_Lyst_AppBottomSheetDialogTheme
}
