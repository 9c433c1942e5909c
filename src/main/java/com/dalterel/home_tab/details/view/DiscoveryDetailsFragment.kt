/*
 * Shows discovery details as a two-column grid with swipe-to-refresh, and forwards item clicks,
 * pin clicks and pin long-presses to the view model. onCreate starts the view model's first-launch
 * work once per fragment instance. onViewCreated wires the listeners, adapter and layout manager,
 * then starts collecting events and state in lifecycleScope. onDestroyView cancels those
 * collection jobs, so each recreated view starts its own. A result posted under createUglSuccess
 * on the activity's fragment manager is passed to the view model.
 */
package com.dalterel.home_tab.details.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.discovery.details.DiscoveryDetailsFragmentBase
import app.discovery.details.DiscoveryRefreshListener
import app.discovery.details.DiscoveryScrollListener
import app.discovery.details.DiscoverySpanSizeLookup
import app.discovery.details.observeEvents
import app.discovery.details.observeState
import app.viewholder.DiscoveryDetailsAdapter
import com.dalterel.home_tab.databinding.FragmentDiscoveryDetailsBinding
import com.dalterel.home_tab.details.view.viewmodel.DiscoveryDetailsViewModel
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import navigation.UglNavigator
import productdetails.ProductDetailsNavigator

class DiscoveryDetailsFragment :
    DiscoveryDetailsFragmentBase(R.layout.fragment_discovery_details) {

    lateinit var productDetailsNavigator: ProductDetailsNavigator
    lateinit var uglNavigator: UglNavigator

    val viewModel: DiscoveryDetailsViewModel by viewModels()
    /**
     * On unbind the recycler's adapter is cleared, which detaches the fragment-held adapter,
     * outliving each view, from the destroyed recycler.
     */
    val binding by viewBinding(FragmentDiscoveryDetailsBinding::bind, onUnbind = { it.discoveryDetailsRecycler.adapter = null })

    private var collectStateJob: Job? = null
    private var collectEventsJob: Job? = null

    internal val adapter = DiscoveryDetailsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // This runs from onCreate, not onViewCreated, so a view recreated from the back stack does
        // not repeat it.
        lifecycleScope.launchWhenCreated { viewModel.onFirstLaunch() }
    }

    override fun onDestroyView() {
        // These jobs run in the fragment's lifecycleScope, not the view's, so without cancelling
        // here each new view would add a second collector.
        collectStateJob?.cancel()
        collectEventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            discoveryDetailsSwipeRefresh.setOnRefreshListener(DiscoveryRefreshListener(this@DiscoveryDetailsFragment))
            adapter.itemClickListener = { viewModel.onItemClicked(it) }
            adapter.pinClickListener = { viewModel.onPinProductClicked(it) }
            adapter.pinLongClickListener = { viewModel.onPinLongClicked(it) }
            adapter.fragment = this@DiscoveryDetailsFragment
            discoveryDetailsRecycler.addOnScrollListener(DiscoveryScrollListener(this@DiscoveryDetailsFragment))
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess",
            this
        ) { _, result ->
            viewModel.onUglCreated(result)
        }

        binding.discoveryDetailsRecycler.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Per-item span sizes out of the two columns come from DiscoverySpanSizeLookup, which is
        // given this fragment.
        layoutManager.spanSizeLookup = DiscoverySpanSizeLookup(this)
        binding.discoveryDetailsRecycler.layoutManager = layoutManager

        collectEventsJob =
            lifecycleScope.launchWhenCreated { observeEvents() }

        collectStateJob =
            lifecycleScope.launchWhenCreated { observeState() }
    }

}
