/*
 * Shows the user's order history from a view model by building the list, empty-state and
 * pull-to-refresh views and forwarding end-of-list, row taps and refreshes to it. State and
 * one-off events are collected in two coroutines started once the view exists: state switches
 * between the empty layout and the list and drives the spinner and rows, while events show an
 * error or open an order's details. The first page is requested once per fragment instance, and
 * view references are dropped when the view is destroyed.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding3.ContainerBinding
import app.binding3.TitledBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.dalterel.account.orderHistory.master.view.viewmodel.OrderHistoryViewModel
import com.dalterel.lystapp.R
import fragment.FragmentCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import app.orderdetails.view.OrderDetailsFragment
import orderhistory.OrderHistoryAction
import app.orderhistory.OrderHistoryEvent
import app.orderhistory.OrderHistoryState
import androidx.lifecycle.lifecycleScope
import app.support.checks.CommonUtils.Companion.toBundle
import app.device.ViewFinder as ViewLookup

/**
 * Fragment displaying a history of a user's orders.
 * This fragment uses MVVM pattern.
 */
internal class OrderHistoryFragment : OrderHistoryFragmentBase() {
    private var binding: ContainerBinding? = null
    val viewModel: OrderHistoryViewModel by viewModels()
    /**
     * Held by the fragment rather than the view, so it and its current list outlive a view being
     * destroyed and recreated.
     */
    private val adapter = OrderHistoryAdapter()
    private var stateJob: Job? = null
    /**
     * Both jobs run in the fragment's own lifecycle scope, which outlasts the view, so they are
     * cancelled by hand in onDestroyView.
     */
    private var eventsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started from onCreate, so a recreated view does not reload; the request waits until the
        // fragment is first started.
        lifecycleScope.launchWhenStarted {
            viewModel.loadFirstPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Needed for this fragment to receive the up button in onOptionsItemSelected.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_order_history, container, false)
        val emptyView = ViewLookup.findChildViewById(R.id.emptyOrderHistoryLayout, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emptyOrderHistoryLayout))
        // Looked up only to confirm the icon exists; the result is not kept.
        ViewLookup.findChildViewById(R.id.basketIcon, emptyView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + emptyView.resources.getResourceName(R.id.basketIcon))
        val description = ViewLookup.findChildViewById(R.id.description, emptyView) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + emptyView.resources.getResourceName(R.id.description))
        val title = ViewLookup.findChildViewById(R.id.title, emptyView) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + emptyView.resources.getResourceName(R.id.title))
        val emptyBinding = TitledBinding(emptyView as ConstraintLayout, description, title)
        val orderHistoryRecycler = ViewLookup.findChildViewById(R.id.orderHistoryRecycler, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.orderHistoryRecycler))
        val orderHistorySwipeRefresh = ViewLookup.findChildViewById(R.id.orderHistorySwipeRefresh, view) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.orderHistorySwipeRefresh))
        binding = ContainerBinding(view as ConstraintLayout, emptyBinding, orderHistoryRecycler, orderHistorySwipeRefresh, 0)
        return binding?.layout
    }

    override fun onDestroyView() {
        // The collectors dereference binding with !!, so they are cancelled before it is cleared.
        eventsJob?.cancel()
        stateJob?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val stackCount = parentFragmentManager.backStackEntryCount
                // With nothing to pop, returning false leaves the up action to other handlers.
                if (stackCount > 0) {
                    parentFragmentManager.popBackStack()
                    true
                } else {
                    false
                }
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = getString(R.string.account_item_order_history)

        (binding!!.first as RecyclerView).let { recycler ->
            recycler.adapter = adapter
            adapter.loadMoreListener = { viewModel.loadMoreItems() }

            // Set together with attaching the adapter, before any rows exist, because each holder
            // copies this callback when created; a tap sends the row's order hash to the view
            // model instead of navigating directly.
            adapter.clickListener = {
                viewModel.handleAction(OrderHistoryAction.OpenOrderDetailsClick(it.orderHash))
            }
        }

        (binding!!.second as SwipeRefreshLayout).setOnRefreshListener { viewModel.handleAction(OrderHistoryAction.Refresh) }
        // Each collect suspends while its flow keeps emitting, so state and events need separate
        // coroutines.
        stateJob = lifecycleScope.launchWhenStarted {
            viewModel.state.collect(StateCollector(this@OrderHistoryFragment))
        }
        eventsJob = lifecycleScope.launchWhenStarted {
            viewModel.events.collect(EventCollector(this@OrderHistoryFragment))
        }
    }

    private class StateCollector(private val fragment: OrderHistoryFragment) :
        FlowCollector<OrderHistoryState> {
        /**
         * Example: showEmptyState true and isLoading false shows the empty layout, hides the list
         * and stops the spinner; submitList then diffs the new items against the shown ones.
         */
        override suspend fun emit(value: OrderHistoryState) {
            with(fragment) {
                (binding!!.tag as TitledBinding).root.isVisible = value.showEmptyState
                (binding!!.second as SwipeRefreshLayout).isRefreshing = value.isLoading
                binding!!.first.isVisible = !value.showEmptyState
                adapter.submitList(value.items)
            }
        }
    }

    private class EventCollector(private val fragment: OrderHistoryFragment) :
        FlowCollector<OrderHistoryEvent> {
        override suspend fun emit(value: OrderHistoryEvent) {
            when (value) {
                is OrderHistoryEvent.ShowSnackBarError -> fragment.binding!!.let {
                    // Anchored to the root layout, which is still set because this collector is
                    // cancelled before binding is cleared.
                    Snackbar.make(it.layout, value.message, Snackbar.LENGTH_LONG)
                        .show()
                }
                is OrderHistoryEvent.OpenOrderDetails -> {
                    val fragmentCallback = fragment.activity
                    // If the host activity does not implement the callback, the event is dropped
                    // and nothing opens.
                    if (fragmentCallback is FragmentCallback) {
                        fragmentCallback.onFragment(
                            OrderDetailsFragment().apply {
                                // The details screen reads the order hash under this key.
                                arguments = toBundle("ORDER_HASH_KEY" to value.orderHash)
                            },
                        )
                    }
                }
            }
        }
    }
}
