package com.dalterel.bralafen.sales.sales_feed.view

import elrira.ItemAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import brands.BRAND_UNSELECTED
import app.brand.BrandEntity
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R
import com.dalterel.bralafen.databinding.FragmentSalesBinding
import com.dalterel.ui_binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import events.FeedEvent
import app.feed4.FeedCallbacks
import filters.Filter
import filters.FilterViewType
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.internal.MultiListener
import app.navigation2.AdvancedFiltersNavigator
import app.login.MenuAndFragmentListener
import salesfeed.BaseFragment
import utils.toArrayList
import views.setupAdapter

@AndroidEntryPoint
class SalesFragment : BaseFragment(R.layout.fragment_sales),
    FeedCallbacks {

    private val brandsAdapter = ItemAdapter(MultiListener(this))
    private val salesViewModel by viewModels<SalesViewModel>()
    private val feedViewModel by viewModels<FeedViewModel>()
    private val binding by viewBinding(FragmentSalesBinding::bind)
    private var brandsJob: Job? = null
    private var filtersJob: Job? = null

    @Inject
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. Cancelled results and results without data are dropped.
     */
    private val filtersLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                feedViewModel.onFiltersResult(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started from onCreate rather than onViewCreated so brands load once per fragment, not
        // again on every view recreation.
        lifecycleScope.launchWhenStarted {
            salesViewModel.loadBrands()
        }
    }

    override fun onDestroyView() {
        brandsJob?.cancel()
        filtersJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.salesBrandsRecycler.setupAdapter(brandsAdapter)
        // Collectors run in the fragment's scope, which outlives the view, so their jobs are kept
        // and cancelled in onDestroyView; otherwise each recreated view would stack another
        // collector.
        brandsJob = lifecycleScope.launchWhenStarted {
            salesViewModel.uiState.collect { state ->
                brandsAdapter.submitList(state.brandsRail)
            }
        }
        filtersJob = lifecycleScope.launchWhenStarted {
            salesViewModel.uiEvents.collect { event ->
                feedViewModel.onSalesEvent(event)
            }
        }
        // Passing this fragment as owner removes the listener when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess",
            this,
            MenuAndFragmentListener(this)
        )
    }

    override fun onSortKeySelected(menuItemId: String) = Unit
    override fun onFiltersUpdated(
        filterViewType: FilterViewType,
        activeFilters: List<Filter>,
    ) {
        // Snapshot of the rail at call time; placeholders are skipped and only the count of
        // unselected brands is passed on.
        val activeBrands = salesViewModel.uiState.value.brandsRail
            .filterIsInstance<BrandEntity.Brand>()
            .filter { it.state == BRAND_UNSELECTED }

        advancedFiltersNavigator.openAdvancedFilters(
            requireActivity(),
            filtersLauncher,
            activeFilters.toArrayList(),
            filterViewType,
            activeBrands.size
        )
    }

    override fun onFeedEvent(feedEvent: FeedEvent) = Unit
}
