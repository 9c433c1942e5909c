/*
 * Shows the search landing screen as a three-column grid and wires its user input to
 * ValroToViewModel. Once the fragment is started it asks the view model to load. When the view is
 * created it connects the refresh gesture, the search bar placeholder and the adapter's callbacks
 * to view model methods. It also launches ObserveStateContinuation and ObserveEventsContinuation
 * in their own coroutines and attaches the adapter and grid layout. The two jobs are kept in
 * fields so onDestroyView can cancel them before the view goes away. A viewed analytics event is
 * tracked on every view creation.
 */
package com.dalterel.search.landing.view


import search.landing.interaction.ValroToEvent
import app.analytics.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.lystapp.R
import com.dalterel.search.databinding.FragmentValroToBinding
import com.dalterel.search.landing.view.viewmodel.ValroToViewModel
import com.dalterel.ui_binding.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.valroto.ValroToAdapter
import app.search.landing5.ObserveEventsContinuation
import app.search.landing5.ObserveStateContinuation
import app.search.landing5.ValroToBaseFragment
import app.search.landing5.ValroToSpanSizeLookup
import app.feed6.CategoryFeedContainer
import app.navigation2.EventMarker
import brand.feed.BrandFeedNavigation

class ValroToFragment : ValroToBaseFragment(R.layout.fragment_search_landing) {

    val viewModel: ValroToViewModel by viewModels()

    val binding: FragmentValroToBinding by viewBinding(FragmentValroToBinding::bind)
    /**
     * Created once per fragment instance, so the same adapter is attached again each time the view
     * is recreated.
     */
    val adapter = ValroToAdapter()

    private var sectionsJob: Job? = null
    private var itemsJob: Job? = null

    @Inject
    lateinit var searchRouter: EventMarker

    @Inject
    lateinit var feedRouter: EventMarker

    @Inject
    lateinit var categoryFeedNavigator: CategoryFeedContainer

    @Inject
    lateinit var brandFeedNavigator: BrandFeedNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenStarted holds the block until the lifecycle reaches STARTED. load() only
        // launches work in viewModelScope and returns, so this runs once per fragment creation.
        lifecycleScope.launchWhenStarted {
            viewModel.load()
        }
    }

    override fun onDestroyView() {
        // Both jobs belong to the fragment's lifecycleScope, not the view's. Without these cancels
        // they would outlive the view, and a recreated view would run a second pair beside them.
        sectionsJob?.cancel()
        itemsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // Pull-to-refresh reruns the same load that onCreate starts.
        binding.fragmentBrowseSwipeRefresh.setOnRefreshListener { viewModel.load() }
        binding.browseSearchView.placeholderClickListener = View.OnClickListener { viewModel.onSearchBarClicked() }
        // Each adapter callback forwards to one view model method and passes the clicked item
        // where the adapter supplies one.
        adapter.salesCallback = { viewModel.onSaleClicked() }
        adapter.brandCallback = { viewModel.onBrandClicked(it) }
        adapter.headerCallback = { viewModel.onHeaderClicked(it) }
        adapter.discoverCallback = { viewModel.onBrandDiscoverClicked() }
        adapter.categoryCallback = { viewModel.onCategoryClicked(it) }
        adapter.newInCallback = { viewModel.onNewInClicked() }

        // Stored so onDestroyView can cancel it; a new job replaces it on each view creation.
        sectionsJob = lifecycleScope.launchWhenStarted {
            ObserveStateContinuation(this@ValroToFragment).invoke()
        }
        itemsJob = lifecycleScope.launchWhenStarted {
            ObserveEventsContinuation(this@ValroToFragment).invoke()
        }

        binding.fragmentSearchRecycler.adapter = adapter
        // ValroToSpanSizeLookup sets how many of these three spans each item takes.
        val numColumns = 3
        val layoutManager = GridLayoutManager(context, numColumns)
        // The lookup receives the fragment itself, not just the adapter.
        layoutManager.spanSizeLookup = ValroToSpanSizeLookup(this)
        binding.fragmentSearchRecycler.layoutManager = layoutManager

        // Runs on every onViewCreated, so it fires again when the view is rebuilt, for example
        // after returning from the back stack.
        viewModel.tracker.track(AnalyticsEvent.ValroToViewed)
    }
}
