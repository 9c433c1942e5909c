package com.dalterel.home_tab.master.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.bindings.ShimmerListBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.dalterel.home_tab.master.view.tools.PreLoadingLinearLayoutManager
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel
import com.dalterel.lystapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui3.HiltFragment
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.navigation2.DiscoveryDetailNavigator
import app.navigation2.EventMarker
import app.scroll.RecyclerScrollStateManager

@AndroidEntryPoint
class HomeTabFragment : HiltFragment(R.layout.fragment_home_tab) {

    private val viewModel: HomeTabViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: DiscoveryDetailNavigator

    @Inject
    lateinit var appNavigator: EventMarker

    // eventTracker (navigation.ProductSummary) is left out: no such type is in the build yet, and
    // nothing here reads it.

    /**
     * Both adapters live as long as the fragment instance, not its view, so they survive view
     * recreation and are attached again in onViewCreated.
     */
    private val adapter = RecyclerScrollStateManager()
    // HomeTabAdapter (app/hometab/adapter) is still left out of the build: its rows bind another HomeItem model and
    // bindings that do not exist yet, so the sections load into the view model but no rows are drawn.
    // private val pagingAdapter = HomeTabAdapter(adapter)

    private var binding: ShimmerListBinding? = null

    private var resultsJob: Job? = null
    private var detailsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launchWhenStarted {
            viewModel.getHomeItems(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)

        // The view is inflated unattached, and the fragment returns the root itself.
        val rootView = inflater.inflate(R.layout.fragment_home_tab, container, false)

        // `id` follows the last lookup, so the exception names the first missing view. If the
        // shimmer is found but the recycler is not, the message names home_tab_recycler.
        var id = R.id.homeLoadingShimmer
        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(rootView, id)
        if (shimmer != null) {
            id = R.id.home_tab_recycler
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
            if (recyclerView != null) {
                id = R.id.home_tab_swipe_refresh
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, id)
                if (refreshLayout != null) {
                    // The layout root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    val binding = ShimmerListBinding(
                        rootView as FrameLayout,
                        shimmer,
                        recyclerView,
                        refreshLayout,
                    )
                    this.binding = binding
                    return binding.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Jobs started in onViewCreated are cancelled so a recreated view does not add a second
     * collector. The result listener sits on the activity's fragment manager, which outlives this
     * view, so it is cleared here too.
     */
    override fun onDestroyView() {
        detailsJob?.cancel()
        resultsJob?.cancel()

        binding = null

        requireActivity().supportFragmentManager.clearFragmentResultListener("createUglSuccess")

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // viewModel.homeTabAnalyticsTracker.getSessionToken(): TrackingListener has no such member yet.
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // binding is non-null only between onCreateView and onDestroyView. The `!!` relies on
        // onViewCreated running inside that window.
        val recyclerView = binding!!.homeTabRecycler
        // recyclerView.adapter = pagingAdapter (left out with HomeTabAdapter)

        val layoutManager = PreLoadingLinearLayoutManager(binding!!.root.context)

        binding!!.homeTabRecycler.layoutManager = layoutManager
        // HomeTabScrollListener reads the adapter's items; it comes back with HomeTabAdapter.

        // Each state emission replaces the adapter's whole item list.
        resultsJob = lifecycleScope.launchWhenStarted {
            viewModel.itemsState.collect { state ->
                // pagingAdapter.setItems(state.items) (left out with HomeTabAdapter)
            }
        }

        detailsJob = lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                // viewModel.onEvent(event): the view model has no side-effect handler yet.
            }
        }

        // Results posted to the activity's fragment manager under "createUglSuccess" reach the
        // view model. Because the lifecycle owner is this fragment, delivery stops once the
        // fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess",
            this,
        ) { _, result ->
            viewModel.onCreateUglSuccess(result)
        }

        binding!!.homeTabSwipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // with(pagingAdapter) {
        //     this.host = { this@HomeTabFragment }
        //     this.clickListener = { item -> viewModel.onDiscoveryItemClick(item) }
        //     this.loggingListener = { productId ->
        //         viewModel.homeTabAnalyticsTracker.onProductImpressionStart(productId)
        //     }
        //     this.pinnedEvents = { viewModel.analyticsTracker.onPinnedClicked() }
        //     this.wishLists = { details ->
        //         viewModel.analyticsTracker.onWishListSaveClicked(details.product.id.toInt(), false)
        //     }
        // }
    }
}
