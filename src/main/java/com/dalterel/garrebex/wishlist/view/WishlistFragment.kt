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
import com.dalterel.app.navigation2.Paginator
import app.navigation2.PriceFiltersNavigator
import com.dalterel.app.navigation2.PriceFormatter
import app.navigation2.StateMarker
import app.navigation2.EventMarker
import com.dalterel.app.navigation2.WishlistNavigator
import com.dalterel.app.navigation2.WishlistStore
import app.ui.state.LoadMoreContentLambda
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
import app.analytics.EventBridge
import app.ui3.FragmentCallbacks
import com.dalterel.app.customtabs.FragmentHolder
import ds.DelegatingCallback
import com.dalterel.app.support.FilterSelectionCallback
import com.dalterel.app.support.FragmentResultCallbacks
import fensalor.config.FeatureFlagQuery
import com.dalterel.lystapp.R
import com.dalterel.garrebex.databinding.FragmentWishlistBinding
import com.dalterel.garrebex.wishlist.view.viewmodel.WishlistViewModel
import com.dalterel.ui_binding.viewBinding
import wishlist.ui.WishlistAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wishlist screen shown as a two-column grid, with quick filters, pull-to-refresh, paging and
 * sort/filter results delivered through the activity's fragment manager.
 */
internal class WishlistFragment : BaseWishlistFragment(R.layout.fragment_wishlist) {

    // Scroll listeners are attached while the view binding exists and detached when it is released.
    private val binding by viewBinding(
        bindingFactory = FragmentWishlistBinding::bind,
        onViewCreated = { binding ->
            AppHelpers.addOnScrollListeners(
                binding.wishListRecycler,
                footerAdapter,
                scrollListener,
            )
        },
        onDestroyView = { binding ->
            AppHelpers.removeOnScrollListeners(
                binding.wishListRecycler,
                footerAdapter,
                scrollListener,
            )
        },
    )
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val sortResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterResultCallback(this))


    var wishlistNavigator: WishlistNavigator? = null
    var tracker: EventMarker? = null
    var analytics: NavigationOptions? = null
    var wishlistStore: WishlistStore? = null
    var itemActions: CategoryFiltersNavigator? = null
    var sizeResolver: CategoryV1FiltersNavigator? = null
    var priceFormatter: PriceFormatter? = null
    var errorHandler: TorlaViaNavigator? = null
    var emptyStateHelper: TorlaViaV1Navigator? = null
    var paginator: Paginator? = null

    var wishlistSwipeHandler: StateMarker? = null
    var imageLoader: BrandFiltersNavigator? = null
    var quickFilterBinder: FeatureFlagQuery? = null
    var sortOptions: PriceFiltersNavigator? = null
    var sortJob: Job? = null
    var filterJob: Job? = null
    private val viewModel by viewModels<WishlistViewModel>()
    private val adapter: WishlistAdapter = WishlistAdapter()
    private val scrollListener = ScrollPositionRestorer()
    /**
     * Loads run in viewModelScope, so a page load keeps going when the view is destroyed.
     */
    private val footerAdapter = LoadMoreScrollListener {
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = LoadMoreContentLambda(viewModel, null))
    }

    /**
     * Both collectors run in the fragment's lifecycleScope, which outlives the view, and
     * onViewCreated starts new ones each time, so they are cancelled here to stop them piling up
     * or touching a released binding.
     */
    override fun onDestroyView() {
        sortJob?.cancel()
        filterJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Runs each time the view is created, once the fragment is started; the work itself
        // belongs to the view model.
        lifecycleScope.launchWhenStarted {
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = OnFirstLaunchLambda(viewModel, null))
        }

        adapter.itemClickTarget = DelegatingCallback(this, 6)
        adapter.pinClickTarget = FragmentHolder(this, 1)
        adapter.pinLongClickTarget = FragmentCallbacks(this, 1)

        // The quick filter view and its adapter share one selection listener.
        this.binding.quickFilterView.apply {
            val quickFilterSelectionListener = WishlistFilterSelectionHandler(this@WishlistFragment)
            this.onFilterSelected = quickFilterSelectionListener
            this.adapter.onItemClickListener = quickFilterSelectionListener
        }

        // WishlistSpanSizeLookup must return spans between 1 and 2, the span count set here.
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = WishlistSpanSizeLookup(this@WishlistFragment)
        }

        this.binding.wishListRecycler.apply {
            this.layoutManager = layoutManager
            AppHelpers.attachAdapter(this, adapter)
        }
        this.binding.wishListSwipeRefresh.setOnRefreshListener(WishlistRefreshListener(this))

        this.scrollListener.attach(this.binding.wishListRecycler)

        // Kept so onDestroyView can cancel it.
        filterJob = lifecycleScope.launchWhenStarted(WishlistStateObserver(this, null))

        sortJob = lifecycleScope.launchWhenStarted(WishlistEventsCollector(this, null))

        // Results must be sent on the activity's fragment manager with this key. With this
        // fragment as owner, they arrive only while it is started, and registering again on view
        // recreation replaces the earlier listener for the key.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SORT_REQUEST_KEY",
            this,
            FragmentResultCallbacks(this, 8),
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "LevelUpFilterConstants:REQUEST_KEY",
            this,
            FilterSelectionCallback(this, 5),
        )
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
            this,
            EventBridge(this),
        )
    }
}
