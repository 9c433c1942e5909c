/*
 * Shows the all-brands screen, a searchable and index-scrolled brand list with an empty-state
 * panel, a retry button and swipe-to-refresh, rendered from the view model. onViewCreated wires up
 * the adapter, refresh, retry, search and list, then starts two jobs. One job collects state,
 * which chooses between the empty panel, the search results and the full list. The other collects
 * one-off events, which show a snackbar, open a brand or notify the parent fragment. Typed search
 * text is filtered here and written straight into the view model's uiState, and the scroll tracker
 * outlives the view so the list position is restored when the view is rebuilt.
 */
package allbrands

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.g1_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView
import com.dalterel.design.search_bar.SearchBarSmallView
import com.dalterel.lystapp.R
import com.dalterel.search.fennorex.all_brands.view.viewmodel.AllBrandsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import allbrands2.AllBrandsAction
import allbrands2.AllBrandsState
import allbrands2.OnQuerySubmittedCoroutine
import allbrands2.OnViewCreatedCoroutine
import app.binding.ListScreenBinding
import brand.feed.BrandFeedNavigation as BrandFeedNavigator
import brandcallbacks.ClickTarget
import handlers.BrandClickHandler
import search.RecentSearchEntry.RecentSearchLoader
import search.RecentSearchEntry.RecentSearchPlaceholder
import app.brands.ui.BrandGroupDivider
import com.dalterel.ui_binding.viewBinding
import app.support.fragmentScope as viewScope
import brands.allbrands.AllBrandsAdapter
import brandlist.BrandListItem

