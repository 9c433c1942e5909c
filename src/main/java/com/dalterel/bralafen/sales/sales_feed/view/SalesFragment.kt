/*
 * Shows a sales screen with a rail of brands and sends filter requests to an advanced-filters
 * screen. Brands are loaded through SalesViewModel when the fragment first starts, and again
 * whenever a "createUglSuccess" result arrives on the activity's fragment manager. While a view
 * exists, two jobs run collectState and collectEvents, and onDestroyView cancels both.
 */
package com.dalterel.bralafen.sales.sales_feed.view

import elrira.ItemAdapter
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
import app.feed4.FeedCallbacks
import app.filters2.AdvancedFilters
import app.filters3.Destination
import app.navigation.Brand
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.internal.MultiListener
import app.navigation2.AdvancedFiltersNavigator
import salesfeed.BaseFragment
import sales.feed.collectEvents
import sales.feed.collectState

@AndroidEntryPoint
class SalesFragment : BaseFragment(R.layout.fragment_sales),
    FeedCallbacks {

    /**
     * Built once per fragment instance, so every recreated view gets the same adapter.
     */
    val brandsAdapter = ItemAdapter(MultiListener(this))
    val salesViewModel by viewModels<SalesViewModel>()
    val feedViewModel by viewModels<FeedViewModel>()
    val binding by viewBinding(FragmentSalesBinding::bind)
    /**
     * Kept so onDestroyView can cancel them. lifecycleScope outlives the view, so without the
     * cancel each recreated view would add another pair of collectors.
     */
    private var brandsJob: Job? = null
    private var filtersJob: Job? = null

    @Inject
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. The feed's view model drops cancelled results and results without data.
     */
    private val filtersLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        feedViewModel.onFiltersResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so brands load on the first reach of STARTED
        // and not on each view recreation.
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
        binding.salesBrandsRecycler.adapter = brandsAdapter
        brandsJob = lifecycleScope.launchWhenStarted { collectState() }
        filtersJob = lifecycleScope.launchWhenStarted { collectEvents() }
        // Setting a listener again for the same key replaces the earlier one, so repeated view
        // creation still leaves a single listener.
        requireActivity().supportFragmentManager.setFragmentResultListener("createUglSuccess", this) { _, _ ->
            salesViewModel.loadBrands()
        }
    }

    override fun onSortKeySelected(menuItemId: String) = Unit
    override fun onFiltersUpdated(
        filterViewType: Destination,
        activeFilters: List<AdvancedFilters>,
    ) {
        // Counts only Brand tiles in BRAND_UNSELECTED state, because filterIsInstance drops
        // placeholders. A rail of [A selected, B unselected, C unselected, placeholder] gives 2.
        val activeBrands = salesViewModel.uiState.value.brandsRail
            .filterIsInstance<BrandEntity.Brand>()
            .filter { it.state == BRAND_UNSELECTED }

        advancedFiltersNavigator.openAdvancedFilters(
            requireActivity(),
            filtersLauncher,
            activeFilters,
            filterViewType,
            activeBrands.size
        )
    }

    override fun onFeedEvent(brand: Brand) = Unit
}
