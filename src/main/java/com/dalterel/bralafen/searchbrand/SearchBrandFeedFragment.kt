/*
 * A fragment shows one brand's search feed with a follow header above it. It turns the brand
 * arguments into a search target and binds the feed view to it, or navigates up when the brand
 * type is unknown. Brand data arriving through onFeedEvent fills the header. A filter request
 * opens advanced filters through an activity result launcher whose result is passed back to the
 * feed view model. View model events are collected while the fragment is started, and results
 * posted under "createUglSuccess" are forwarded to the feed view.
 */
package com.dalterel.bralafen.searchbrand

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.feed2.BrandType
import app.feed4.FeedCallbacks
import app.filters2.AdvancedFilters
import app.filters2.SearchTarget
import app.filters3.Destination
import app.navigation.Brand
import app.navigation2.AdvancedFiltersNavigator
import app.bralafen.inject.FollowClickAction
import app.bralafen.inject.InjectableSearchBrandFeedFragment
import app.bralafen.inject.observeEvents
import com.dalterel.ui_binding.viewBinding
import brand.feed.BrandFeedNavigation.BrandFeedArgs
import coil.load
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R
import com.dalterel.bralafen.databinding.FragmentSearchBrandFeedBinding
import javax.inject.Inject
import kotlinx.coroutines.Job

class SearchBrandFeedFragment :
    InjectableSearchBrandFeedFragment(R.layout.fragment_search_brand_feed),
    FeedCallbacks {
    @Inject
    lateinit var advancedFiltersNavigator: AdvancedFiltersNavigator

    /**
     * Resolved on first access in onViewCreated and throws if arguments are absent or hold no
     * parcelable under "KEY_ARGS".
     */
    val args: BrandFeedArgs by lazy { arguments!!.getParcelable<BrandFeedArgs>("KEY_ARGS")!! }
    val feedViewModel by viewModels<FeedViewModel>()
    val searchBrandViewModel by viewModels<SearchBrandFeedViewModel>()
    val binding by viewBinding(FragmentSearchBrandFeedBinding::bind)
    /**
     * Stays uninitialized until onViewCreated, which is why onDestroyView checks it before
     * cancelling.
     */
    private lateinit var collectJob: Job

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val filtersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { feedViewModel.onFiltersResult(it) }

    /**
     * The filters screen's result comes back through filtersLauncher to
     * feedViewModel.onFiltersResult.
     */
    override fun onFiltersUpdated(
        filterViewType: Destination,
        activeFilters: List<AdvancedFilters>,
    ) {
        advancedFiltersNavigator.openAdvancedFilters(
            requireActivity(),
            filtersLauncher,
            activeFilters,
            filterViewType,
        )
    }

    override fun onFeedEvent(brand: Brand) {
        binding.followBrandLayout.apply {
            // With an empty profileImage the header shows the brand initials instead, and
            // otherwise it loads the image with Coil.
            when (brand.profileImage.isEmpty()) {
                true -> {
                    brandImagePlaceholderText.text = brand.brandInitials
                    brandImagePlaceholderText.visibility = View.VISIBLE
                }

                false -> brandImageView.load(brand.profileImage)
            }
            brandNameTextView.text = brand.name
            brandFollowersTextView.text = brand.followersCount
            followBrandDescriptionLayout.apply {
                title = brand.descriptionTitle
                // A null or empty description hides the whole description view, while a non-empty
                // one shows it and sets the text.
                brand.description.let { description ->
                    this.binding.root.visibility =
                        if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    this.description = description
                }
            }
            searchFollowButton.following = brand.following
        }
    }

    override fun onSortKeySelected(sortKey: String) {
    }

    override fun onDestroyView() {
        // The check avoids an UninitializedPropertyAccessException if the view is destroyed before
        // onViewCreated assigns the job.
        if (::collectJob.isInitialized) collectJob.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val slug = args.slug
        val filters = args.filters
        // Bind view model to the search feed view.
        val searchTarget =
            when (BrandType.BrandTypeParser.parse(args.type)) {
                BrandType.DesignerType ->
                    SearchTarget.SearchDesigner(
                        slug,
                        filters,
                        args.saveSearch,
                        args.originFeedType,
                        args.feedSlug,
                    )

                BrandType.RetailerType ->
                    SearchTarget.SearchRetailer(
                        slug,
                        filters,
                        args.saveSearch,
                    )

                BrandType.StoreType ->
                    SearchTarget.SearchRetailer(
                        slug,
                        filters,
                        args.saveSearch,
                    )

                BrandType.UnknownType -> {
                    null
                }
            }
        // Navigating up does not return early, so the event collection and the listeners below are
        // still set up.
        if (searchTarget == null) {
            findNavController().navigateUp()
        } else {
            binding.searchBrandFeedView.bindViewModel(
                feedViewModel,
                searchTarget,
            )
        }

        // launchWhenStarted suspends the collection whenever the lifecycle drops below STARTED and
        // resumes it when it returns.
        collectJob =
            lifecycleScope.launchWhenStarted {
                searchBrandViewModel.observeEvents(this@SearchBrandFeedFragment)
            }
        binding.followBrandLayout.searchFollowButton.apply {
            followClickListener = FollowClickAction(this@SearchBrandFeedFragment, this)
        }

        // Scoped to this fragment's lifecycle on the activity's fragment manager. Missing keys
        // reach onFilterChanged as empty strings.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "createUglSuccess",
            this,
        ) { _, bundle ->
            binding.searchBrandFeedView.onFilterChanged(
                bundle.getString("uglName").orEmpty(),
                bundle.getString("productId").orEmpty(),
                bundle.getString("image").orEmpty(),
            )
        }
        // The first job is cancelled and replaced by an identical one, so only one collector stays
        // active, and it is the one onDestroyView cancels.
        collectJob.cancel()
        collectJob =
            lifecycleScope.launchWhenStarted {
                searchBrandViewModel.observeEvents(this@SearchBrandFeedFragment)
            }
    }
}
