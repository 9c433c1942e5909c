/*
 * Shows a list in a RecyclerView through MediaAdapter and drives a view model from UI actions.
 * Scrolling to load more requests the next page, and swipe-to-refresh triggers a refresh. Two
 * coroutines are launched for each view: one collects view-model states and one collects events
 * that show snackbars or navigate. Their jobs are cancelled in onDestroyView.
 */
package app.ui.mylist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.callbacks.ItemClickCallback
import app.navigation.DialogHelper
import app.feed.scroll.LoadMoreScrollListener
import app.feed.scroll.ScrollPositionRestorer
import app.norsatro.viewmodel.UiEvent
import com.dalterel.ui_binding.viewBinding
import app.support.fragmentScope as viewLifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.garrebex.databinding.FragmentMyListBinding
import com.dalterel.garrebex.norsatro.view.viewmodel.NorsaTroViewModel
import kotlinx.coroutines.Job
import ui.media.MediaAdapter

internal class NorsaTroFragment : HiltMyListFragment() {

    internal val viewModel: NorsaTroViewModel by viewModels()
    /**
     * These lambdas refer to listeners declared further down. That works because they run only
     * when the binding is created, after construction has finished.
     */
    internal val binding: FragmentMyListBinding by viewBinding(
        FragmentMyListBinding::bind,
        // Attach the scroll listeners once the view is bound, detach them when it is destroyed
        { it.fragmentMyListRecycler.run { addOnScrollListener(pagingAdapter); addOnScrollListener(loadingFooterAdapter) } },
        { it.fragmentMyListRecycler.run { removeOnScrollListener(pagingAdapter); removeOnScrollListener(loadingFooterAdapter) } }
    )
    internal val adapter = MediaAdapter(0)
    /**
     * Both jobs are kept so onDestroyView can cancel them before the view is torn down.
     */
    private var eventsJob: Job? = null
    private var stateJob: Job? = null
    /**
     * Must be assigned before a navigation event arrives. The check in the events collector throws
     * otherwise.
     */
    lateinit var uglFeedNavigator: DialogHelper

    /**
     * Its load-more callback asks the view model for the next page.
     */
    private val pagingAdapter = LoadMoreScrollListener(onLoadMore = {
        viewModel.onNewPageRequested()
    })
    private val loadingFooterAdapter = ScrollPositionRestorer()

    /**
     * The collectors are cancelled before super, so no event touches the binding after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        eventsJob?.cancel()
        stateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so onFirstLaunch is called again when the view is
        // recreated.
        viewLifecycleScope.launchWhenStarted {
            viewModel.onFirstLaunch()
        }

        // observeStates is called right away, and the block it returns is what gets launched.
        stateJob = viewLifecycleScope.launchWhenCreated(observeStates(this))
        eventsJob = viewLifecycleScope.launchWhenCreated {
            // collect suspends until eventsJob is cancelled. Event types not matched below fall
            // through the when and do nothing.
            viewModel.eventsFlow.collect {
                when (it) {
                    is UiEvent.SnackbarError -> {
                        Snackbar.make(binding.root, it.message, Snackbar.LENGTH_LONG).show()
                    }
                    is UiEvent.NavigateToUserGeneratedFeedDetail -> {
                        // Throws the same exception Kotlin raises on reading an unset lateinit,
                        // before any navigation happens.
                        if (!::uglFeedNavigator.isInitialized) {
                            throw UninitializedPropertyAccessException(
                                "lateinit property uglFeedNavigator has not been initialized"
                            )
                        }
                        val navController = findNavController()
                        // The destination graph receives domain, type and id, with slide
                        // animations for both the forward and back transitions.
                        navController.navigate(
                            R.id.ugl_feed_nav_graph,
                            bundleOf(
                                "domain" to it.domain,
                                "type" to it.type,
                                "id" to it.id,
                            ),
                            navOptions {
                                anim {
                                    enter = R.anim.slide_in_right
                                    exit = R.anim.slide_out_left
                                    popEnter = R.anim.slide_in_left
                                    popExit = R.anim.slide_out_right
                                }
                            }
                        )
                    }
                }
            }
        }

        binding.fragmentMyListRecycler.apply {
            // The label is needed because inside apply a bare adapter resolves to the
            // RecyclerView's own property. The adapter is set before the scroll position is
            // restored.
            adapter = this@NorsaTroFragment.adapter
            loadingFooterAdapter.restoreScrollPosition(binding.fragmentMyListRecycler)
        }

        binding.myListSwipeRefresh.setOnRefreshListener(::refresh)
        // The click callback is attached after the adapter is installed on the recycler.
        adapter.listener = ItemClickCallback(this)
    }

    /**
     * Used as the swipe-refresh listener; it only forwards to the view model.
     */
    private fun refresh() {
        viewModel.onNorsaTroRefresh()
    }
}
