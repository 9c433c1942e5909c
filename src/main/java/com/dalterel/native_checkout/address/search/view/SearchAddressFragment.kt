/*
 * A fragment that hosts the address search screen: each keystroke in the search bar is pushed into
 * the view model's searchInputFlow, and two coroutines started in onViewCreated collect the view
 * model's state and one-off events. Both coroutines run in fragmentScope, so their jobs are
 * cancelled by hand in onDestroyView. The toolbar is wired to the navigation graph, and back
 * presses go through a callback tied to the view lifecycle. The keyboard is requested each time
 * the fragment resumes.
 */
package com.dalterel.native_checkout.address.search.view

import addresssearch.BackPressedCallback
import addresssearch.BaseAddressSearchFragment
import addresssearch.AddressSearchFragmentArgs as SearchAddressFragmentArgs
import addresssearch.ObserveEventsAction
import addresssearch.ObserveStateAction
import addresssearch.SearchScrollListener
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.callbacks.ViewListenerAdapter
import com.dalterel.design.search_bar.SearchBarSmallView
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.databinding.FragmentSearchAddressBinding
import app.dialog.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import elrira.ItemAdapter
import app.support.fragmentScope
import com.dalterel.ui_binding.viewBinding
import util.ShowKeyboardRunnable

class SearchAddressFragment : BaseAddressSearchFragment(R.layout.fragment_search_address) {

    /**
     * Kept so the collectors launched in onViewCreated can be cancelled when the view goes away,
     * because fragmentScope is not the view lifecycle.
     */
    private var stateCollectionJob: Job? = null
    private var eventCollectionJob: Job? = null

    val binding by viewBinding(FragmentSearchAddressBinding::bind)
    val viewModel: SearchAddressViewModel by viewModels()

    val brandAdapter = ItemAdapter(ViewListenerAdapter(this))

    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction, before
     * the fragment has its arguments.
     */
    val lazyBrandSource by lazy {
        navArgs<SearchAddressFragmentArgs>().value.source
    }

    private val searchListener = object : SearchBarSmallView.SearchListener {
        override fun onSearchSubmitted(query: String?) {
            // no-op
        }

        override fun onSearchFieldClicked() {
            // no-op
        }

        // Every text change replaces the flow's value, and a null query becomes an empty Query
        // instead of being dropped.
        override fun onTextChanged(query: String?) {
            viewModel.searchInputFlow.value = SearchAddressViewModel.SearchInput.Query(query.orEmpty())
        }

        override fun onClear() {
            // no-op
        }
    }

    override fun onDestroyView() {
        stateCollectionJob?.cancel()
        eventCollectionJob?.cancel()

        super.onDestroyView()
    }

    override fun onResume() {
        // Posted so the keyboard request runs on a later pass of the message queue, after this
        // resume call has returned.
        binding.searchView.findViewById<EditText>(R.id.searchBarEditText).post(
            ShowKeyboardRunnable(binding.searchView.findViewById(R.id.searchBarEditText)),
        )
        super.onResume()
    }

    override fun onStop() {
        ViewUtils.postAfterLayout(binding.searchView)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBrandRecycler.adapter = brandAdapter
        binding.searchBrandRecycler.addOnScrollListener(SearchScrollListener(this))
        // Built from the whole graph, so the graph's start destination counts as top level and
        // shows no up arrow.
        val config = AppBarConfiguration(findNavController().graph)
        binding.searchAddressToolbar.setupWithNavController(
            findNavController(),
            config,
        )
        // Set after setupWithNavController, because that setup applies the destination label as
        // the title and would overwrite an earlier call.
        binding.searchAddressToolbar.setTitle(R.string.address_search_title)
        // Registered with viewLifecycleOwner so the callback is removed along with the view, and
        // it receives the dispatcher's callback as its argument.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { BackPressedCallback(this@SearchAddressFragment)(this) },
        )
        binding.searchView.setSearchListener(searchListener)
        // Started only after the adapter and listener are attached, so collected state finds the
        // views ready.
        stateCollectionJob = fragmentScope.launch { ObserveStateAction(this@SearchAddressFragment)() }
        eventCollectionJob = fragmentScope.launch { ObserveEventsAction(this@SearchAddressFragment)() }
    }
}
