/*
 * Shows a bottom sheet with a price range slider, a header whose toolbar tap cancels, and a footer
 * with apply and clear buttons, all backed by a view model scoped to this fragment. Cancel and
 * apply run as coroutines in viewModelScope on the view model's dispatcher, while clear is called
 * directly. The slider's change and touch listeners are given the fragment itself. State and event
 * observers start from lifecycleScope once the fragment is STARTED, and onDestroyView cancels
 * them.
 */
package com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.pricefilter.PriceFiltersBaseBottomSheet
import app.pricefilter.ExpandBottomSheetListener
import app.pricefilter.observeEventsCoroutine
import app.pricefilter.observeStateCoroutine
import app.pricefilter.launchPriceFiltersCoroutine
import app.pricefilter.PriceSliderListener
import app.pricefilter.PriceSliderListener2
import app.pricefilter.applyFiltersCoroutine
import app.pricefilter.cancelCoroutine
import app.pricefilter.clearCoroutine
import com.dalterel.feature_advanced_filters.databinding.PriceFiltersBottomSheetFragmentBinding
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PriceFiltersBottomSheetFragment: PriceFiltersBaseBottomSheet() {

    override fun getTheme() = R.style.Theme_Lyst_AppBottomSheetDialogTheme

    val binding by viewBinding(PriceFiltersBottomSheetFragmentBinding::bind)

    val viewModel: com.dalterel.feature_advanced_filters.level_up_filters.view.price_slider.PriceFiltersViewModel by viewModels(ownerProducer = { this })

    private var stateJob: Job? = null
    private var eventJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(ExpandBottomSheetListener())
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.price_filters_bottom_sheet_fragment, container, false)
    }

    /**
     * The observers run in the fragment's lifecycleScope, not the view's. Cancelling them here
     * ends them with the view, so a recreated view does not add a second pair.
     */
    override fun onDestroyView() {
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Back cancels, the main button applies the range, the secondary one clears it.
            priceFilterHeader.toolbar.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { cancelCoroutine(viewModel) } }

            priceFilterFooter.btCtaMainCta.setOnClickListener { viewModel.viewModelScope.launch(viewModel.dispatcher) { applyFiltersCoroutine(viewModel) } }
            // Unlike the other two actions, clear is called straight from the click handler on the
            // main thread instead of being launched in viewModelScope.
            priceFilterFooter.btCtaSecondaryCta.setOnClickListener { clearCoroutine(viewModel) }

            priceRangeSlider.addOnChangeListener(
                PriceSliderListener(this@PriceFiltersBottomSheetFragment)
            )
            priceRangeSlider.addOnSliderTouchListener(
                PriceSliderListener2(this@PriceFiltersBottomSheetFragment)
            )

            // Keeps the two thumbs at least 10 value units apart, so the chosen range cannot
            // shrink to a single value.
            priceRangeSlider.setMinSeparationValue(10.0F)
        }

        stateJob = lifecycleScope.launchWhenStarted { observeStateCoroutine(this@PriceFiltersBottomSheetFragment) }

        eventJob = lifecycleScope.launchWhenStarted { observeEventsCoroutine(this@PriceFiltersBottomSheetFragment) }

        // Starts the view model's work in its own scope on its dispatcher
        lifecycleScope.launchWhenStarted {
            // Runs each time a view is created and reaches STARTED. The launched job belongs to
            // viewModelScope, so it is not cancelled along with lifecycleScope.
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.launchPriceFiltersCoroutine() }
        }
    }
}
