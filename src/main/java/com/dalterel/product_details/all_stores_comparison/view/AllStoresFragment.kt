/*
 * Shows buy options in a list whose adapter listener points back at the view model, and runs
 * observeState and observeEvent while the fragment is started. The view model's first-launch work
 * is triggered once per fragment creation. Size picks returned through the activity's fragment
 * result API are forwarded to the view model. On view destruction the fragment cancels its
 * observers and notifies the view model. scheduleActions runs four display steps in order with a
 * fixed delay.
 */
package com.dalterel.product_details.all_stores_comparison.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.allstores.BestPriceCtaListener
import app.allstores.BestPriceCtaReference
import app.allstores.HiltAllStoresFragment
import app.allstores.HideLoading
import app.allstores.ProgressUpdate
import app.allstores.ShowBuyOptions
import app.allstores.ShowResultsHideLoading
import app.allstores.observeEvent
import app.allstores.observeState
import app.allstores.onDestroy
import app.allstores.onFirstLaunch
import app.allstores.onSizeSelected
import app.productdetails.sizepicker.SizeSelection
import app.productdetails2.PdpSizePickerNavigator
import app.navigation2.ContractMarker
import com.dalterel.ui_binding.viewBinding
import advancedfilters.FilterListAdapter
import com.dalterel.lystapp.R
import com.dalterel.product_details.databinding.FragmentAllStoresBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timing.runEachWithDelay

class AllStoresFragment : HiltAllStoresFragment(R.layout.fragment_all_stores) {

    @Inject
    lateinit var pdpSizePickerNavigator: PdpSizePickerNavigator

    @Inject
    lateinit var settings: ContractMarker

    internal val viewModel: AllStoresViewModel by viewModels()

    internal val binding: FragmentAllStoresBinding by viewBinding(FragmentAllStoresBinding::bind)

    internal val adapter = FilterListAdapter()

    /**
     * These jobs run in the fragment's lifecycleScope, not the view's, so they would outlive the
     * view unless onDestroyView cancels them.
     */
    private var loadJob: Job? = null
    private var priceJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The call waits until the fragment first reaches STARTED, but runs in viewModelScope on
        // the view model's dispatcher, so it is not cancelled with the fragment.
        lifecycleScope.launchWhenStarted {
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.onFirstLaunch()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allStoreBuyOptions.adapter = adapter
        adapter.listener = BestPriceCtaListener(BestPriceCtaReference(viewModel))

        loadJob = lifecycleScope.launchWhenStarted { observeState() }
        priceJob = lifecycleScope.launchWhenStarted { observeEvent() }

        // This fragment is the lifecycle owner, so results arrive only while it is at least
        // started; a result without a selection is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PdpSizePickerNavigator:KEY_REQUEST_CODE",
            this
        ) { _, result ->
            val selection = result.getParcelable<SizeSelection>("PdpSizePickerNavigator:KEY_SIZE_SELECTED") ?: return@setFragmentResultListener
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.onSizeSelected(selection) }
        }

    }

    override fun onDestroyView() {
        loadJob?.cancel()
        priceJob?.cancel()
        // The call runs in viewModelScope, so onDestroy can finish after the view is gone.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onDestroy()
        }
        super.onDestroyView()
    }

    // Runs the progress and result display steps one after another, 100 ms apart
    fun scheduleActions(progress: Int, buyOptionName: String) {
        runEachWithDelay(
            listOf(
                ProgressUpdate(progress, this, buyOptionName),
                ShowBuyOptions(this),
                ShowResultsHideLoading(this),
                HideLoading(this)
            ),
            100L
        )
    }
}
