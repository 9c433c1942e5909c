/*
 * Shows the home tab feed in a RecyclerView with a shimmer placeholder and pull-to-refresh, and
 * forwards user actions to HomeTabViewModel. The binding is built by hand in onCreateView and
 * lives until onDestroyView. onViewCreated wires the adapter, layout manager, scroll listener,
 * state and event collectors, the list-created result listener and the refresh gesture. The
 * collectors run in the fragment's lifecycleScope, so their jobs are kept and cancelled along with
 * the binding when the view goes away.
 */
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
import app.hometab.adapter.HomeTabAdapter
import app.ui3.HiltFragment
import app.ui3.HomeTabScrollListener
import app.ui3.ObserveEventsLambda
import app.ui3.ObserveStateLambda
import navigation.UglNavigator
import productdetails.ProductDetailsNavigator
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.navigation2.DiscoveryDetailNavigator
import app.scroll.RecyclerScrollStateManager

@AndroidEntryPoint
class HomeTabFragment : HiltFragment(R.layout.fragment_home_tab) {

    /**
     * Created on first access and scoped to the fragment, so it outlives each view.
     */
    val viewModel: HomeTabViewModel by viewModels()

    @Inject
    lateinit var discoveryDetailNavigator: DiscoveryDetailNavigator

    @Inject
    lateinit var productDetailsNavigator: ProductDetailsNavigator

    @Inject
    lateinit var uglNavigator: UglNavigator

    // eventTracker (navigation.ProductSummary) is left out: no such type is in the build yet, and
    // nothing here reads it.

    val adapter = RecyclerScrollStateManager()
    /**
     * Built once per fragment around the scroll state manager; each new view reattaches it in
     * onViewCreated.
     */
    val pagingAdapter = HomeTabAdapter(adapter)

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
     * that order.
     */
    var binding: ShimmerListBinding? = null

    private var resultsJob: Job? = null
    private var detailsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the fragment's scope, so the first load waits for STARTED and is not repeated when
        // only the view is recreated.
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

        val rootView = inflater.inflate(R.layout.fragment_home_tab, container, false)

        // id names the view being looked up, so a failed lookup falls through with that id; if the
        // recycler is missing, the message names home_tab_recycler.
        var id = R.id.homeLoadingShimmer
        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(rootView, id)
        if (shimmer != null) {
            id = R.id.home_tab_recycler
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
            if (recyclerView != null) {
                id = R.id.home_tab_swipe_refresh
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, id)
                if (refreshLayout != null) {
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

    override fun onDestroyView() {
        // These jobs belong to the fragment scope, not the view, so they are stopped here before
        // the binding they update is cleared.
        detailsJob?.cancel()
        resultsJob?.cancel()

        // The adapter outlives the view, so it is detached from the old RecyclerView.
        binding?.homeTabRecycler?.adapter = null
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

        val recyclerView = binding!!.homeTabRecycler
        recyclerView.adapter = pagingAdapter

        val layoutManager = PreLoadingLinearLayoutManager(binding!!.root.context)

        binding!!.homeTabRecycler.layoutManager = layoutManager
        binding!!.homeTabRecycler.addOnScrollListener(HomeTabScrollListener(layoutManager, this))

        resultsJob = lifecycleScope.launchWhenStarted { ObserveStateLambda(this@HomeTabFragment)() }

        detailsJob = lifecycleScope.launchWhenStarted { ObserveEventsLambda(this@HomeTabFragment)() }

        // Uses the same key that onDestroyView clears; with this fragment as lifecycle owner,
        // results arrive only while it is at least STARTED.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess",
            this,
        ) { _, result ->
            viewModel.onCreateUglSuccess(result)
        }

        binding!!.homeTabSwipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // The callback names differ from the view model methods they call; each lambda passes the
        // item on unchanged.
        with(pagingAdapter) {
            this.navigator = { item -> viewModel.onDiscoveryItemClick(item) }
            this.impressionHelper = { item -> viewModel.onSubItemClicked(item) }
            this.analyticsTracker = { item -> viewModel.onPinProductClicked(item) }
            this.productCallback = { item -> viewModel.onPinLongClicked(item) }
            this.onLoadMore = { viewModel.onNewPageRequested() }
        }
    }
}
