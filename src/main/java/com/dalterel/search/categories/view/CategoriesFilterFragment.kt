/*
 * Shows categories as tabs over a view pager with swipe-to-refresh, driven by
 * CategoriesFilterViewModel. onCreate asks the view model to fetch once the fragment starts.
 * onViewCreated wires the tab layout, pager, adapter and listeners, then collects the UI state
 * into the refresh spinner and the adapter's category list. A second coroutine hands the fragment
 * to observeEvents. Both coroutines are kept as jobs so onDestroyView can cancel them.
 */
package com.dalterel.search.categories.view

import app.categories3.CategoryTabsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.categories2.CategoriesRefreshListener
import app.categories2.CategoryTabListener
import app.categories2.HiltCategoriesFilterFragmentBase
import app.categories2.SubcategoryClickListener
import app.categories2.observeEvents
import com.dalterel.lystapp.R
import com.dalterel.search.categories.view.viewmodel.CategoriesFilterViewModel
import com.dalterel.search.databinding.FragmentCategoriesFilterBinding
import com.dalterel.ui_binding.viewBinding
import app.feed6.CategoryFeedContainer
import kotlinx.coroutines.Job
import pagers.ViewPagerAttachStateListener

class CategoriesFilterFragment : HiltCategoriesFilterFragmentBase(R.layout.fragment_categories_filter) {
    val viewModel by viewModels<CategoriesFilterViewModel>()
    val binding by viewBinding(FragmentCategoriesFilterBinding::bind)

    val adapter =
        CategoryTabsAdapter()
    lateinit var categoryFeedNavigator: CategoryFeedContainer

    private var categoriesJob: Job? = null
    private var refreshJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is tied to the fragment's lifecycle rather than the view's, so the fetch starts at
        // the first STARTED and does not run again when only the view is recreated.
        lifecycleScope.launchWhenStarted {
            viewModel.fetchCategories()
        }
    }

    override fun onDestroyView() {
        // These coroutines run in the fragment's lifecycleScope, which outlives the view.
        // Cancelling them here stops them touching a destroyed binding and keeps a recreated view
        // from getting a second collector.
        categoriesJob?.cancel()
        refreshJob?.cancel()
        super.onDestroyView()
    }


    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.categoriesTabLayout.setupWithViewPager(binding.categoriesViewPager)
        with(binding.categoriesViewPager) {
            this.adapter = this@CategoriesFilterFragment.adapter
            addOnAttachStateChangeListener(ViewPagerAttachStateListener(this))
        }
        binding.categoriesTabLayout.addOnTabSelectedListener(CategoryTabListener(this, binding.categoriesViewPager))
        adapter.onSubCategoryClick = SubcategoryClickListener(this@CategoriesFilterFragment)
        binding.categoriesSwipeRefresh.setOnRefreshListener(CategoriesRefreshListener(this))

        categoriesJob = lifecycleScope.launchWhenStarted {
            viewModel.uiStateFlow.collect { state ->
                binding.categoriesSwipeRefresh.isRefreshing = state.isLoading
                adapter.categories = state.categories
            }
        }

        refreshJob = lifecycleScope.launchWhenStarted {
            observeEvents(this@CategoriesFilterFragment)
        }

    }
}
