/*
 * Shows the feed for a text search. Once the view exists, the query and filters from the fragment
 * arguments are bound to the feed view together with a FeedViewModel. New queries go to the base
 * class's search handler. Filter changes open the advanced filters screen through the injected
 * navigator, and the results come back to AdvancedFiltersResultCallback through the registered
 * launcher. The fragment also listens on the activity's fragment manager for the
 * "createUglSuccess" result.
 */
package com.dalterel.bralafen.searchgeneric

import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels

import app.feed4.FeedCallbacks
import app.filters2.SearchTarget
import app.filters2.AdvancedFilters as ActiveFilter
import app.filters3.Destination as FilterViewType
import app.filters3.AdvancedFiltersResultCallback
import app.lists.CreateUglResultListener
import app.navigation2.AdvancedFiltersNavigator
import app.navigation.Brand
import app.search3.SearchFeed
import app.searchbase.BaseSearchQueryFragment
import com.dalterel.ui_binding.viewBinding

import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R
import com.dalterel.bralafen.databinding.FragmentSearchQueryFeedBinding

import javax.inject.Inject

class SearchQueryFragment :
    BaseSearchQueryFragment(R.layout.fragment_search_query_feed),
    FeedCallbacks {

    @Inject
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator

    /**
     * Read lazily on first use; both !! throw if the fragment has no arguments or no QueryFeedArgs
     * under "KEY_ARGS".
     */
    private val args: SearchFeed.QueryFeedArgs by lazy {
        arguments!!.getParcelable<SearchFeed.QueryFeedArgs>("KEY_ARGS")!!
    }

    private val viewModel: FeedViewModel by viewModels()

    private val binding by viewBinding(
        FragmentSearchQueryFeedBinding::bind,
    )

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires; registering later, such as inside onFiltersUpdated, would throw.
     */
    private val advancedFiltersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AdvancedFiltersResultCallback(this),
    )

    override fun onSearchQuery(query: String) {
        searchHandler().search(query)
    }

    override fun onFiltersUpdated(filterViewType: FilterViewType, activeFilters: List<ActiveFilter>) {
        advancedFiltersNavigator.openAdvancedFilters(
            requireActivity(),
            advancedFiltersLauncher,
            activeFilters,
            filterViewType,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchQueryFeedView.bindViewModel(
            viewModel,
            SearchTarget.SearchQuery(args.query, args.filters),
        )
        // The listener is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed even though it sits on the activity's fragment manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess",
            this,
            CreateUglResultListener(this),
        )
    }

    override fun onFeedEvent(feedEvent: Brand) {}

}
