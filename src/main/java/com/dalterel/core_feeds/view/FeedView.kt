/*
 * Hosts a two-column product feed inside a fragment, wiring a RecyclerView, swipe refresh and a
 * quick filter bar to a FeedViewModel. Construction only builds the views and the adapter.
 * bindViewModel must run before any click, refresh or scroll-to-load reaches the view model,
 * because those read the lateinit viewModel. bindViewModel starts two lifecycle-bound observer
 * jobs and registers scroll and fragment result listeners, all through the hosting fragment, which
 * is found by walking up the view tree. Detaching cancels the jobs and removes the scroll
 * listeners, so another bindViewModel call is needed to resume.
 */
package com.dalterel.core_feeds.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import animation.EndActionRunnable
import infobanner.InfoBannerListener
import infolink.InfoBannerLinkListener
import pin.PinListener
import pin.PinLongClickListener
import com.dalterel.lystapp.R
import databinding.FeedViewBinding
import app.filters3.Destination
import disclaimer.DisclaimerListener
import disclaimerlink.DisclaimerLinkListener
import feed.ui.ProductFeedAdapter
import app.feed4.ClearFiltersCoroutine
import app.feed4.CreateUglSuccessCoroutine
import app.feed4.FeedScrollToTopListener
import app.feed4.FeedSpanSizeLookup
import app.feed4.FeedViewBase
import app.feed4.FeedCallbacks
import app.feed4.FeedViewObserveEventsJob
import app.feed4.FeedViewObserveStateJob
import app.feed4.FeedViewQuickFilterHandler
import app.feed4.LevelUpDirectionResultListener
import app.feed4.LevelUpFilterResultListener
import app.feed4.onProductClicked
import app.feed4.RecyclerViewScrollCoroutine
import app.feed4.ResetFeedCoroutine
import app.feed4.SortResultListener
import app.feed4.UpdateFiltersCoroutine
import app.filters2.AdvancedFilters
import app.filters2.SearchTarget
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.navigation.FeedItem
import app.navigation.Signal
import app.navigation2.BrandFiltersNavigator
import app.navigation2.CategoryFiltersNavigator
import app.navigation2.CategoryV1FiltersNavigator
import app.navigation2.TorlaViaNavigator
import app.navigation2.TorlaViaV1Navigator
import app.navigation2.EventMarker
import app.navigation2.NavigationOptions
import app.navigation2.PriceFiltersNavigator
import app.navigation2.PritaToV1Marker
import app.navigation2.PritaToV2Marker
import app.navigation2.StateMarker
import navigation.UglNavigator
import app.feed.scroll.LoadMoreScrollListener
import app.feed.scroll.ScrollDirectionDetector
import app.feed.scroll.ScrollDirectionListener
import app.ui2.ViewActionRunnable
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FeedViewBase(context, attrs, defStyleAttr) {

    /**
     * Handles to the observer coroutines started by bindViewModel, kept so that a rebind or a
     * detach can cancel them before new ones start.
     */
    private var feedCollectionJob: Job? = null
    private var viewStateJob: Job? = null

    /**
     * Must be assigned before bindViewModel, which reads it for the QUICK_FILTER_SCROLL consent;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var fensalorConfiguration: FeatureFlagQuery

    /**
     * Assigned on the first bindViewModel call and kept on every later one. The product click
     * handler, swipe refresh and load-more all read it.
     */
    internal lateinit var viewModel: FeedViewModel

    internal lateinit var uglNavigator: UglNavigator
    internal lateinit var sortFilterNavigator: NavigationOptions
    internal lateinit var categoryFilterNavigator: CategoryFiltersNavigator
    internal lateinit var categoryV1FilterNavigator: CategoryV1FiltersNavigator
    internal lateinit var colorFilterNavigator: TorlaViaNavigator
    internal lateinit var colorFilterV1Navigator: TorlaViaV1Navigator
    internal lateinit var brandFilterNavigator: BrandFiltersNavigator
    internal lateinit var priceFiltersNavigator: PriceFiltersNavigator
    internal lateinit var pritaToNavigator: StateMarker
    internal lateinit var pritaToV1Navigator: PritaToV1Marker
    internal lateinit var pritaToV2Navigator: PritaToV2Marker
    internal lateinit var productDetailsNavigator: EventMarker

    /**
     * Registered in init and registered again by each bindViewModel call; its callback reads the
     * view model only when it fires.
     */
    val loadMoreTrigger = LoadMoreScrollListener(LoadMoreProductsReference(this))
    private val fragmentProvider = lazy {
        // Walks from this view up through its parents and takes the first Fragment stored under
        // the fragment container tag. Because this is lazy, the lookup runs once, on first use, so
        // the view must already sit inside the fragment's hierarchy by then.
        var result: Fragment? = null
        var currentView: View? = this
        while (currentView != null) {
            val possibleFragment = currentView.getTag(R.id.fragment_container_view_tag)
            if (possibleFragment is Fragment) {
                result = possibleFragment
                break
            }

            currentView = currentView.parent as? View
        }

        // Reaching the root without a match throws instead of returning null.
        result ?: throw IllegalStateException("View $this does not have a Fragment set")
    }

    /**
     * Throws ClassCastException on first use if the hosting fragment does not implement
     * FeedCallbacks.
     */
    private val feedViewListenerProvider = lazy { fragmentProvider.value as FeedCallbacks }

    /**
     * The recycler and the quick filter card move together over 100 ms, so the card stays aligned
     * with the list.
     */
    internal val quickFilterAnimator = ScrollDirectionDetector(object : ScrollDirectionListener {
        // Scrolling up returns both views to their resting translation of 0.
        override fun onScrollUp() {
            binding.feedViewRecycler
                .animate()
                .translationY(0f)
                .setDuration(100)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()

            binding.quickFilterCard
                .animate()
                .translationY(0f)
                .setDuration(100)
                .setInterpolator(FastOutSlowInInterpolator())
                .withEndAction(ViewActionRunnable(this@FeedView, 1))
                .start()
        }

        // Scrolling down shifts both views by the same dimension resource, turned from pixels into
        // a float for translationY.
        override fun onScrollDown() {
            binding.feedViewRecycler
                .animate()
                .translationY(
                    context.resources.getDimensionPixelOffset(
                        R.dimen.quick_filter_anim_heigth_up
                    )
                        .toFloat()
                )
                .setDuration(100)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()

            binding.quickFilterCard
                .animate()
                .translationY(
                    context.resources.getDimensionPixelOffset(
                        R.dimen.quick_filter_anim_heigth_up
                    )
                        .toFloat()
                )
                .setDuration(100)
                .setInterpolator(FastOutSlowInInterpolator())
                .withEndAction(EndActionRunnable(this@FeedView, 1))
                .start()
        }
    })

    /**
     * Product clicks launch onProductClicked in the view model's scope on its dispatcher, so they
     * are cancelled when the view model is cleared, not when this view detaches.
     */
    val adapter =
        ProductFeedAdapter(
            { product: FeedItem.FeedProduct ->
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.onProductClicked(product)
                }
            },
            PinListener(
                this
            ),
            PinLongClickListener(this),
            InfoBannerListener(
                this
            ),
            InfoBannerLinkListener(this),
            DisclaimerListener(
                this
            ),
            DisclaimerLinkListener(this)
        )

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child; it is
     * declared before init so that the block below can use it.
     */
    val binding =
        FeedViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Two spans per row; FeedSpanSizeLookup decides how many of them each item takes.
        val layoutManager = GridLayoutManager(getContext(), 2)
        layoutManager.spanSizeLookup = FeedSpanSizeLookup(this@FeedView)
        binding.feedViewRecycler.layoutManager = layoutManager

        binding.feedViewRecycler.adapter = adapter
        // runBlocking holds the constructing thread until this coroutine returns.
        runBlocking { RecyclerViewScrollCoroutine(binding.feedViewRecycler) }
        binding.feedViewRecycler.addOnScrollListener(loadMoreTrigger)
        // Pull-to-refresh goes to the view model's refresh, so it needs bindViewModel to have run
        // first.
        binding.feedViewSwipeRefresh.setOnRefreshListener { refreshFeed() }

        // One handler serves both the filter selection callback and item clicks in the quick
        // filter list.
        val quickFilterHandler = FeedViewQuickFilterHandler(feedView = this)

        binding.feedViewQuickFilterView.onFilterSelected = quickFilterHandler
        binding.feedViewQuickFilterView.adapter.onItemClickListener = quickFilterHandler
    }

    /**
     * Stops both observer jobs and drops both scroll listeners, so nothing keeps collecting or
     * animating once the view leaves the window; bindViewModel restores them.
     */
    public override fun onDetachedFromWindow() {
        feedCollectionJob?.cancel(cause = null)
        viewStateJob?.cancel(cause = null)
        binding.feedViewRecycler.removeOnScrollListener(loadMoreTrigger)
        binding.feedViewRecycler.removeOnScrollListener(quickFilterAnimator)
        super.onDetachedFromWindow()
    }

    fun refreshProducts() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.ClearFiltersCoroutine()
        }
    }

    fun bindViewModel(viewModel: FeedViewModel, searchTarget: SearchTarget) {
        // A rebind keeps the view model that is already bound and does not use the argument. It
        // stores the new target, empties the product list and sets nextPage back to 1 so paging
        // starts over, then reloads.
        if (this::viewModel.isInitialized) {
            this.viewModel.savedState.set("FEED_TYPE_KEY", searchTarget)
            val state = this.viewModel.state
            state.value = state.value.copy(products = emptyList(), nextPage = 1)
            // takeIf turns an empty filter list into null, so a target with no filters loads with
            // filters = null.
            this.viewModel.loadProducts(
                updateFrom = Signal.Loading,
                filters = searchTarget.filters.toList().takeIf { it.isNotEmpty() }
            )
        } else {
            // On the first bind the view model is stored, and its tracker is given the feed type
            // and then reset.
            this.viewModel = viewModel
            this.viewModel.feedTracker.setFeedType(searchTarget)
            this.viewModel.feedTracker.resetFeed()
            // If the saved target equals this one, for example after an earlier bind on the same
            // view model, the reset and reload are skipped and the current products stay. A
            // missing or different target triggers both.
            if (this.viewModel.savedState.get<SearchTarget>(
                    "FEED_TYPE_KEY"
                ) != searchTarget) {
                // The reset is launched and not awaited, so nothing orders it against the
                // loadProducts call below.
                this.viewModel.viewModelScope.launch(this.viewModel.dispatcher) {
                    this@FeedView.viewModel.ResetFeedCoroutine()
                }
                this.viewModel.savedState.set("FEED_TYPE_KEY", searchTarget)
                this.viewModel.loadProducts(
                    updateFrom = Signal.Loading,
                    filters = searchTarget.filters.toList()
                        .takeIf { it.isNotEmpty() }
                )
            }
        }

        // Cancel the previous jobs
        feedCollectionJob?.cancel(cause = null)
        viewStateJob?.cancel(cause = null)
        // The load-more listener is reset and removed before it is added again, so repeated binds
        // do not stack copies of it.
        loadMoreTrigger.reset()
        binding.feedViewRecycler.removeOnScrollListener(loadMoreTrigger)
        binding.feedViewRecycler.addOnScrollListener(loadMoreTrigger)
        // The animator is always removed here and added back only when the consent check below
        // returns true; runBlocking waits for that check on the calling thread.
        binding.feedViewRecycler.removeOnScrollListener(quickFilterAnimator)
        // The quick filter animation comes back under the same consent as at construction.
        if (runBlocking { fensalorConfiguration.isEnabled(ConsentPurpose.QUICK_FILTER_SCROLL) }) {
            binding.feedViewRecycler.addOnScrollListener(quickFilterAnimator)
        }
        // launchWhenStarted runs each observer only while the fragment is at least STARTED and
        // suspends it otherwise; the returned jobs are kept so they can be cancelled later.
        viewStateJob = fragmentProvider.value.lifecycleScope.launchWhenStarted {
            FeedViewObserveStateJob(this@FeedView).observe()
        }

        feedCollectionJob = fragmentProvider.value.lifecycleScope.launchWhenStarted {
            FeedViewObserveEventsJob(this@FeedView).observe()
        }

        // Setting a result listener for a key replaces any earlier one, so repeated binds leave
        // only one listener on each of these three keys.
        fragmentProvider.value.setFragmentResultListener(
            "SORT_REQUEST_KEY",
            SortResultListener(this)
        )

        fragmentProvider.value.setFragmentResultListener(
            "LevelUpFilterConstants:REQUEST_KEY",
            LevelUpFilterResultListener(this)
        )

        fragmentProvider.value.setFragmentResultListener(
            "LEVEL_UP_FILTERS_DIRECTION_REQUEST_KEY",
            LevelUpDirectionResultListener(this)
        )
    }

    /**
     * Hands the list name and the action to CreateUglSuccessCoroutine in the view model's scope.
     */
    fun onFilterChanged(listName: String, actionUrl: String, actionLabel: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            CreateUglSuccessCoroutine(viewModel, listName, actionUrl, actionLabel).execute()
        }
    }

    /**
     * Passes the new advanced filters to UpdateFiltersCoroutine in the view model's scope.
     */
    fun applyFilters(filters: ArrayList<AdvancedFilters>) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.UpdateFiltersCoroutine(filters)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * These extensions let code outside the class reach the private lazy providers; reading
         * them finds the hosting fragment on first use.
         */
        @JvmStatic
        val <T : FeedView> T.feedViewListenerOf: FeedCallbacks
            get() = this.feedViewListenerProvider.value

        @JvmStatic
        val <T : FeedView> T.fragmentOf: Fragment
            get() = this.fragmentProvider.value

        /**
         * Forwards to the hosting fragment's FeedCallbacks.
         */
        @JvmStatic
        fun <T : FeedView> T.updateProducts(
            products: List<AdvancedFilters>,
            searchTarget: Destination
        ) = feedViewListenerOf.onFiltersUpdated(searchTarget, products)

        /**
         * The positive button is wired to FeedScrollToTopListener, and requireContext throws if
         * the fragment is not attached.
         */
        @JvmStatic
        fun <T : FeedView> T.showAlertWithAction(
            title: String,
            message: String,
            alertButtonTitle: String
        ) {
            val dialogBuilder = MaterialAlertDialogBuilder(fragmentOf.requireContext())
            dialogBuilder.setTitle(title)
            dialogBuilder.setMessage(message)
            dialogBuilder.setPositiveButton(alertButtonTitle, FeedScrollToTopListener(this))
            dialogBuilder.show()
        }

        @JvmStatic
        fun <T : FeedView> T.showAlert(
            title: String,
            message: String,
            alertButtonTitle: String
        ) {
            val dialogBuilder = MaterialAlertDialogBuilder(fragmentOf.requireContext())
            dialogBuilder.setTitle(title)
            dialogBuilder.setMessage(message)
            // A null listener still dismisses the dialog on tap and does nothing else.
            dialogBuilder.setPositiveButton(alertButtonTitle, null)
            dialogBuilder.show()
        }

        /**
         * Also reached by swipe refresh, and it needs the view model to be bound.
         */
        @JvmStatic
        fun <T : FeedView> T.refreshFeed() = this.viewModel.refresh()
    }
}
