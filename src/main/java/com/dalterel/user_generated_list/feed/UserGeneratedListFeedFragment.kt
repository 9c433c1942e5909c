/*
 * Shows the user-generated list feed in a two-column grid and passes user actions to its view
 * model. The first page is requested once the fragment starts, and two collectors built on this
 * fragment run while it is started. Those jobs, along with the first-page job, are cancelled when
 * the view goes away and restarted from onViewCreated. Swipe refresh, banner closes, deleteList
 * and three fragment results each launch view-model work without waiting.
 */
package com.dalterel.user_generated_list.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import com.dalterel.user_generated_lists.databinding.FragmentUserGeneratedListFeedBinding
import androidx.lifecycle.viewModelScope
import app.navigation.DialogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.UglNavigator
import productdetails.ProductDetailsNavigator
import ugl.feed.EndlessScrollListener
import ugl.feed.FeedAdapter
import ugl.feed.FeedSpanSizeLookup
import ugl.feed.LoadNextPageOnScroll
import ugl.feed.ObserveEventsCollector
import ugl.feed.ObserveStateCollector
import ugl.feed.OnRefreshContinuation
import ugl.feed.deleteListConfirmed
import ugl.feed.loadFirstPage
import ugl.feed.onDeleteIconClicked
import ugl.feed.onInformationBannerCloseClicked
import ugl.UserGeneratedListBaseFragment

class UserGeneratedListFeedFragment :
    UserGeneratedListBaseFragment(R.layout.fragment_user_generated_list_feed) {

    lateinit var productDetailsNavigator: ProductDetailsNavigator

    lateinit var uglDeleteDialogNavigator: DialogHelper

    lateinit var uglNavigator: UglNavigator

    val viewModel: UserGeneratedListFeedViewModel by viewModels()

    /**
     * All three jobs are launched with launchWhenStarted and cancelled in onDestroyView; only
     * navigationJob is checked and relaunched in onViewCreated.
     */
    private var refreshJob: Job? = null

    private var eventsJob: Job? = null

    private var navigationJob: Job? = null

    val adapter = FeedAdapter()

    /**
     * onViewCreated reads binding before the view starts, so onBind adds the scroll listener when
     * the view starts and onUnbind removes it when the view is destroyed.
     */
    val binding: FragmentUserGeneratedListFeedBinding by viewBinding(
        FragmentUserGeneratedListFeedBinding::bind,
        onBind = { it.userGeneratedListFeedRecycler.addOnScrollListener(scrollListener) },
        onUnbind = { it.userGeneratedListFeedRecycler.removeOnScrollListener(scrollListener) })

    /**
     * Must be assigned in onViewCreated before the view lifecycle starts, because onBind reads it
     * then and an unset lateinit throws.
     */
    private lateinit var scrollListener: EndlessScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        navigationJob =
            lifecycleScope.launchWhenStarted { viewModel.loadFirstPage() }
    }

    override fun deleteList() {
        launchOnViewModel { onDeleteIconClicked() }
    }

    /** Runs [block] in the view model's scope, on its dispatcher; the caller does not wait. */
    private fun launchOnViewModel(block: suspend UserGeneratedListFeedViewModel.() -> Unit) {
        // These launches belong to viewModelScope, so onDestroyView does not cancel them; they end
        // only when that scope is cancelled.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.block() }
    }

    override fun onDestroyView() {
        refreshJob?.cancel()
        eventsJob?.cancel()
        navigationJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is true only if onDestroyView cancelled the load before it finished. For example, a
        // view torn down mid-load reloads here, but an already completed load ignores cancel and
        // is not repeated.
        if (navigationJob?.isCancelled == true) {
            navigationJob = lifecycleScope.launchWhenStarted { viewModel.loadFirstPage() }
        }
        eventsJob = lifecycleScope.launchWhenStarted { ObserveStateCollector(this@UserGeneratedListFeedFragment)() }
        refreshJob = lifecycleScope.launchWhenStarted { ObserveEventsCollector(this@UserGeneratedListFeedFragment)() }
        binding.userGeneratedListFeedSwipeRefresh.setOnRefreshListener {
            launchOnViewModel { OnRefreshContinuation(this)() }
        }

        // The rows' clicks reach the view model through this fragment.
        adapter.apply {
            fragment = this@UserGeneratedListFeedFragment
            fragmentHolder = this@UserGeneratedListFeedFragment
            pinLongClickHandler = this@UserGeneratedListFeedFragment
            bannerCloseHandler = { launchOnViewModel { onInformationBannerCloseClicked() } }
        }
        // Each listener sits on the activity's fragment manager and is tied to this fragment's
        // lifecycle; registering a key again on a later onViewCreated replaces the earlier
        // listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ugl_delete_dialog_navigator_key_request_code", this,
        ) { _: String, _: Bundle ->
            launchOnViewModel { deleteListConfirmed() }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ugl_navigator_key_request_code", this,
        ) { _: String, _: Bundle ->
            launchOnViewModel { loadFeed() }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess", this
        ) { _, _ ->
            launchOnViewModel { loadFeed() }
        }

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // FeedSpanSizeLookup decides how many of the 2 columns each position spans.
        layoutManager.spanSizeLookup = FeedSpanSizeLookup(this)
        scrollListener = EndlessScrollListener(LoadNextPageOnScroll(this))
        binding.userGeneratedListFeedRecycler.apply {
            this.layoutManager = layoutManager
            this.adapter = this@UserGeneratedListFeedFragment.adapter
        }
    }
}