@AndroidEntryPoint
class AllBrandsFragment : BaseFragment(),
    SearchBarSmallView.SearchListener {
    /**
     * The tracker is passed in two callbacks on the bound list: one adds it as a scroll listener,
     * the other removes it.
     */
    val binding by viewBinding(
        ViewBinder,
        { it.list.addOnScrollListener(scrollTracker) },
        { it.list.removeOnScrollListener(scrollTracker) }
    )

    val viewModel by viewModels<AllBrandsViewModel>()

    /**
     * These hold the collectors of the current view so onDestroyView can cancel them; each
     * onViewCreated assigns new ones.
     */
    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    /**
     * The adapter and tracker belong to the fragment rather than to the view, so they keep their
     * contents across onDestroyView and are reused by the next view.
     */
    private val adapter = AllBrandsAdapter()
    private val scrollTracker = ScrollPositionTracker()

    @Inject
    lateinit var brandFeedNavigator: BrandFeedNavigator

    override fun onDestroyView() {
        // Cancelling both collectors stops them from writing to binding views of a view that is
        // being torn down.
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        viewScope.launchWhenStarted {
            // This runs on every start, in the view model's own scope and dispatcher, so the
            // launched work is tied to the view model rather than to this launch.
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = OnViewCreatedCoroutine(viewModel))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        setupSwipeRefresh()
        setupRetryButton()
        setupSearch()
        setupListView()

        // Restores the first fully visible row seen before; it is 0 on first creation or when no
        // row was fully visible.
        binding.list.layoutManager?.scrollToPosition(scrollTracker.firstVisiblePosition)

        // Collection starts only after every setup step above, so the first emission finds the
        // adapter, layout manager and listeners in place.
        stateJob = viewScope.launchWhenStarted { viewModel.state.collect(StateEmitter()) }
        eventsJob = viewScope.launchWhenStarted { viewModel.events.collect(EventEmitter()) }
    }

    private fun setupAdapter() {
        adapter.brandClickListener = BrandClickHandler(this)
        adapter.followListener = ClickTarget(this, 4)
    }

    private fun setupSwipeRefresh() {
        // Pull-to-refresh asks the parent to retry, and does nothing if the parent is not a
        // BrandListener; the spinner is turned off only by a later state with isLoading false.
        binding.refreshLayout.setOnRefreshListener {
            (parentFragment as? BrandListener)?.onRetry()
        }
    }

    private fun setupSearch() {
        binding.searchBar.setSearchListener(this)
    }

    private fun setupListView() {
        binding.list.adapter = adapter

        // ScrollPositionTracker casts the layout manager to LinearLayoutManager, so this manager
        // type must be kept.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.apply {
            setIndexBarColor(R.color.neutral_1)
            setIndexBarTextColor(R.color.black)
            setIndexTextSize(resources.getDimension(R.dimen.v1_body_text_size))
            setIndexBarCornerRadius(resources.getDimension(R.dimen.corner_radius_banner))
            setIndexBarWidth(resources.getDimension(R.dimen.all_brands_fast_scroller_index_bar_width))
            setIndexbarHorizontalMargin(resources.getDimension(R.dimen.sm))
            setIndexBarMarginBottom(resources.getDimension(R.dimen.sm))
            setIndexBarStrokeVisibility(false)
            setTypeface(R.font.suisse_intl_regular)
            setIndexBarListener(AllBrandsController(this@AllBrandsFragment))
        }

        // The divider drawable is required; a null result throws here.
        val divider = ContextCompat.getDrawable(requireActivity(), R.drawable.list_item_dividers)!!
        binding.list.addItemDecoration(
            BrandGroupDivider<RecyclerView.ViewHolder>(
                requireContext(),
                divider,
                adapter
            )
        )
    }

    private fun showErrorSnackbar(message: String) {
        hideEmptyState()
        Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showBrands(brands: List<BrandListItem>, isSearch: Boolean) {
        // The list is shown and the empty panel hidden before the items are submitted, and the
        // isSearch flag goes to the submit callback.
        binding.list.isVisible = true

        hideEmptyState()
        adapter.submit(brands, ShowBrandsCallback(this, isSearch))

        StickyHeaderDecoration(adapter).attachTo(binding.list)
    }

    private fun revealEmptyState() {
        // The binding's toolbar field holds the empty-state container, so these two methods toggle
        // the empty panel.
        binding.toolbar.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.toolbar.visibility = View.GONE
    }

    private inner class StateEmitter : FlowCollector<AllBrandsState> {
        override suspend fun emit(value: AllBrandsState) {
            val emptyBrands = value.brands.isEmpty()
            val emptySearch = value.searchBrands.isEmpty()
            val noQuery = value.searchQuery.isEmpty()
            val isLoading = value.isLoading

            // The refresh spinner follows isLoading on every state, whichever branch below runs.
            binding.refreshLayout.isRefreshing = isLoading

            binding.searchBar.isVisible = value.displayingSearchField

            // Only the first matching branch runs. Example: query "zz" with no search hits and not
            // loading shows the search-empty message with retry hidden, while query "" with no
            // brands and not loading shows the general message with retry shown. When loading with
            // both lists empty, no branch matches and the list and panel keep their last look.
            if (emptySearch && !isLoading && !noQuery) {
                binding.emptyText.text = value.searchEmptyStateMessage
                binding.retryButton.isVisible = false
                binding.list.isVisible = false
                revealEmptyState()
            } else if (emptyBrands && !isLoading && noQuery) {
                binding.emptyText.text = value.emptyStateMessage
                binding.retryButton.isVisible = true
                binding.list.isVisible = false
                revealEmptyState()
            } else if (!emptySearch) {
                showBrands(value.searchBrands, isSearch = true)
            } else if (!emptyBrands && emptySearch && noQuery) {
                showBrands(value.brands, isSearch = false)
            }
        }
    }

    private inner class EventEmitter : FlowCollector<AllBrandsAction> {
        override suspend fun emit(value: AllBrandsAction) {
            // Events that match none of the four checks are ignored.
            if (value is AllBrandsAction.ShowSnackbarError) {
                showErrorSnackbar(value.message)
            } else if (value is AllBrandsAction.OpenBrand) {
                // The brand's slug, type, an empty list and the saveSearch flag go with the
                // injected navigator and this fragment's NavController.
                g1_2.e(
                    brandFeedNavigator,
                    findNavController(),
                    value.slug,
                    value.type,
                    emptyList(),
                    value.saveSearch
                )
            } else if (value == AllBrandsAction.DiscoverNewBrands) {
                (parentFragment as? BrandListener)?.onRetry()
            } else if (value is AllBrandsAction.RefreshOtherTab) {
                (parentFragment as? BrandListener)?.onBrandSelected(value.currentBrandScreenType)
            }
        }
    }

    override fun onSearchFieldClicked() {
        // Clicking and clearing the field go through handleAction, while a submitted query
        // launches a coroutine instead.
        viewModel.handleAction(RecentSearchLoader)
    }

    override fun onClear() {
        viewModel.handleAction(RecentSearchPlaceholder)
    }

    override fun onSearchSubmitted(query: String?) {
        // A null query is sent as an empty string.
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = OnQuerySubmittedCoroutine(viewModel, query.orEmpty()))
    }

    override fun onTextChanged(text: String?) {
        val query = text.orEmpty()
        // Clearing the text drops both the query and the results, so StateEmitter falls back to
        // the full list.
        if (query.isEmpty()) {
            viewModel.uiState.value = viewModel.uiState.value
                .copy(
                    searchQuery = "",
                    searchBrands = emptyList()
                )
        } else {
            // Example: going from "ni" to "nik" with earlier hits filters only those hits, since
            // each earlier hit already contains "ni". Going back to "ni", or typing when the last
            // search found nothing, filters the full brand list again.
            val sourceBrands =
                if (query.length > viewModel.uiState.value.searchQuery.length && viewModel.uiState.value.searchBrands.isNotEmpty()) {
                    // User is typing more characters, search a smaller list
                    viewModel.uiState.value.searchBrands
                } else {
                    // User has deleted characters, search the full list
                    viewModel.uiState.value.brands
                }

            // Group the brands to know which ones to include in the search results
            val groupedBrands = mutableListOf<MutableList<BrandListItem>>()
            // Each section header opens a group and matching brands join the latest group.
            // Example: [A header, Adidas, Asics, B header, Balenciaga] with query "sic" gives [A,
            // Asics] and [B]; only the first has more than its header, so the result is [A header,
            // Asics].
            sourceBrands.forEach { brand ->
                // Find matches and group them
                if (brand is BrandListItem.BrandItem) {
                    // Name and query are both lowercased before matching.
                    if (brand.name.lowercase().contains(query.lowercase())) {
                        groupedBrands.last().add(brand)
                    }
                } else if (brand is BrandListItem.SectionItem) {
                    // Begin new group
                    groupedBrands.add(mutableListOf<BrandListItem>(brand))
                }
            }

            // Only include groups that hold more than their section header
            val filteredBrands = groupedBrands
                .filter { it.size > 1 }
                .flatten()

            // Replace the result list with the newly filtered values.
            val emptyMessage = viewModel.strings.getString(R.string.all_brands_search_empty_state_message)
            // Writing uiState here is what reaches the state collector; the search-empty message
            // is refreshed on every non-empty query.
            viewModel.uiState.value = viewModel.uiState.value
                .copy(
                    searchBrands = filteredBrands,
                    searchQuery = query,
                    searchEmptyStateMessage = emptyMessage
                )
        }
    }

    private fun setupRetryButton() {
        // Retry asks the parent fragment to retry, and does nothing if the parent is not a
        // BrandListener.
        binding.retryButton.setOnClickListener { (parentFragment as? BrandListener)?.onRetry() }
    }

    class ScrollPositionTracker : RecyclerView.OnScrollListener() {
        var firstVisiblePosition = 0
            private set

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, and
            // that is stored as 0 so the restore in onViewCreated gets a valid position.
            firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstVisiblePosition == -1) firstVisiblePosition = 0
        }
    }

    /**
     * Looks up each required child by id and builds ListScreenBinding. An absent id throws a
     * NullPointerException naming the resource, and a root that is not a ConstraintLayout fails
     * the cast.
     */
    private companion object ViewBinder : (View) -> ListScreenBinding {
        override fun invoke(view: View): ListScreenBinding {
            val toolbar = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.allBrandsEmptyStateContainer)
                ?: throw missingView(view, R.id.allBrandsEmptyStateContainer)
            val emptyText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.allBrandsEmptyStateMessage)
                ?: throw missingView(view, R.id.allBrandsEmptyStateMessage)
            val list = ViewBindings.findChildViewById<IndexFastScrollRecyclerView>(view, R.id.allBrandsRecyclerView)
                ?: throw missingView(view, R.id.allBrandsRecyclerView)
            val searchBar = ViewBindings.findChildViewById<SearchBarSmallView>(view, R.id.allBrandsSearchView)
                ?: throw missingView(view, R.id.allBrandsSearchView)
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.allBrandsSwipeToRefresh)
                ?: throw missingView(view, R.id.allBrandsSwipeToRefresh)
            val retryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.discoverNewBrandsButton)
                ?: throw missingView(view, R.id.discoverNewBrandsButton)
            return ListScreenBinding(
                view as ConstraintLayout,
                toolbar,
                emptyText,
                list,
                searchBar,
                refreshLayout,
                retryButton
            )
        }

        private fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
