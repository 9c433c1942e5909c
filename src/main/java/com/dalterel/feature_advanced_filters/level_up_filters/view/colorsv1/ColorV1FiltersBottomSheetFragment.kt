package com.dalterel.feature_advanced_filters.level_up_filters.view.colorsv1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.home.items.FilterListAdapter
import app.ui.DispatchingClickListener
import bottomsheet.BottomSheetShowListener
import bottomsheet.TorlaViaBottomSheetBase
import bottomsheet.ObserveEventsCollector
import bottomsheet.ObserveStateCollector
import app.sync.WrappedCallback
import torlavia.ColorV1FiltersLaunchCoroutine
import com.dalterel.feature_advanced_filters.databinding.TorlaViaBottomSheetFragmentBinding
import com.dalterel.feature_advanced_filters.level_up_filters.view.colors.ColorV1FiltersViewModel
import com.dalterel.lystapp.R
import account.state.ClickDispatcher2
import com.dalterel.ui_binding.viewBinding
import filters.ColorFilterItem
import handlers.ClickListener2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ColorV1FiltersBottomSheetFragment : TorlaViaBottomSheetBase() {

    override fun getTheme() = R.style.Theme_Lyst_AppBottomSheetDialogTheme

    val binding by viewBinding(TorlaViaBottomSheetFragmentBinding::bind)

    /**
     * The owner is this fragment, so the view model is not shared with the activity or a parent
     * and is cleared along with this fragment.
     */
    val viewModel: ColorV1FiltersViewModel by viewModels(ownerProducer = { this })

    private var stateJob: Job? = null
    private var eventJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener())
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.color_filters_bottom_sheet_fragment, container, false)
    }

    override fun onDestroyView() {
        // Both collectors run in lifecycleScope, which outlives the view. Cancelling them here
        // keeps them off a destroyed binding and stops a recreated view from starting a second
        // pair.
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            adapter.colourListener = WrappedCallback(this@ColorV1FiltersBottomSheetFragment)

            toolbar.toolbar.setOnClickListener(ClickDispatcher2(this@ColorV1FiltersBottomSheetFragment, 3))

            cta.btCtaMainCta.setOnClickListener(
                DispatchingClickListener(this@ColorV1FiltersBottomSheetFragment, 6)
            )
            cta.btCtaSecondaryCta.setOnClickListener(ClickListener2(this@ColorV1FiltersBottomSheetFragment, 6))
        }

        stateJob = lifecycleScope.launchWhenStarted(ObserveStateCollector(this@ColorV1FiltersBottomSheetFragment))

        eventJob = lifecycleScope.launchWhenStarted(ObserveEventsCollector(this@ColorV1FiltersBottomSheetFragment))

        with(binding.colorValueList) {
            layoutManager = GridLayoutManager(this.context, 4)
            // This is qualified because a bare adapter inside this block means the RecyclerView's
            // own property.
            adapter = this@ColorV1FiltersBottomSheetFragment.adapter
        }

        // Starts the view model's work in its own scope on its dispatcher
        lifecycleScope.launchWhenStarted {
            // The inner job belongs to viewModelScope, so cancelling the view's jobs does not stop
            // it. It runs until the view model is cleared.
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = ColorV1FiltersLaunchCoroutine(viewModel))
        }
    }

    /**
     * The fragment holds this adapter, so it survives view recreation and is attached again in
     * onViewCreated.
     */
    private val adapter: FilterListAdapter<ColorFilterItem> = FilterListAdapter()
}
