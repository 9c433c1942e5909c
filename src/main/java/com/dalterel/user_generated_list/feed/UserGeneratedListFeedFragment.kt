package com.dalterel.user_generated_list.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import com.dalterel.user_generated_lists.databinding.FragmentUserGeneratedListFeedBinding
import common.ListTracker
import common.UserGeneratedListNavigator
import app.support.checks.CommonUtils
import kotlinx.coroutines.Job
import ugl.feed.EndlessScrollListener
import ugl.feed.FeedAdapter
import ugl.UserGeneratedListBaseFragment

class UserGeneratedListFeedFragment :
    UserGeneratedListBaseFragment(R.layout.fragment_user_generated_list_feed) {

    lateinit var tracker: ListTracker

    lateinit var feedConfig: CommonUtils

    lateinit var navigator: UserGeneratedListNavigator

    val viewModel: UserGeneratedListFeedViewModel by viewModels()

    private var refreshJob: Job? = null

    private var eventsJob: Job? = null

    private var navigationJob: Job? = null

    val adapter = FeedAdapter()

    /**
     * The callbacks read scrollListener only when they run. It is assigned in onViewCreated,
     * before the view starts, so onBind finds it initialised.
     */
    val binding: FragmentUserGeneratedListFeedBinding by viewBinding(
        FragmentUserGeneratedListFeedBinding::bind,
        onBind = { it.userGeneratedListFeedRecycler.addOnScrollListener(scrollListener) },
        onUnbind = { it.userGeneratedListFeedRecycler.removeOnScrollListener(scrollListener) })

    private lateinit var scrollListener: EndlessScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        navigationJob =
            lifecycleScope.launchWhenStarted { viewModel.loadFirstPage() }
    }

    override fun refreshFeed() {
        viewModel.deleteIconClicked()
    }

    /**
     * Cancels the launched jobs before the view is torn down.
     */
    override fun onDestroyView() {
        refreshJob?.cancel()
        eventsJob?.cancel()
        navigationJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends these blocks whenever the fragment drops below STARTED.
        eventsJob = lifecycleScope.launchWhenStarted { viewModel.observeState(this@UserGeneratedListFeedFragment) }
        refreshJob = lifecycleScope.launchWhenStarted { viewModel.observeEvents(this@UserGeneratedListFeedFragment) }
        binding.userGeneratedListFeedSwipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        adapter.apply {
            onFeedEntryClick = { userListPin -> viewModel.navigateToDetails(userListPin.id) }
            onExploreTrendingClick = { tag -> viewModel.onExploreTrendingClick(tag.slug) }
            onPinLongClick = { userListPin -> viewModel.onPinLongClick(userListPin) }
            onCreateAListClick = { viewModel.onCommonCreateAListClick() }
        }
        // Each listener uses this fragment as its lifecycle owner, so it is removed when the
        // fragment is destroyed. The request keys must match the ones the senders use.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ugl_delete_dialog_navigator_key_request_code", this,
        ) { _: String, bundle: Bundle ->
            viewModel.onDeleteDialogResult(bundle)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ugl_navigator_key_request_code", this,
        ) { _: String, bundle: Bundle ->
            viewModel.onListActionResult(bundle)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess", this
        ) { _, _ ->
            viewModel.reloadOnCreateAList()
        }

        // The grid has two columns, and the adapter decides how many of them each position spans.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = adapter.getSpanSize(position)
        }
        // Asks the view model for the next page. The binding callbacks attach and detach this
        // listener.
        scrollListener = EndlessScrollListener { viewModel.loadNextPage() }
        binding.userGeneratedListFeedRecycler.apply {
            this.layoutManager = layoutManager
            this.adapter = this@UserGeneratedListFeedFragment.adapter
        }
    }
}
