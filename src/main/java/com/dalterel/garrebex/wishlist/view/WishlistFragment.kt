/*
 * Shows the wishlist as a two-column grid and turns the user's actions into view-model work. The
 * binding hook, the adapter click targets, the quick filter handler, swipe refresh and three
 * fragment result listeners each launch a suspend call in the view model's `viewModelScope` with
 * `viewModel.scope` as context. State and events are read by two collectors started once the
 * fragment is STARTED, and their jobs are cancelled in `onDestroyView`. Helper classes receive the
 * fragment itself and use its public fields.
 */
package com.dalterel.garrebex.wishlist.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.navigation2.BrandFiltersNavigator
import app.navigation2.CategoryFiltersNavigator
import app.navigation2.CategoryV1FiltersNavigator
import app.navigation2.TorlaViaNavigator
import app.navigation2.TorlaViaV1Navigator
import app.navigation2.NavigationOptions
import app.navigation2.PriceFiltersNavigator
import app.navigation2.StateMarker
import app.navigation2.EventMarker
import app.navigation2.AdvancedFiltersNavigator
import app.navigation2.PritaToV1Marker
import app.navigation2.PritaToV2Marker
import navigation.UglNavigator
import productdetails.ProductDetailsNavigator
import app.brands.sort.SortKey
import app.filters2.AdvancedFilters
import app.ui.state.LoadMoreContentLambda
import app.ui.state.OnFiltersResultAppliedLambda
import app.ui.state.OnNavigateToFilterLambda
import app.ui.state.updateFiltersForSize
import app.ui.state.OnFirstLaunchLambda
import app.util.AppHelpers
import app.wishlist.observe.BaseWishlistFragment
import app.wishlist.observe.FilterResultCallback
import app.wishlist.observe.WishlistEventsCollector
import app.wishlist.observe.WishlistFilterSelectionHandler
import app.wishlist.observe.WishlistRefreshListener
import app.wishlist.observe.WishlistSpanSizeLookup
import app.wishlist.observe.WishlistStateObserver
import app.feed.scroll.LoadMoreScrollListener
import app.feed.scroll.ScrollPositionRestorer
import app.ui.state.onOpenProduct
import app.ui.state.onPinLongClick
import app.ui.state.onPinViewClicked
import app.ui.state.onSortFragmentResult
import fensalor.config.FeatureFlagQuery
import com.dalterel.lystapp.R
import com.dalterel.garrebex.databinding.FragmentWishlistBinding
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import com.dalterel.ui_binding.viewBinding
import wishlist.ui.WishlistAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class WishlistFragment : BaseWishlistFragment(R.layout.fragment_wishlist) {

    // Scroll listeners are attached while the view binding exists and detached when it is released.
    internal val binding by viewBinding(
        viewBindingFactory = FragmentWishlistBinding::bind,
        onBind = { binding ->
            binding.wishListRecycler.addOnScrollListener(footerAdapter)
            binding.wishListRecycler.addOnScrollListener(scrollListener)
        },
        onUnbind = { binding ->
            binding.wishListRecycler.removeOnScrollListener(footerAdapter)
            binding.wishListRecycler.removeOnScrollListener(scrollListener)
        },
    )
    /**
     * Registered as a property initializer, since the Activity Result API requires registration
     * before the fragment is created. Returned results go to `FilterResultCallback` with this
     * fragment.
     */
    internal val sortResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterResultCallback(this))


    // The navigators and the feature flags, under the names the event collector reads them by.
    lateinit var productDetailsNavigator: ProductDetailsNavigator
    lateinit var uglNavigator: UglNavigator
    lateinit var sortFilterNavigator: NavigationOptions
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator
    lateinit var categoryFilterNavigator: CategoryFiltersNavigator
    lateinit var categoryV1FilterNavigator: CategoryV1FiltersNavigator
    lateinit var pritaToV2Navigator: PritaToV2Marker
    lateinit var colorFilterNavigator: TorlaViaNavigator
    lateinit var colorFilterV1Navigator: TorlaViaV1Navigator
    lateinit var pritaToV1Navigator: PritaToV1Marker

    lateinit var pritaToNavigator: StateMarker
    lateinit var brandFilterNavigator: BrandFiltersNavigator
    lateinit var fensalorConfiguration: FeatureFlagQuery
    lateinit var priceFiltersNavigator: PriceFiltersNavigator
    /**
     * Holds the job of `WishlistEventsCollector`, while `filterJob` holds the job of
     * `WishlistStateObserver`.
     */
    var sortJob: Job? = null
    var filterJob: Job? = null
    val viewModel by viewModels<WishlistViewModel>()
    /**
     * Created once per fragment instance, so it outlives each view. Its click targets are assigned
     * again on every `onViewCreated`.
     */
    val adapter: WishlistAdapter = WishlistAdapter()
    private val scrollListener = ScrollPositionRestorer()
    /**
     * This is a scroll listener, not a list adapter. Each load-more trigger runs
     * `LoadMoreContentLambda` in `viewModelScope`, so a load still running when the view goes is
     * not cancelled with it.
     */
    val footerAdapter = LoadMoreScrollListener {
        viewModel.viewModelScope.launch(viewModel.scope) { LoadMoreContentLambda(viewModel)() }
    }

    /**
     * Both collectors are cancelled before the view is torn down. The next `onViewCreated` starts
     * new ones and overwrites these references.
     */
    override fun onDestroyView() {
        sortJob?.cancel()
        filterJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Waits for STARTED, then hands the work to `viewModelScope`. After that, the fragment
        // dropping below STARTED no longer suspends or cancels it.
        lifecycleScope.launchWhenStarted {
            viewModel.viewModelScope.launch(viewModel.scope) { OnFirstLaunchLambda(viewModel)() }
        }

        // Each tap starts its own coroutine with the tapped item. Several quick taps start several
        // coroutines.
        adapter.itemClickTarget = { item -> viewModel.viewModelScope.launch(viewModel.scope) { onOpenProduct(viewModel, item) } }
        adapter.pinClickTarget = { item -> viewModel.viewModelScope.launch(viewModel.scope) { onPinViewClicked(viewModel, item) } }
        adapter.pinLongClickTarget = { item -> viewModel.viewModelScope.launch(viewModel.scope) { onPinLongClick(viewModel, item) } }

        // The quick filter view and its adapter share one selection listener.
        this.binding.quickFilterView.apply {
            // One handler instance serves both the view's filter callback and its adapter's item
            // clicks, so both paths lead to the same selection logic.
            val quickFilterSelectionListener = WishlistFilterSelectionHandler(this@WishlistFragment)
            this.onFilterSelected = quickFilterSelectionListener
            this.adapter.onItemClickListener = quickFilterSelectionListener
        }

        // With 2 spans, the lookup's answer per position sets the width. A value of 2 fills the
        // row, and 1 takes half of it.
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = WishlistSpanSizeLookup(this@WishlistFragment)
        }

        this.binding.wishListRecycler.apply {
            this.layoutManager = layoutManager
            this.adapter = this@WishlistFragment.adapter
        }
        this.binding.wishListSwipeRefresh.setOnRefreshListener(WishlistRefreshListener(this))

        // Called only after the layout manager and adapter are attached, so the recycler it gets
        // is fully set up.
        this.scrollListener.restoreScrollPosition(this.binding.wishListRecycler)

        // `launchWhenStarted` suspends the observer while the fragment is below STARTED and
        // resumes it when the fragment is started again.
        filterJob = lifecycleScope.launchWhenStarted { WishlistStateObserver.observe(this@WishlistFragment) }

        sortJob = lifecycleScope.launchWhenStarted { WishlistEventsCollector(this@WishlistFragment).observeEvents() }

        // Registered on the activity's fragment manager with this fragment as lifecycle owner.
        // Results arrive only while the fragment is at least STARTED, and the listener is removed
        // when the fragment is destroyed. Any result under this key triggers
        // `onSortFragmentResult`, and its bundle is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SORT_REQUEST_KEY",
            this,
        ) { _, _ -> viewModel.viewModelScope.launch(viewModel.scope) { onSortFragmentResult(viewModel) } }

        // A filter sheet's applied filters reload the wishlist under them.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "LevelUpFilterConstants:REQUEST_KEY",
            this,
        ) { _, bundle ->
            bundle.getParcelableArrayList<AdvancedFilters>("LevelUpFilterConstants:BUNDLE_FILTERS_KEY")?.let { filters ->
                viewModel.viewModelScope.launch(viewModel.scope) { OnFiltersResultAppliedLambda(viewModel, filters)() }
            }
        }
        // A sheet that hands over to another filter: its filters are kept, and its sort key names the
        // filter to open next (the flag says whether the category sheet may clear them).
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
            this,
        ) { _, bundle ->
            bundle.getParcelableArrayList<AdvancedFilters>("LevelUpFilterConstants:BUNDLE_FILTERS_KEY")?.let { filters ->
                viewModel.viewModelScope.launch(viewModel.scope) { viewModel.updateFiltersForSize(filters) }
            }
            // `getBoolean` yields false when the key is absent. If the sort key is missing or not
            // a `SortKey`, no filter opens, but the filters above are still applied.
            val clearFilters = bundle.getBoolean("LevelUpFilterConstants:ARGS_KEY")
            (bundle.getSerializable("LEVEL_UP_FILTERS_ARGS_KEY") as? SortKey)?.let { sortKey ->
                viewModel.viewModelScope.launch(viewModel.scope) { OnNavigateToFilterLambda(viewModel, sortKey, clearFilters)() }
            }
        }
    }
}
