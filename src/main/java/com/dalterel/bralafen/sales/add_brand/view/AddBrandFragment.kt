/*
 * Lets the user pick brands from a searchable grid of three columns. Text typed in the search view
 * goes into viewModel.searchQuery. Brand loading and search setup start on viewModelScope once the
 * fragment first starts. State and event collectors run in fragment-scope jobs that begin with
 * each view and are cancelled in onDestroyView. Paging goes through loadMore, and the next button
 * goes through onNextClicked. Span sizes and adapter selections are handled by helper objects that
 * receive this fragment.
 */
package com.dalterel.bralafen.sales.add_brand.view

import android.os.Bundle
import android.view.View
import addbrand.BaseSearchFragment
import addbrand.BrandSelectionBridge
import addbrand.BrandSpanSizeLookup
import addbrand.BrandsSelectionAdapter
import addbrand.ObserveEventsCoroutine.observeEvents
import addbrand.ObserveStateCoroutine.observeState
import addbrand.OnLoadBrandsCoroutine.onLoadBrands
import addbrand.onNextClicked
import addbrand.setupSearch
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.lystapp.R
import com.dalterel.bralafen.databinding.FragmentAddBrandsBinding
import app.support.fragmentScope
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.SearchViewListener

class AddBrandFragment : BaseSearchFragment(R.layout.fragment_add_brands),
    SearchViewListener {
    val viewModel: AddBrandViewModel by viewModels()

    private var collectJob: Job? = null
    private var searchJob: Job? = null

    override fun onQueryChanged(query: String) {
        viewModel.searchQuery.value = query

        // Only an empty query scrolls the list back to the first item. Any other query keeps the
        // current position.
        if (query.isEmpty()) {
            binding.addBrandsRecyclerView.scrollToPosition(0)
        }
    }

    val adapter = BrandsSelectionAdapter()
    val binding by viewBinding({ view -> FragmentAddBrandsBinding.bind(view) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs from onCreate, so once per fragment instance rather than once per view.
        // launchWhenStarted holds the work until the fragment is STARTED. The loads run on
        // viewModelScope, so the fragment scope does not cancel them.
        this.fragmentScope.launchWhenStarted {
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.onLoadBrands() }
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.setupSearch() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchView.setSearchListener(this)

        // The swipe-refresh layout stays in place, but its pull gesture is turned off on this
        // screen.
        binding.addBrandsSwipeRefresh.isEnabled = false

        val spanCount = 3
        val spanSizeLookup = BrandSpanSizeLookup(this)
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = spanSizeLookup

        with(binding.addBrandsRecyclerView) {
            this.layoutManager = layoutManager
            this.adapter = this@AddBrandFragment.adapter
        }
        adapter.listener = BrandSelectionBridge(this)

        binding.addBrandsNext.setOnClickListener {
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.onNextClicked() }
        }

        // Each view starts its own collectors. The jobs are kept so onDestroyView can cancel them,
        // and a recreated view does not keep the old collectors running alongside its new ones.
        collectJob = this.fragmentScope.launchWhenStarted {
            observeState()
        }

        searchJob = this.fragmentScope.launchWhenStarted {
            observeEvents()
        }
    }

    override fun onDestroyView() {
        // Both jobs are cancelled before super.onDestroyView, so the collectors stop while the
        // view and binding still exist.
        collectJob?.cancel()
        searchJob?.cancel()

        super.onDestroyView()
    }

    override fun loadMore() {
        // Uses the view model's dispatcher and scope like the other loads, so a page request keeps
        // running if the view is destroyed.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadMoreBrands() }
    }

}
