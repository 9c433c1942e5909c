/*
 * Shows a search feed limited to a discount, built from the arguments passed to this fragment.
 * When the view is created, the feed view is bound to a FeedViewModel and a SearchTarget.Discount
 * made from those arguments. Filter changes from the feed open the advanced-filters screen through
 * resultLauncher, and its result goes back to viewModel.onFiltersResult. Sort keys are passed to
 * the sort controller. A fragment result posted on the activity's fragment manager makes the feed
 * refresh.
 */
package com.dalterel.bralafen.discount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R
import com.dalterel.bralafen.databinding.FragmentSearchDiscountFeedBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.discount.DiscountFeedArgs
import ds.InjectableFragment
import app.navigation.Brand as FeedAction
import app.feed4.FeedCallbacks as RelatedFiltersListener
import app.filters2.SearchTarget
import app.filters2.AdvancedFilters
import app.filters3.Destination as FilterViewType
import com.dalterel.ui_binding.viewBinding
import javax.inject.Inject
import app.navigation2.AdvancedFiltersNavigator

class DiscountFeedFragment :
    InjectableFragment(R.layout.fragment_search_discount_feed),
    RelatedFiltersListener {
    @Inject
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator

    /**
     * Read lazily on first use. Either !! throws if the fragment was created without arguments or
     * without a DiscountFeedArgs under this key.
     */
    private val args by lazy { arguments!!.getParcelable<DiscountFeedArgs>("KEY_ARGS")!! }

    private val viewModel: FeedViewModel by viewModels()
    private val binding by viewBinding({ view ->
        FragmentSearchDiscountFeedBinding.bind(
            view
        )
    })

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Registering later throws IllegalStateException.
     */
    private val resultLauncher = registerForActivityResult(StartActivityContract()) { result ->
        viewModel.onFiltersResult(result)
    }

    override fun onSortKeySelected(sort: String) {
        feedSortController().applySortKey(sort)
    }

    override fun onFiltersUpdated(filterViewType: FilterViewType, activeFilters: List<AdvancedFilters>) =
        advancedFiltersNavigator.openAdvancedFilters(
            requireActivity(),
            resultLauncher,
            activeFilters.toList(),
            filterViewType
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchDiscountFeedView.bindViewModel(
            viewModel,
            args.run {
                SearchTarget.Discount(
                    discountValue = discountValue,
                    originFeedType = originFeedType,
                    feedSlug = feedSlug,
                    filters = filters
                )
            }
        )

        // The activity's fragment manager is used so another screen can post the result. With this
        // fragment as lifecycle owner, results arrive only while it is at least STARTED, and the
        // listener is removed on destroy. A recreated view registers again under the same key,
        // which replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess",
            this@DiscountFeedFragment
        ) { _, _ ->
            viewModel.refresh()
        }
    }

    // Feed actions need no handling on this screen.
    override fun onFeedEvent(action: FeedAction) {}
}
