/*
 * Shows brands in a three-column grid and passes search text, brand taps, "more like this" taps
 * and the action button to the view model. Two coroutines launched in onViewCreated collect the
 * view model's UI state into the views and adapter. They also turn its events into snackbars,
 * retry dialogs or keyboard hiding, and both are cancelled in onDestroyView. The view model's
 * init, onLoadBrands and setupSearch run after both collectors are launched.
 */
package app.brands.ui2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewUtils
import binding.GalleNoBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import com.dalterel.onboarding.recommended_brands.view.GalleNoViewModel
import com.dalterel.ui_binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import app.brand.BrandInitials
import onboarding.search.SearchListener

@AndroidEntryPoint
class GalleNoFragment : MarketingPreferencesFragment(), SearchListener {

    private val viewModel: GalleNoViewModel by viewModels()
    /**
     * The adapter is a fragment field, so it survives view recreation; the span lookup below asks
     * it for view types.
     */
    private val adapter = BrandsAdapter(BrandInitials)
    private val binding by viewBinding(GalleNoBinding::bind)
    private val scrollListener = ScrollListener()

    /**
     * Kept so onDestroyView can stop the collectors, because lifecycleScope follows the fragment,
     * not its view, and the collectors write to the binding.
     */
    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    override fun onQueryChanged(query: String) {
        viewModel.searchQuery.value = query
        // An emptied query scrolls back to the first row so the unfiltered list is seen from its
        // start.
        if (query.isEmpty()) binding.recyclerView.scrollToPosition(0)
    }

    override fun onClear() {
        viewModel.clearSearch()
    }

    override fun onDestroyView() {
        stateJob?.cancel()
        eventsJob?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removing here and adding in onResume keeps one registration at a time, so dragging hides
        // the keyboard only while resumed.
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchView.setSearchListener(this)
        // The swipe-refresh view is only a spinner driven by uiState.isLoading, so the pull
        // gesture is switched off.
        binding.swipeRefresh.isEnabled = false

        val manager = GridLayoutManager(context, 3)
        // Separators span the whole row, brands take one cell each.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The adapter's view types are layout ids; for example, a separator at position 0
                // gets 3 and fills its row, and the three brands after it get 1 each and share the
                // next row.
                return if (adapter.getItemViewType(position)
                    == R.layout.item_brands_selection_separator
                ) {
                    3
                } else {
                    1
                }
            }
        }
        binding.recyclerView.run {
            layoutManager = manager
            this.adapter = this@GalleNoFragment.adapter
        }

        adapter.onBrandSelected = { viewModel.onBrandClicked(recommendedBrand = it) }
        // The callback passes the category first, but onMoreLikeThis takes showMore first, hence
        // the swapped order.
        adapter.onMoreLikeThisClicked = { categoryName, showMore ->
            viewModel.onMoreLikeThis(showMore, categoryName)
        }

        binding.actionButton.setOnClickListener { viewModel.followUnfollowBrands() }

        stateJob = lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { uiState ->
                binding.run {
                    titleText.text = uiState.screenTitle
                    swipeRefresh.isRefreshing = uiState.isLoading
                    actionButton.isVisible = uiState.isNextButtonVisible
                }
                adapter.submitList(uiState.galleNo)
                // The overlay covers the list while anything is loading.
                binding.emptyView.isVisible =
                    uiState.isLoading || uiState.isLoadingFollow
                // The spinner shows only for follow requests, while the overlay also hides the
                // list during plain loading.
                binding.progressIndicator.isVisible = uiState.isLoadingFollow
            }
        }
        eventsJob = lifecycleScope.launchWhenStarted {
            viewModel.dialogEvents.collect { event ->
                when (event) {
                    is BrandsEvent.SnackBarError -> Snackbar.make(
                        binding.root,
                        event.message, Snackbar.LENGTH_LONG
                    ).show()

                    is BrandsEvent.ShowLoadingErrorDialog -> MaterialAlertDialogBuilder(requireContext())
                        .apply {
                            setTitle(event.title)
                            setMessage(event.message)
                            // The button label comes from the event, and a tap asks the view model
                            // to load again.
                            setPositiveButton(event.retry) { _, _ ->
                                viewModel.onRetryClicked()
                            }
                            show()
                        }
                    BrandsEvent.Dismiss -> ViewUtils.hideKeyboard(binding.root)
                }
            }
        }

        viewModel.init()
        viewModel.onLoadBrands()
        viewModel.setupSearch()
    }

    companion object

    /**
     * Only the start of a drag acts, hiding the keyboard; other scroll states do nothing.
     */
    private class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> ViewUtils.hideKeyboard(recyclerView)
            }
        }
    }

}
