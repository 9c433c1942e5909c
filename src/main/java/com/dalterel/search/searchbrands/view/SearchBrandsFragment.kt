/*
 * Runs a brand search screen. Typed text is written into the view model's query state, while taps,
 * clears and submissions go to the view model as actions or as suspending calls. On view creation
 * it logs a view event, starts loading recent searches, sets up the recent-searches and results
 * lists, registers itself as the search bar's listener, and starts two collectors. The keyboard is
 * shown on resume and hidden on stop, and both collector jobs are cancelled when the view is
 * destroyed.
 */
package com.dalterel.search.searchbrands.view

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEvent
import com.dalterel.ui_binding.viewBinding
import app.dialog.ViewUtils.hideKeyboard
import app.navigation2.FeedSource
import app.recentsearches.RecentSearchesAdapter
import app.search.brands.HiltSearchBrandsFragment
import app.search.brands.KeyboardHidingScrollListener
import app.search.brands.ObserveEventsCollector
import app.search.brands.ObserveStateCollector
import brand.feed.BrandFeedNavigation
import ui.decoration.DividerDecoration
import com.google.android.material.snackbar.Snackbar
import com.dalterel.design.search_bar.SearchBarSmallView
import com.dalterel.lystapp.R
import com.dalterel.search.databinding.FragmentSearchBrandBinding
import com.dalterel.search.searchbrands.view.viewmodel.SearchBrandsViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.SearchBrandsAction
import search.brands2.SearchBrandsAdapter

class SearchBrandsFragment :
    HiltSearchBrandsFragment(R.layout.fragment_search_brand),
    SearchBarSmallView.SearchListener {

    /**
     * Holds the job running ObserveStateCollector, so onDestroyView can cancel it.
     */
    private var queryJob: Job? = null

    /**
     * Holds the job running ObserveEventsCollector, cancelled alongside queryJob.
     */
    private var recentJob: Job? = null

    val viewModel by viewModels<SearchBrandsViewModel>()

    val binding: FragmentSearchBrandBinding by viewBinding(FragmentSearchBrandBinding::bind)

    /**
     * Tapping a recent search passes that item straight to the view model.
     */
    val recentAdapter = RecentSearchesAdapter { viewModel.onRecentSearchClicked(it) }

    @Inject
    lateinit var brandFeedNavigator: BrandFeedNavigation

    @Inject
    lateinit var queryFeedNavigator: FeedSource

    var snackbar: Snackbar? = null

    /**
     * Selections run on viewModelScope with the view model's dispatcher, so they are tied to the
     * view model's lifetime rather than the fragment's. A top result passes its slug, while any
     * other result passes its name.
     */
    var searchAdapter = SearchBrandsAdapter(
        onTopResultClicked = {
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.selectTopResult(it.slug, it.type)
            }
        },
        onOtherResultClicked = {
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.selectOtherResult(it.name, it.type)
            }
        }
    )

    override fun onTextChanged(query: String?) {
        // A null query is stored as an empty string, so the state never holds null.
        viewModel.queryState.value = query.orEmpty()
    }

    override fun onSearchFieldClicked() {
        viewModel.onAction(SearchBrandsAction.SearchFieldClicked)
    }

    override fun onClear() {
        viewModel.onAction(SearchBrandsAction.Cleared)
    }

    override fun onSearchSubmitted(query: String?) {
        // Runs on viewModelScope, so the submission keeps going even if this view is torn down.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.submitQuery(query.orEmpty())
        }
    }

    override fun onDestroyView() {
        // lifecycleScope belongs to the fragment, not its view, so without these cancels a
        // recreated view would start a second pair of collectors.
        queryJob?.cancel()
        recentJob?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        // The inner text field is looked up by id inside the search bar view.
        val searchBarEditText = binding.searchView.findViewById<EditText>(R.id.searchBarEditText)
        // Focus the search field and bring up the keyboard once the view is laid out
        searchBarEditText.post {
            searchBarEditText.requestFocus()
            searchBarEditText.context.getSystemService(InputMethodManager::class.java)
                ?.showSoftInput(searchBarEditText, InputMethodManager.SHOW_IMPLICIT)
        }
        super.onResume()
    }

    override fun onStop() {
        // Hiding the keyboard here pairs with showing it in onResume.
        hideKeyboard(binding.searchView)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analytics.track(AnalyticsEvent.SearchBrandsViewed)
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadRecentSearches()
        }

        binding.recentSearchesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = recentAdapter
            // The divider is added only if the drawable resolves; a null result skips it.
            ContextCompat.getDrawable(requireActivity(), R.drawable.list_item_dividers)?.let {
                addItemDecoration(DividerDecoration(context, it))
            }
        }

        binding.searchBrandRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = searchAdapter
            // Scrolling the results hides the keyboard.
            addOnScrollListener(KeyboardHidingScrollListener(this@SearchBrandsFragment))
        }

        binding.searchView.setSearchListener(this)

        // launchWhenStarted suspends collection whenever the fragment drops below STARTED.
        queryJob = lifecycleScope.launchWhenStarted {
            ObserveStateCollector(this@SearchBrandsFragment).collect()
        }
        recentJob = lifecycleScope.launchWhenStarted {
            ObserveEventsCollector(this@SearchBrandsFragment).collect()
        }
    }
}
