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
import app.device.ViewSupport
import app.device.listOfActions
import app.navigation2.ContractMarker
import com.dalterel.ui_binding.viewBinding
import advancedfilters.FilterListAdapter
import com.dalterel.lystapp.R
import com.dalterel.product_details.databinding.FragmentAllStoresBinding
import com.stripe.android.googlepaylauncher.e_2
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scheduling.runSequentially

class AllStoresFragment : HiltAllStoresFragment(R.layout.fragment_all_stores) {

    @Inject
    lateinit var navigator: ViewSupport

    @Inject
    lateinit var settings: ContractMarker

    private val viewModel: AllStoresViewModel by viewModels()

    private val binding: FragmentAllStoresBinding by viewBinding(FragmentAllStoresBinding::bind)

    private val adapter = FilterListAdapter()

    /**
     * Kept so onDestroyView can cancel collectors started in the fragment's lifecycleScope.
     */
    private var loadJob: Job? = null
    private var priceJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onFirstLaunch runs in viewModelScope, so stopping the fragment or destroying its view
        // does not cancel it.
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

        // lifecycleScope outlives the view, so without the cancels in onDestroyView every
        // recreated view would add another pair of collectors.
        loadJob = lifecycleScope.launchWhenStarted { viewModel.observeState() }
        priceJob = lifecycleScope.launchWhenStarted { viewModel.observeEvent() }

        // The key must match the one results are sent with. Registering again replaces the
        // previous listener for this key, so view recreation does not stack listeners.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PdpSizePickerNavigator:KEY_REQUEST_CODE",
            this,
            e_2(this, 5)
        )

    }

    override fun onDestroyView() {
        loadJob?.cancel()
        priceJob?.cancel()
        // Launched in viewModelScope so this cleanup is not cancelled along with the view.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.onDestroy()
        }
        super.onDestroyView()
    }

    // Runs the progress and result display steps one after another, 100 ms apart
    fun scheduleActions(progress: Int, buyOptionName: String) {
        // Actions run in list order: progress is shown first and loading is hidden last.
        runSequentially(
            listOfActions(
                ProgressUpdate(progress, this, buyOptionName),
                ShowBuyOptions(this),
                ShowResultsHideLoading(this),
                HideLoading(this)
            ),
            100L
        )
    }
}
